/*
 * Binds the order list screen's views to MineOrderActivity's fields and sends clicks on the back
 * icon and the five status tabs to the activity's one onViewClicked method. The constructor finds
 * each view by id, casts it to the field's type and keeps each clickable view in a field of its
 * own. unbind later nulls the activity's fields, removes those listeners and drops the kept views.
 * unbind works once per binding: it clears target first and throws if target is already null.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.R;

public class MineOrderActivity_ViewBinding implements Unbinder {
    private MineOrderActivity target;

    /**
     * These six views are kept apart from the activity's fields so unbind can still reach them to
     * remove their listeners; each is set exactly once, in the constructor.
     */
    private View viewIconBack;
    private View viewStatusAll;
    private View viewStatusNeedPay;
    private View viewStatusHasPay;
    private View viewStatusCancel;
    private View viewStatusComplete;

    @UiThread
    public MineOrderActivity_ViewBinding(MineOrderActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout; setContentView must already have run, or the required lookups below find
        // nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineOrderActivity_ViewBinding(final MineOrderActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception thrown when the id is missing or
        // the cast fails; the lookup itself uses just the id.
        view = Utils.findRequiredView(source, R.id.mine_order_icon_back, "field 'mMineOrderIconBack' and method 'onViewClicked'");
        target.mMineOrderIconBack = Utils.castView(view, R.id.mine_order_icon_back, "field 'mMineOrderIconBack'", ImageView.class);
        viewIconBack = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on a tab does
        // not reach onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title bar, list and empty page get no listener, so no binding field keeps them and
        // unbind only nulls them on the activity.
        target.mMineOrderTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'mMineOrderTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.mine_order_status_all, "field 'mMineOrderStatusAll' and method 'onViewClicked'");
        target.mMineOrderStatusAll = Utils.castView(view, R.id.mine_order_status_all, "field 'mMineOrderStatusAll'", TextView.class);
        viewStatusAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_status_need_pay, "field 'mMineOrderStatusNeedPay' and method 'onViewClicked'");
        target.mMineOrderStatusNeedPay = Utils.castView(view, R.id.mine_order_status_need_pay, "field 'mMineOrderStatusNeedPay'", TextView.class);
        viewStatusNeedPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_status_has_pay, "field 'mMineOrderStatusHasPay' and method 'onViewClicked'");
        target.mMineOrderStatusHasPay = Utils.castView(view, R.id.mine_order_status_has_pay, "field 'mMineOrderStatusHasPay'", TextView.class);
        viewStatusHasPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_status_cancel, "field 'mMineOrderStatusCancel' and method 'onViewClicked'");
        target.mMineOrderStatusCancel = Utils.castView(view, R.id.mine_order_status_cancel, "field 'mMineOrderStatusCancel'", TextView.class);
        viewStatusCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_status_complete, "field 'mMineOrderStatusComplete' and method 'onViewClicked'");
        target.mMineOrderStatusComplete = Utils.castView(view, R.id.mine_order_status_complete, "field 'mMineOrderStatusComplete'", TextView.class);
        viewStatusComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMineOrderXrv = Utils.findRequiredViewAsType(source, R.id.mine_order_xrv, "field 'mMineOrderXrv'", XRecyclerView.class);
        target.mEmptyPage = Utils.findRequiredViewAsType(source, R.id.empty_page, "field 'mEmptyPage'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineOrderActivity target = this.target;
        // A second call to unbind throws here instead of working on views that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be released along with the finished
        // activity.
        target.mMineOrderIconBack = null;
        target.mMineOrderTitle = null;
        target.mMineOrderStatusAll = null;
        target.mMineOrderStatusNeedPay = null;
        target.mMineOrderStatusHasPay = null;
        target.mMineOrderStatusCancel = null;
        target.mMineOrderStatusComplete = null;
        target.mMineOrderXrv = null;
        target.mEmptyPage = null;

        // With the listeners removed, a view that outlives the screen no longer calls into the
        // finished activity.
        viewIconBack.setOnClickListener(null);
        viewIconBack = null;
        viewStatusAll.setOnClickListener(null);
        viewStatusAll = null;
        viewStatusNeedPay.setOnClickListener(null);
        viewStatusNeedPay = null;
        viewStatusHasPay.setOnClickListener(null);
        viewStatusHasPay = null;
        viewStatusCancel.setOnClickListener(null);
        viewStatusCancel = null;
        viewStatusComplete.setOnClickListener(null);
        viewStatusComplete = null;
    }
}
