package com.sensetime.liveness.silent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

/**
 * Stand-in for SenseTime's silent face-liveness screen: no camera check. It finishes at once with
 * RESULT_OK and a plain 96x96 face image in SilentLivenessImageHolder when the system property
 * "lime.liveness" is "pass"; otherwise with result code 15 (detection failed, not verified) and
 * no image.
 */
public class SilentLivenessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("pass".equals(System.getProperty("lime.liveness"))) {
            Bitmap face = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
            face.eraseColor(Color.LTGRAY);
            SilentLivenessImageHolder.imageData = face;
            setResult(RESULT_OK);
        } else {
            SilentLivenessImageHolder.imageData = null;
            setResult(15);
        }
        finish();
    }
}
