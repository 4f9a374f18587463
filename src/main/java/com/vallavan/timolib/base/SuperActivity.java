package com.vallavan.timolib.base;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.vallavan.timolib.common.BaseConstancts;

import java.io.Serializable;

/**
 * Navigation between screens. The Params of setParams() go with every later start under the
 * "parames" extra (as in BaseFragment); the started screen reads them with getStartParams(). Results
 * travel under the "result_data" extra.
 */
public abstract class SuperActivity extends AppCompatActivity {

    private Params setParams;
    private Params params;

    /**
     * activity之间传参: created once and reused, so later starts resend it.
     */
    public Params setParams() {
        if (setParams == null) {
            setParams = new Params();
        }
        return setParams;
    }

    /**
     * The Params this screen was started with; an empty one when none came.
     */
    public Params getStartParams() {
        if (params == null) {
            params = (Params) getIntent().getSerializableExtra(BaseConstancts.PARAMES);
            if (params == null) {
                params = new Params();
            }
        }
        return params;
    }

    /**
     * A fresh Params for a request.
     */
    public Params getHttpParams() {
        return new Params();
    }

    /**
     * Starts cls and finishes this screen.
     */
    public void startActivity(Class<?> cls) {
        startActivityNoFinish(cls);
        finish();
    }

    public void startActivityNoFinish(Class<?> cls) {
        startActivity(intent(cls));
    }

    public void startActivityForMyResult(Class<?> cls, int requestCode) {
        startActivityForResult(intent(cls), requestCode);
    }

    private Intent intent(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (setParams != null) {
            intent.putExtra(BaseConstancts.PARAMES, setParams);
        }
        return intent;
    }

    /**
     * Sets RESULT_OK with result (a Params or a String); read back with getIntentData / getMyResult.
     */
    public void setMyResult(Serializable result) {
        setResult(RESULT_OK, new Intent().putExtra(BaseConstancts.result_data, result));
    }

    public Params getIntentData(Intent data) {
        return (Params) getMyResult(data);
    }

    public Object getMyResult(Intent data) {
        return data.getSerializableExtra(BaseConstancts.result_data);
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public void callPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
