package com.vallavan.lime;

import com.umeng.message.PushAgent;
import com.vallavan.lime.service.LocationService;
import com.vallavan.timolib.manager.MyApplication;

/**
 * The app's Application (named in the manifest): holds the one location service the screens share
 * and the push agent whose registration id is sent to the backend at login.
 */
public class LimeApplication extends MyApplication {

    public static PushAgent mPushAgent;

    public LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();
        locationService = new LocationService(getApplicationContext());
        mPushAgent = PushAgent.getInstance(this);
    }
}
