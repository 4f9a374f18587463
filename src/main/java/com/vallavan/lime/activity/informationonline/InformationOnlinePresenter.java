/*
 * Handles the contact form's commit by ignoring all six arguments and calling commitSuccess on the
 * attached view straight away.
 */
package com.vallavan.lime.activity.informationonline;

import com.vallavan.lime.mvp.BasePresenterImpl;

public class InformationOnlinePresenter extends BasePresenterImpl<InformationOnlineContract.View> implements InformationOnlineContract.Presenter {
    @Override
    public void commit(String name, String telePhone, String phone, String email, String title, String content) {
        mView.commitSuccess();
    }
}
