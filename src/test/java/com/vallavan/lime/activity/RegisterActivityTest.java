/*
 * Drives registration end to end through Robolectric: from LoginActivity's password screen to
 * RegisterActivity and its user-protocol page, then submits the form with each kind of bad input
 * before the right one. Each rejected attempt is checked by its toast. The wrong-code attempt is
 * also checked on Backend.SERVER, which must hold no user for the phone. The final valid attempt
 * must close both screens and leave the app's current user equal to the one the server created.
 */
package com.vallavan.lime.activity;

import static com.vallavan.lime.activity.LoginActivityTest.click;
import static com.vallavan.lime.activity.LoginActivityTest.next;
import static com.vallavan.lime.activity.LoginActivityTest.requestCode;
import static com.vallavan.lime.activity.LoginActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.HttpUtils;
import com.vallavan.lime.R;
import com.vallavan.timolib.manager.AppInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AppTest {

    @After
    public void stopCountdown() {
        // HttpUtils.sDisposable is static, so disposing it here keeps whatever it runs from
        // outliving this test into the next one in the same process.
        if (HttpUtils.sDisposable != null) {
            HttpUtils.sDisposable.dispose();
        }
    }

    @Test
    public void registerFromTheLoginScreenLogsTheNewUserIn() {
        String phone = "13710100025";
        Backend.SERVER.url();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.mPasswordLogin);
        click(login.mBtToRegister);
        RegisterActivity register = next(login, RegisterActivity.class);
        click(register.mUserProtocal);
        next(register, UserProtocolActivity.class);

        register.mEtPhone.setText(phone);
        String code = requestCode(register.mVerifyCode, phone);
        assertNotNull(code);
        click(register.mBtRegister);
        assertEquals(register.getString(R.string.verify_code_can_not_null), toast());
        // Picks a code that can never be the real one: a real code of 000000 gets 111111, and any
        // other real code gets 000000.
        register.mEtVerifyCode.setText(code.equals("000000") ? "111111" : "000000");
        register.mEtPassword.setText("12");
        click(register.mBtRegister);
        assertEquals(register.getString(R.string.please_edit_right_password), toast());
        register.mEtPassword.setText("abc12345");
        click(register.mBtRegister);
        Backend.await(() -> "验证码错误".equals(toast()));
        assertNull(Backend.SERVER.userId(phone));

        register.mEtVerifyCode.setText(code);
        click(register.mBtRegister);
        Backend.await(() -> register.isFinishing() && login.isFinishing());
        assertEquals(Backend.SERVER.userId(phone), AppInfo.getInstance().getUser().getUserId());
    }
}
