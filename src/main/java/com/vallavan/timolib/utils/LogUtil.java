/*
 * Writes error-level logs through a shared instance and writes nothing while the flag is off.
 */
package com.vallavan.timolib.utils;

import android.util.Log;

import com.vallavan.timolib.common.BaseConstancts;

/**
 * Debug log under the tag "timolog", written only while BaseConstancts.ISLOG is on.
 */
public class LogUtil {

    private static LogUtil instance;

    public static synchronized LogUtil getInstance() {
        if (instance == null) {
            instance = new LogUtil();
        }
        return instance;
    }

    public void e(String msg) {
        if (BaseConstancts.ISLOG) {
            // String.valueOf turns a null message into "null" instead of passing null to Log.
            Log.e(BaseConstancts.TAG, String.valueOf(msg));
        }
    }

    public void printErrorMessage(Exception e) {
        if (BaseConstancts.ISLOG) {
            // The exception is passed as well, so its stack trace is logged.
            Log.e(BaseConstancts.TAG, String.valueOf(e.getMessage()), e);
        }
    }
}
