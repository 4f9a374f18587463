package com.vallavan.lime.activity.allstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavan.lime.R;
import com.vallavan.timolib.view.SlidingTabLayout;
import com.vallavan.timolib.view.titlebar.TitleBar;

/**
 * Binds the title bar, the pager and its tab strip. No view gets a click listener.
 */
public class AllStudyActivity_ViewBinding implements Unbinder {
    private AllStudyActivity target;

    @UiThread
    public AllStudyActivity_ViewBinding(AllStudyActivity target) {
        // Searches the whole window, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllStudyActivity_ViewBinding(AllStudyActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mSlideLayout = Utils.findRequiredViewAsType(source, R.id.slide_layout, "field 'mSlideLayout'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllStudyActivity target = this.target;
        // A second unbind() call fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitle = null;
        target.mViewPager = null;
        target.mSlideLayout = null;
    }
}
