package com.vallavan.timolib.utils;

import android.widget.Toast;

import com.vallavan.timolib.manager.MyApplication;

/**
 * Short or long toasts (duration Toast.LENGTH_*); call on the main thread. The icon and tint
 * flags are accepted for the callers' sake; every kind looks the same.
 */
public class ToastUtils {

    private static ToastUtils instance;

    public static synchronized ToastUtils getInstance() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    public void info(String msg, int duration, boolean withIcon, boolean shouldTint) {
        Toast.makeText(MyApplication.getInstance().getContext(), msg, duration).show();
    }

    public void success(String msg, int duration, boolean withIcon, boolean shouldTint) {
        info(msg, duration, withIcon, shouldTint);
    }

    public void error(String msg, int duration, boolean withIcon, boolean shouldTint) {
        info(msg, duration, withIcon, shouldTint);
    }
}
