package me.shaohui.shareutil;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import me.shaohui.shareutil.login.LoginListener;
import me.shaohui.shareutil.login.LoginResult;

/**
 * Stand-in for ShareUtil's third-party sign-in (1 = QQ, 3 = WeChat): no QQ or WeChat app here.
 * On the main thread it answers loginSuccess with the openId that the system property
 * "lime.login.openid" names, for any platform; without it, loginCancel.
 */
public class LoginUtil {
    public static void login(Activity activity, int platform, LoginListener listener) {
        login(activity, platform, listener, false);
    }

    public static void login(Activity activity, int platform, final LoginListener listener, boolean fetchUserInfo) {
        final String openId = System.getProperty("lime.login.openid");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (openId == null || openId.isEmpty()) {
                    listener.loginCancel();
                } else {
                    listener.loginSuccess(new LoginResult(openId));
                }
            }
        });
    }
}
