package com.cjt2325.cameralibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for JCamera's capture screen: no camera. It finishes at once with result 101 and the
 * extra "path" = the image file that the system property "lime.camera.image" names; without it,
 * RESULT_CANCELED.
 */
public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty("lime.camera.image");
        if (path == null || path.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(101, new Intent().putExtra("path", path));
        }
        finish();
    }
}
