package com.vallavan.lime.mvp;

/**
 * The presenter side of a contract, attached to its view while the activity lives.
 */
public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();
}
