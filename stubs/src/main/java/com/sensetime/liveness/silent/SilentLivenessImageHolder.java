package com.sensetime.liveness.silent;

import android.graphics.Bitmap;

/**
 * Stand-in for SenseTime's holder of the last checked face image (set by SilentLivenessActivity).
 */
public class SilentLivenessImageHolder {
    static Bitmap imageData;

    public static Bitmap getImageData() {
        return imageData;
    }
}
