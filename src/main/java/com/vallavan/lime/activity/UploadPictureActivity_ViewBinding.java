/*
 * Binds the upload screen's views under a root view into the activity's fields: a back text, two
 * grids and a completion text. The constructor performs the lookups and wires the listeners, and
 * unbind() undoes both, so the two calls must come in that order. A missing id, or a view of
 * another class, makes the Utils lookup throw during binding.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;

/**
 * Binds the two picture grids. tv_back and complete go to onViewClicked.
 */
public class UploadPictureActivity_ViewBinding implements Unbinder {
    private UploadPictureActivity target;
    /**
     * The clickable views are kept so that unbind() can detach their listeners.
     */
    private View view2131230922;
    private View view2131230923;

    @UiThread
    public UploadPictureActivity_ViewBinding(UploadPictureActivity target) {
        // Searches the whole window, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadPictureActivity_ViewBinding(final UploadPictureActivity target, View source) {
        this.target = target;

        // Holds each clickable view through its lookup, its cast, its storage for unbind() and the
        // attaching of its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
        view2131230922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two grids are bound only as typed fields and get no listener.
        target.mGridelayout1 = Utils.findRequiredViewAsType(source, R.id.gridelayout1, "field 'mGridelayout1'", GridLayout.class);
        target.mGridelayout2 = Utils.findRequiredViewAsType(source, R.id.gridelayout2, "field 'mGridelayout2'", GridLayout.class);
        view = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'onViewClicked'");
        target.mComplete = Utils.castView(view, R.id.complete, "field 'mComplete'", TextView.class);
        view2131230923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the four activity fields, then removes the listeners from the two kept views so those
     * views no longer reference the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        UploadPictureActivity target = this.target;
        // A second unbind() call fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvBack = null;
        target.mGridelayout1 = null;
        target.mGridelayout2 = null;
        target.mComplete = null;

        view2131230922.setOnClickListener(null);
        view2131230922 = null;
        view2131230923.setOnClickListener(null);
        view2131230923 = null;
    }
}
