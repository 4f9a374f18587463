package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a ShareSDK platform (QQ, WeChat...): no stored account, so removeAccount does
 * nothing; share() reports to the listener, on the main thread, onError with ACTION_SHARE and
 * "&lt;name&gt; app not installed", as no sharing app is present here.
 */
public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(Platform.this, ACTION_SHARE, new Exception(name + " app not installed"));
                }
            }
        });
    }

    /** What to share; the stand-in sends nothing, so it only holds the values. */
    public static class ShareParams {
        public String title;
        public String text;
        public String url;
        public String imageUrl;
    }
}
