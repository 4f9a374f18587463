/*
 * Robolectric tests of the password reset page, reached from the login screen and from settings:
 * the first test resets a registered number's password with a requested verify code and then logs
 * in with it on the server. Helpers shared from LoginActivityTest click, follow the started
 * activity and request the code.
 */
package com.vallavan.lime.activity;

import static com.vallavan.lime.activity.LoginActivityTest.click;
import static com.vallavan.lime.activity.LoginActivityTest.next;
import static com.vallavan.lime.activity.LoginActivityTest.registered;
import static com.vallavan.lime.activity.LoginActivityTest.requestCode;
import static com.vallavan.lime.activity.LoginActivityTest.toast;
import static org.junit.Assert.assertEquals;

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

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest extends AppTest {

    /**
     * Disposes the verify-code countdown held in HttpUtils so it cannot run on into the next test.
     */
    @After
    public void stopCountdown() {
        if (HttpUtils.sDisposable != null) {
            HttpUtils.sDisposable.dispose();
        }
    }

    @Test
    public void resetFromTheLoginScreenThenTheNewPasswordLogsIn() {
        String phone = "13710100026";
        String userId = registered(phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.mPasswordLogin);
        click(login.mBtPassForget);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);

        forget.mEtPhone.setText(phone);
        String code = requestCode(forget.mVerifyCode, phone);
        forget.mEtPassword.setText("newpass26");
        click(forget.mBtConfirm);
        // Confirm without the code is refused with its toast.
        assertEquals(forget.getString(R.string.please_edit_verify_code), toast());
        forget.mEtVerifyCode.setText(code);
        click(forget.mBtConfirm);
        // Success finishes both the reset page and the login screen under it and logs in as the
        // registered user.
        Backend.await(() -> forget.isFinishing() && login.isFinishing());
        assertEquals(userId, AppInfo.getInstance().getUser().getUserId());

        Map<String, String> fields = new HashMap<>();
        fields.put("userLoginName", phone);
        fields.put("userPassword", "newpass26");
        fields.put("type", "1");
        // Status 0 from a server login with the new password shows the change was stored.
        assertEquals(0, Backend.SERVER.call("user/login", fields).get("status").getAsInt());
    }

    @Test
    public void settingsOpensThePasswordChange() {
        Backend.login("13710100024");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.mSettingPasswordModificationRoot);
        // Settings opens the same reset page.
        next(setting, ForgetPasswordActivity.class);
    }
}
