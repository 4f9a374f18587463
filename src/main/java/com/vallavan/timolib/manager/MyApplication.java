package com.vallavan.timolib.manager;

import android.app.Application;
import android.content.Context;

/**
 * The library's Application: gives the library code a Context without one being passed. The
 * app's Application extends this class, so getInstance() is set once the app has started.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public Context getContext() {
        return this;
    }
}
