package com.vallavan.lime;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vallavan.server.LimeServer;

import java.util.concurrent.Callable;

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

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the app");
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
