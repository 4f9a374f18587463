/*
 * Declares the detail screen's presenter, which takes a FragmentManager, and its view, which
 * receives the PagerAdapter built from it.
 */
package com.vallavan.lime.activity.detail;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

import com.vallavan.lime.mvp.BasePresenter;
import com.vallavan.lime.mvp.BaseView;

public class DetailContract {
    interface Presenter extends BasePresenter<View> {
        void setIndicator(FragmentManager fragmentManager);
    }

    interface View extends BaseView {
        void setIndicator(PagerAdapter adapter);
    }
}
