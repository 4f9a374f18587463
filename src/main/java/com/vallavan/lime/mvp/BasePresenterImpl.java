package com.vallavan.lime.mvp;

/**
 * Keeps the attached view in mView; it is null before attachView and after detachView.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
