/*
 * Reads the status bar height and the screen's pixel size from the application context's
 * resources; each call looks the resources up again, so the values follow the current
 * configuration.
 */
package com.vallavan.timolib.utils.hardware;

import android.content.res.Resources;

import com.vallavan.timolib.manager.MyApplication;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {

    private static ScreenUtils instance;

    public static synchronized ScreenUtils getInstance() {
        if (instance == null) {
            instance = new ScreenUtils();
        }
        return instance;
    }

    private Resources resources() {
        return MyApplication.getInstance().getContext().getResources();
    }

    /**
     * Height of the status bar; 0 when the system does not say.
     */
    public int getStatusHeight() {
        // getIdentifier returns 0 when no resource of that name exists, so only a positive id is
        // passed on to be read.
        int id = resources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources().getDimensionPixelSize(id) : 0;
    }

    public int getScreenHeight() {
        return resources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth() {
        return resources().getDisplayMetrics().widthPixels;
    }
}
