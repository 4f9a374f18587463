/*
 * Gives activities the same portrait lock and keyboard hiding as BaseActivity, and also keeps them
 * in AppManager's listener set while they exist. Because the class is abstract, any AppListener
 * callbacks the interface declares are left to subclasses.
 */
package com.vallavan.timolib.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.vallavan.timolib.manager.AppManager;

/**
 * 在 onStart 时注册到 AppManager，在 onDestroy 时注销
 */
public abstract class BaseManagerActivity extends SuperActivity implements
        AppManager.AppListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       try {
           // Any exception here is printed and ignored, so onCreate still completes.
           setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideKeyboard(){
        if(getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN){
            InputMethodManager imm = getCurrentFocus()==null?null:(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs again after every stop and restart, so addListener is called once per start
        // while removeListener runs once. How repeated adds are stored is up to AppManager.
        AppManager.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        // The activity is removed before super.onDestroy, so AppManager stops holding it before
        // the framework tears it down.
        AppManager.getInstance().removeListener(this);

        super.onDestroy();
    }

}
