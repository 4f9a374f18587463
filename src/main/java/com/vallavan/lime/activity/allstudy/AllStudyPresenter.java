/*
 * Wraps the given fragment manager in a StudyCountryAdapter and hands it straight to the view,
 * keeping no fields of its own.
 */
package com.vallavan.lime.activity.allstudy;

import android.support.v4.app.FragmentManager;

import com.vallavan.lime.adapter.StudyCountryAdapter;
import com.vallavan.lime.mvp.BasePresenterImpl;

public class AllStudyPresenter extends BasePresenterImpl<AllStudyContract.View> implements AllStudyContract.Presenter {
    @Override
    public void setIndicator(FragmentManager fm) {
        mView.setIndicator(new StudyCountryAdapter(fm));
    }
}
