/*
 * Collects which of three fixed runtime permissions the app still lacks and asks for all of them
 * in one system request; the answer arrives in the Activity's permission callback.
 */
package com.vallavan.timolib.utils.permissionutils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks at start for the permissions the app needs (camera, location, storage) that are not yet
 * granted.
 */
public class PermissionUtils {

    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static PermissionUtils instance;

    public static synchronized PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    /**
     * context must be an Activity.
     */
    public void applyPermission(Context context) {
        // Only ungranted permissions are requested, so when all three are already granted no
        // dialog is shown.
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // Request code 0 is what the Activity gets back with the results; toArray with an
            // empty array allocates one sized to the missing count.
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), 0);
        }
    }
}
