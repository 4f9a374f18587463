/*
 * Base for screens that lock themselves to portrait on creation, can dismiss the soft keyboard
 * from the focused view, and read a Serializable payload from the Intent that launched them. It
 * extends SuperActivity and keeps no state of its own.
 */
package com.vallavan.timolib.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.vallavan.timolib.common.BaseConstancts;

import java.io.Serializable;

public abstract class BaseActivity extends SuperActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If setting the orientation fails, the error is printed and swallowed, so creation
        // carries on in whatever orientation the window already has.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideKeyboard(){
        if(getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN){
            // With no focused view there is no window token to hide against, so imm stays null and
            // nothing happens.
            InputMethodManager imm = getCurrentFocus()==null?null:(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * Returns null when the Intent has no extra under PARAMESDATA. The value is not cast, so
     * callers cast it to whatever type the sender stored.
     */
    public Serializable getData(){
        return getIntent().getSerializableExtra(BaseConstancts.PARAMESDATA)!=null ?
                getIntent().getSerializableExtra(BaseConstancts.PARAMESDATA):
                null;

    }
}
