/*
 * Connects an OrderDetailOfflineActivity to its views, and is what ButterKnife.bind(this) in that
 * activity creates after setContentView. The constructor finds each required view under a root,
 * type-checks it into the matching activity field, and attaches a debouncing listener to five
 * clickable views. Each listener forwards clicks to onViewClicked. Those five views are also kept
 * in private fields so unbind can detach their listeners and release every reference.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;

public class OrderDetailOfflineActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which makes any later unbind call throw.
     */
    private OrderDetailOfflineActivity target;

    /**
     * The five clickable views, kept only so unbind can remove their listeners. Each is set once
     * in the constructor and cleared in unbind.
     */
    private View view2131427656;
    private View view2131427685;
    private View view2131427660;
    private View view2131427674;
    private View view2131427688;

    @UiThread
    public OrderDetailOfflineActivity_ViewBinding(OrderDetailOfflineActivity target) {
        // The root is the window's decor view, so the content view must already be set. Otherwise
        // every required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailOfflineActivity_ViewBinding(final OrderDetailOfflineActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws IllegalStateException, with this description in its message, when the
        // id is absent. castView then throws if the view under that id has a different type than
        // the one asked for.
        view = Utils.findRequiredView(source, R.id.order_detail_icon_back, "field 'mOrderDetailIconBack' and method 'onViewClicked'");
        target.mOrderDetailIconBack = Utils.castView(view, R.id.order_detail_icon_back, "field 'mOrderDetailIconBack'", ImageView.class);
        view2131427656 = view;
        // The listener captures the final target, so this view references the activity until
        // unbind. Debouncing drops a repeat click that comes before the main thread re-enables
        // clicks, and that block applies across all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked switches on the id. For this view it finishes the activity, and
                // each of the other four views shows a toast.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_cancel_order, "field 'mOrderDetailCancelOrder' and method 'onViewClicked'");
        target.mOrderDetailCancelOrder = Utils.castView(view, R.id.order_detail_cancel_order, "field 'mOrderDetailCancelOrder'", TextView.class);
        view2131427685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mOrderDetailPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_price, "field 'mOrderDetailPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_detail_landlord_confirm_detail, "field 'mOrderDetailLandlordConfirmDetail' and method 'onViewClicked'");
        target.mOrderDetailLandlordConfirmDetail = Utils.castView(view, R.id.order_detail_landlord_confirm_detail, "field 'mOrderDetailLandlordConfirmDetail'", TextView.class);
        view2131427660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mOrderDetailOrderCode = Utils.findRequiredViewAsType(source, R.id.order_detail_order_code, "field 'mOrderDetailOrderCode'", TextView.class);
        target.mOrderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.order_detail_order_time, "field 'mOrderDetailOrderTime'", TextView.class);
        target.mOrderDetailName = Utils.findRequiredViewAsType(source, R.id.order_detail_name, "field 'mOrderDetailName'", TextView.class);
        target.mOrderDetailConfig = Utils.findRequiredViewAsType(source, R.id.order_detail_config, "field 'mOrderDetailConfig'", TextView.class);
        target.mOrderDetailTimeCheckIn = Utils.findRequiredViewAsType(source, R.id.order_detail_time_check_in, "field 'mOrderDetailTimeCheckIn'", TextView.class);
        target.mOrderDetailTimeLeave = Utils.findRequiredViewAsType(source, R.id.order_detail_time_leave, "field 'mOrderDetailTimeLeave'", TextView.class);
        target.mOrderDetailAllTime = Utils.findRequiredViewAsType(source, R.id.order_detail_all_time, "field 'mOrderDetailAllTime'", TextView.class);
        // Display-only fields use findRequiredViewAsType and keep no listener. The offline layout
        // must define these contact ids, or binding fails here.
        target.mOrderDetailOfflineContactsPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_offline_contacts_phone, "field 'mOrderDetailOfflineContactsPhone'", TextView.class);
        target.mOrderDetailOfflineContactsName = Utils.findRequiredViewAsType(source, R.id.order_detail_offline_contacts_name, "field 'mOrderDetailOfflineContactsName'", TextView.class);
        target.mOrderDetailLlGuest = Utils.findRequiredViewAsType(source, R.id.order_detail_ll_guest, "field 'mOrderDetailLlGuest'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.order_detail_call_landlord, "field 'mOrderDetailCallLandlord' and method 'onViewClicked'");
        target.mOrderDetailCallLandlord = Utils.castView(view, R.id.order_detail_call_landlord, "field 'mOrderDetailCallLandlord'", Button.class);
        view2131427674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_navigation, "field 'mToNavigation' and method 'onViewClicked'");
        target.mToNavigation = Utils.castView(view, R.id.to_navigation, "field 'mToNavigation'", Button.class);
        view2131427688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses overriding this must call through to it.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderDetailOfflineActivity target = this.target;
        // A second call throws instead of silently returning, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that reads these fields gets null.
        target.mOrderDetailIconBack = null;
        target.mOrderDetailCancelOrder = null;
        target.mOrderDetailPrice = null;
        target.mOrderDetailLandlordConfirmDetail = null;
        target.mOrderDetailOrderCode = null;
        target.mOrderDetailOrderTime = null;
        target.mOrderDetailName = null;
        target.mOrderDetailConfig = null;
        target.mOrderDetailTimeCheckIn = null;
        target.mOrderDetailTimeLeave = null;
        target.mOrderDetailAllTime = null;
        target.mOrderDetailOfflineContactsPhone = null;
        target.mOrderDetailOfflineContactsName = null;
        target.mOrderDetailLlGuest = null;
        target.mOrderDetailCallLandlord = null;
        target.mToNavigation = null;

        // Clearing the listener removes the view's hold on the activity through the captured
        // target. Nulling the field drops this binding's own hold on the view.
        view2131427656.setOnClickListener(null);
        view2131427656 = null;
        view2131427685.setOnClickListener(null);
        view2131427685 = null;
        view2131427660.setOnClickListener(null);
        view2131427660 = null;
        view2131427674.setOnClickListener(null);
        view2131427674 = null;
        view2131427688.setOnClickListener(null);
        view2131427688 = null;
    }
}
