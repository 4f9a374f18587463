/*
 * Wires a CommonGuestActivity to its layout: the constructors find each required view under the
 * source root and store it in the target's fields. Clicks on five of those views go to the
 * target's single onViewClicked, which tells them apart by view id. The five clickable views are
 * also kept in this object's own fields, so unbind can detach their listeners after it clears the
 * target's fields. Binding has to happen after the layout is set, and unbind can run only once; a
 * second call throws.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.R;

public class CommonGuestActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind detects a repeated call by finding this
     * null.
     */
    private CommonGuestActivity target;
    /**
     * Holds the clickable view under common_guest_icon_back only so unbind can remove its
     * listener; the other four view fields do the same for their own ids.
     */
    private View view2131427574;
    private View view2131427575;
    private View view2131427578;
    private View view2131427579;
    private View view2131427580;

    @UiThread
    public CommonGuestActivity_ViewBinding(CommonGuestActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonGuestActivity_ViewBinding(final CommonGuestActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that carries this description if the id
        // is missing; castView then checks that the view has the field's type.
        view = Utils.findRequiredView(source, R.id.common_guest_icon_back, "field 'mCommonGuestIconBack' and method 'onViewClicked'");
        target.mCommonGuestIconBack = Utils.castView(view, R.id.common_guest_icon_back, "field 'mCommonGuestIconBack'", ImageView.class);
        view2131427574 = view;
        // Each clickable view gets its own DebouncingOnClickListener, which drops a repeat click
        // that arrives before clicks are re-enabled on the main thread and passes the surviving
        // click, with the clicked view, to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mCommonGuestTitle = Utils.findRequiredViewAsType(source, R.id.common_guest_title, "field 'mCommonGuestTitle'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.common_guest_add_root, "field 'mCommonGuestAddRoot' and method 'onViewClicked'");
        target.mCommonGuestAddRoot = Utils.castView(view, R.id.common_guest_add_root, "field 'mCommonGuestAddRoot'", RelativeLayout.class);
        view2131427575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mCommonGuestXrv = Utils.findRequiredViewAsType(source, R.id.common_guest_xrv, "field 'mCommonGuestXrv'", XRecyclerView.class);
        target.botton_layout = Utils.findRequiredViewAsType(source, R.id.ll_botton_layout, "field 'botton_layout'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_default, "field 'tv_default' and method 'onViewClicked'");
        target.tv_default = Utils.castView(view, R.id.tv_default, "field 'tv_default'", TextView.class);
        view2131427578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tv_ali' and method 'onViewClicked'");
        target.tv_ali = Utils.castView(view, R.id.tv_ali, "field 'tv_ali'", TextView.class);
        view2131427579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_layout_cancel, "field 'layout_cancel' and method 'onViewClicked'");
        target.layout_cancel = Utils.castView(view, R.id.ll_layout_cancel, "field 'layout_cancel'", TextView.class);
        view2131427580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonGuestActivity target = this.target;
        // Unbinding twice is an error rather than a no-op, because the target reference is cleared
        // just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mCommonGuestIconBack = null;
        target.mCommonGuestTitle = null;
        target.mCommonGuestAddRoot = null;
        target.mCommonGuestXrv = null;
        target.botton_layout = null;
        target.tv_default = null;
        target.tv_ali = null;
        target.layout_cancel = null;

        // The listeners are removed as well as the fields being nulled, so a later click cannot
        // call into a target whose view fields are gone.
        view2131427574.setOnClickListener(null);
        view2131427574 = null;
        view2131427575.setOnClickListener(null);
        view2131427575 = null;
        view2131427578.setOnClickListener(null);
        view2131427578 = null;
        view2131427579.setOnClickListener(null);
        view2131427579 = null;
        view2131427580.setOnClickListener(null);
        view2131427580 = null;
    }
}
