/*
 * Robolectric tests cover the login screens against the test backend: SMS code and password login,
 * QQ and WeChat sign-in with phone binding, and the code countdown. The package-visible static
 * helpers click, toast, registered, requestCode and next are there for reuse. registered creates a
 * user and then logs it out again. The system properties lime.push.id and lime.login.openid give
 * the push device id registered after login and the open id a third-party sign-in returns. Each
 * test clears any property it set in a finally block.
 */
package com.vallavan.lime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.HttpUtils;
import com.vallavan.lime.R;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.manager.AppInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    /**
     * Idling after the tap runs the work the tap posted and re-arms the click guard for the next
     * tap.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A registered phone whose user is not logged in. */
    static String registered(String phone) {
        // Logging in registers the phone and returns the user id; clearUser then leaves the app
        // logged out.
        String userId = Backend.login(phone);
        AppInfo.getInstance().clearUser();
        return userId;
    }

    /** Taps "get code" and waits for the countdown; returns the code the server sent. */
    static String requestCode(TextView button, String phone) {
        click(button);
        // The label ends with the seconds unit only while the countdown runs, which starts after
        // the server takes the request.
        Backend.await(() -> button.getText().toString().endsWith(button.getContext().getString(R.string.second)));
        return Backend.SERVER.smsCode(phone);
    }

    /** Builds the screen the given one started last, from the intent it started it with. */
    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> cls) {
        // Same as in the house tests: the oldest unread launch must be a screen of the given
        // class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @After
    public void stopCountdown() {
        // The countdown is kept in a static field. Disposing it stops it ticking into the next
        // test; it is null if no code was asked for.
        if (HttpUtils.sDisposable != null) {
            HttpUtils.sDisposable.dispose();
        }
    }

    @Test
    public void smsCodeLoginFromTheMineTabThenTheTabShowsTheUser() {
        String phone = "13710100020";
        String userId = registered(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged out, the mine tab opens the login screen.
        click(main.mRbMine);
        LoginActivity login = next(main, LoginActivity.class);

        click(login.mVerifyCode);
        assertEquals(login.getString(R.string.please_edit_phone), toast());
        // Ten digits are refused as a wrong phone number.
        login.mEtPhone.setText("1371010002");
        click(login.mVerifyCode);
        assertEquals(login.getString(R.string.please_edit_right_phone), toast());
        login.mEtPhone.setText(phone);
        String code = requestCode(login.mVerifyCode, phone);
        assertNotNull(code);
        assertEquals("已发送短信。", toast());
        // a tap during the countdown sends nothing: the first code still logs in and no new one follows
        click(login.mVerifyCode);
        // Logging in with no code entered only asks for one.
        click(login.mBtToLogin);
        assertEquals(login.getString(R.string.please_edit_password), toast());
        login.mEtPassword.setText(code);
        click(login.mBtToLogin);
        Backend.await(login::isFinishing);
        assertEquals(userId, AppInfo.getInstance().getUser().getUserId());
        // The server drops the code once it has been used.
        assertNull(Backend.SERVER.smsCode(phone));

        click(main.mRbMine);
        TextView name = main.findViewById(R.id.mine_name);
        // The new user's name is 用户 plus the phone's last four digits; for 13710100020 that is
        // 用户0020.
        Backend.await(() -> "用户0020".equals(name.getText().toString()));
    }

    @Test
    public void aSecondCodeAskedAsSoonAsTheLabelReturnsCountsDown() {
        TestScheduler clock = new TestScheduler();
        // The test scheduler replaces the computation scheduler, so the countdown moves only when
        // the test advances the clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            Backend.SERVER.url();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.mEtPhone.setText("13710100026");
            click(login.mVerifyCode);
            Backend.await(() -> ShadowToast.shownToastCount() == 1);
            // After a full 60 seconds the button shows the get-code label again.
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(login.getString(R.string.get_verify_code), login.mVerifyCode.getText().toString());
            click(login.mVerifyCode);
            Backend.await(() -> ShadowToast.shownToastCount() == 2);
            clock.advanceTimeBy(3, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            // Three seconds into the new countdown the label reads 60 − 3 = 57 seconds.
            assertEquals("57" + login.getString(R.string.second), login.mVerifyCode.getText().toString());
        } finally {
            // Resetting in finally puts back the real schedulers even if an assertion fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void passwordLoginShowsTheServersRefusalThenLogsInAndRegistersTheDevice() {
        String phone = "13710100021";
        String userId = registered(phone);
        System.setProperty("lime.push.id", "device-21");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(login.mPasswordLogin);
            assertEquals(View.GONE, login.mVerifyCode.getVisibility());
            login.mEtPhone.setText(phone);
            // A wrong password must leave the user logged out and the screen open.
            login.mEtPassword.setText("654321");
            click(login.mBtToLogin);
            Backend.await(() -> "手机号或密码错误".equals(toast()));
            assertFalse(login.isFinishing());
            assertFalse(AppInfo.getInstance().isLogin());

            login.mEtPassword.setText("123456");
            click(login.mBtToLogin);
            Backend.await(login::isFinishing);
            assertEquals(userId, AppInfo.getInstance().getUser().getUserId());
            // After login the server holds this push id, prefixed as shown, for the user.
            Backend.await(() -> "1:device-21".equals(Backend.SERVER.device(userId)));
        } finally {
            System.clearProperty("lime.push.id");
        }
    }

    @Test
    public void unboundQqLoginBindsThePhoneThenTheOpenIdLogsIn() {
        String phone = "13710100022";
        System.setProperty("lime.login.openid", "qq-22");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(login.mLoginOtherQq);
            // The one-slot array lets the lambda keep the intent it read, since a lambda cannot
            // assign a local variable.
            Intent[] started = new Intent[1];
            Backend.await(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
            // An unbound QQ open id leads to the phone-binding screen.
            LoginOtherdActivity bind = Robolectric.buildActivity(LoginOtherdActivity.class, started[0]).setup().get();

            click(bind.mVerifyCode);
            assertEquals(bind.getString(R.string.please_edit_phone), toast());
            bind.mEtPhone.setText(phone);
            click(bind.mBtConfirm);
            assertEquals(bind.getString(R.string.please_edit_verify_code), toast());
            click(bind.mVerifyCode);
            Backend.await(() -> Backend.SERVER.smsCode(phone) != null);
            bind.mEtVerifyCode.setText(Backend.SERVER.smsCode(phone));
            click(bind.mBtConfirm);
            // Binding logs the user in and closes both the binding and the login screens.
            Backend.await(() -> bind.isFinishing() && login.isFinishing());
            String userId = Backend.SERVER.userId(phone);
            assertEquals(userId, AppInfo.getInstance().getUser().getUserId());

            // Logging out and signing in with QQ again logs in directly with the now-bound open
            // id, with no binding screen.
            AppInfo.getInstance().clearUser();
            LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(again.mLoginOtherQq);
            Backend.await(again::isFinishing);
            assertEquals(userId, AppInfo.getInstance().getUser().getUserId());
            assertNull(shadowOf(again).getNextStartedActivity());
        } finally {
            System.clearProperty("lime.login.openid");
        }
    }

    @Test
    public void aFailedQqLoginRequestSaysSo() {
        // The third-party login call fails, so the screen stays open with the 503 toast.
        Backend.SERVER.fail("user/thirdPartyLogin");
        System.setProperty("lime.login.openid", "qq-24");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(login.mLoginOtherQq);
            Backend.await(() -> "服务器错误（503）".equals(toast()));
            assertFalse(login.isFinishing());
        } finally {
            System.clearProperty("lime.login.openid");
        }
    }

    @Test
    public void weChatSignInIsCancelledOrOpensThePhoneBindingAsWeChat() {
        Backend.SERVER.url();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no open id set, WeChat sign-in ends as cancelled.
        click(login.mLoginOtherWeixin);
        Backend.await(() -> login.getString(R.string.cancel).equals(toast()));
        System.setProperty("lime.login.openid", "wx-23");
        try {
            click(login.mLoginOtherWeixin);
            Intent[] started = new Intent[1];
            Backend.await(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
            assertEquals(LoginOtherdActivity.class.getName(), started[0].getComponent().getClassName());
            // The binding screen gets source 2, which marks the binding as coming from WeChat.
            assertEquals("2", ((Params) started[0].getSerializableExtra("parames")).getSource());
        } finally {
            System.clearProperty("lime.login.openid");
        }
    }

    @Test
    public void qingNingOpensFromTheLoginScreen() {
        Backend.SERVER.url();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The QingNing entry on the login screen opens the QingNing screen.
        click(login.findViewById(R.id.login_other_qingning));
        QingNingActivity qingNing = next(login, QingNingActivity.class);
        ArrayList<View> title = new ArrayList<>();
        qingNing.getWindow().getDecorView().findViewsWithText(title, qingNing.getString(R.string.qingning_title), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(title.isEmpty());
        // The view after the title in its parent must have been laid out with a height.
        assertTrue(((ViewGroup) qingNing.findViewById(R.id.title).getParent()).getChildAt(1).getHeight() > 0);
    }
}
