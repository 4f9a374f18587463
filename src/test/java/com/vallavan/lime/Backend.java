package com.vallavan.lime;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.vallavan.server.LimeServer;
import com.vallavan.timolib.bean.UserBean;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.manager.AppInfo;

import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Starts the backend replacement once per test sandbox and points the app at it, before any test
 * reads HttpUrlConstants. Also waits for the app's answers, which Http posts to the main looper.
 */
public final class Backend {

    public static final LimeServer SERVER = start();

    private Backend() {
    }

    private static LimeServer start() {
        LimeServer server = LimeServer.start(0);
        System.setProperty("lime.server", server.url() + "aiwo/ms-appWeb/");
        System.setProperty("lime.baidu", server.url());
        return server;
    }

    /**
     * Registers the phone on the server (password "123456") when it is new and keeps the user as
     * the app's logged-in user, as a login would. Returns the user id.
     */
    public static String login(String phone) {
        if (SERVER.userId(phone) == null) {
            Map<String, String> fields = new HashMap<>();
            fields.put("phone", phone);
            SERVER.call("dx/send", fields);
            fields.put("userLoginName", phone);
            fields.put("userPassword", "123456");
            fields.put("code", SERVER.smsCode(phone));
            SERVER.call("user/register", fields);
        }
        JsonObject user = SERVER.user(SERVER.userId(phone));
        AppInfo.getInstance().saveUser(new Gson().fromJson(user, UserBean.class));
        return SERVER.userId(phone);
    }

    /** Waits until the app has no request in flight and its answers have run on the main looper. */
    public static void quiet() {
        try {
            Field client = Http.class.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher http = ((OkHttpClient) client.get(Http.getInstance())).dispatcher();
            Dispatcher utils = OkHttpUtils.getClient().dispatcher();
            await(() -> http.runningCallsCount() + http.queuedCallsCount()
                    + utils.runningCallsCount() + utils.queuedCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the app; last toast: " + ShadowToast.getTextOfLatestToast());
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
