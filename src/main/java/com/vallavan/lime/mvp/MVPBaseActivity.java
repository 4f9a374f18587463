package com.vallavan.lime.mvp;

import android.os.Bundle;

import com.vallavan.timolib.base.BaseActivity;

import java.lang.reflect.ParameterizedType;

/**
 * Creates the presenter named by the subclass's second type argument (it needs a public no-argument
 * constructor) and attaches this activity to it, so mPresenter is ready right after super.onCreate.
 */
public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseActivity implements BaseView {

    protected T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            mPresenter = ((Class<T>) type.getActualTypeArguments()[1]).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        mPresenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
