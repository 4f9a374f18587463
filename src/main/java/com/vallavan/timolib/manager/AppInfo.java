/*
 * Keeps the logged-in user as one JSON string in a private SharedPreferences file. Every read
 * parses that string again with Gson, so there is no in-memory copy to go stale. Being logged in
 * just means the string exists. Each access gets its Context from MyApplication, so it works only
 * after MyApplication.onCreate has run.
 */
package com.vallavan.timolib.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.vallavan.timolib.bean.UserBean;

/**
 * The logged-in user, kept as JSON in SharedPreferences so it survives a restart.
 */
public class AppInfo {

    private static final String PREFS = "app_info";
    private static final String KEY_USER = "user";

    private static AppInfo instance;

    private final Gson gson = new Gson();

    private AppInfo() {
    }

    public static synchronized AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Null when nobody is logged in.
     */
    public UserBean getUser() {
        String json = prefs().getString(KEY_USER, null);
        // A stored string that is not valid JSON makes Gson throw here rather than return null.
        return json == null ? null : gson.fromJson(json, UserBean.class);
    }

    public void saveUser(UserBean user) {
        // apply() writes to disk in the background, but later reads in this process already see
        // the new value.
        prefs().edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    public boolean isLogin() {
        return getUser() != null;
    }

    public void clearUser() {
        prefs().edit().remove(KEY_USER).apply();
    }

    public String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
