/*
 * Shows study routes as pages in a ViewPager with a sliding tab strip, split into a view and a
 * presenter. onCreate binds the views and then asks the presenter to build the adapter from the
 * fragment manager. The presenter calls back setIndicator, which attaches the adapter to the pager
 * and the tab layout. Only then does initEvent set the title and jump to a start page.
 */
package com.vallavan.lime.activity.allstudy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavan.lime.R;
import com.vallavan.lime.mvp.MVPBaseActivity;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.view.SlidingTabLayout;
import com.vallavan.timolib.view.titlebar.TitleBar;

public class AllStudyActivity extends MVPBaseActivity<AllStudyContract.View,AllStudyPresenter> implements AllStudyContract.View{

    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.slide_layout)
    SlidingTabLayout mSlideLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_study);
        ButterKnife.bind(this);
        // Must follow bind, because the callback writes into the bound pager and tab layout.
        mPresenter.setIndicator(getSupportFragmentManager());
        initEvent();
    }

    private void initEvent() {
        BaseTools.getInstance().setTitleBar(mTitle, "全部路线", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A start type of 1 opens the second page. This works only because the adapter was
        // attached in the preceding presenter call.
        if (getStartParams().getIntType() == 1){
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void setIndicator(PagerAdapter pagerAdapter) {
        mViewPager.setAdapter(pagerAdapter);
        mSlideLayout.setViewPager(mViewPager);
    }
}
