/*
 * Pairs the contact form's view, which receives commitSuccess, with a presenter whose commit takes
 * the six form field strings.
 */
package com.vallavan.lime.activity.informationonline;

import com.vallavan.lime.mvp.BasePresenter;
import com.vallavan.lime.mvp.BaseView;

public class InformationOnlineContract {

    interface View extends BaseView {

        void commitSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void commit(String name, String telePhone, String phone, String email, String title, String content);
    }
}
