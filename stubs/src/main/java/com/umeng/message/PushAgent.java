package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for the Umeng push agent: no push service. The registration id is the value of the
 * system property "lime.push.id", else "" (the app then skips registering the device).
 */
public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public String getRegistrationId() {
        return System.getProperty("lime.push.id", "");
    }
}
