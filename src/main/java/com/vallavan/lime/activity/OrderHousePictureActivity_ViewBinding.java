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
 * Binds the title and the two picture grids. tv_back goes to onViewClicked.
 */
public class OrderHousePictureActivity_ViewBinding implements Unbinder {
    private OrderHousePictureActivity target;
    /**
     * The clickable views are kept so that unbind() can detach their listeners.
     */
    private View view2131230924;

    @UiThread
    public OrderHousePictureActivity_ViewBinding(OrderHousePictureActivity target) {
        // Searches the whole window, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderHousePictureActivity_ViewBinding(final OrderHousePictureActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
        view2131230924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mGridelayout1 = Utils.findRequiredViewAsType(source, R.id.gridelayout1, "field 'mGridelayout1'", GridLayout.class);
        target.mGridelayout2 = Utils.findRequiredViewAsType(source, R.id.gridelayout2, "field 'mGridelayout2'", GridLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderHousePictureActivity target = this.target;
        // A second unbind() call fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvBack = null;
        target.mTitle = null;
        target.mGridelayout1 = null;
        target.mGridelayout2 = null;

        view2131230924.setOnClickListener(null);
        view2131230924 = null;
    }
}
