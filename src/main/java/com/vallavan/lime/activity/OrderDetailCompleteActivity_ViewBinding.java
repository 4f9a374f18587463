/*
 * Looks up the views of the order detail screen in the activity's layout and stores them in the
 * activity's fields. Eight of those views also get a click listener that forwards to the
 * activity's single onViewClicked method. Those eight views are also kept in this object's own
 * fields, so that unbind can remove the listeners and clear every reference. The constructor must
 * run after the layout has been set on the activity, and unbind may run only once per binding.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;

public class OrderDetailCompleteActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks this binding as cleared.
     */
    private OrderDetailCompleteActivity target;

    /**
     * The eight views below each carry a forwarding click listener, and are kept here only so
     * unbind can detach those listeners.
     */
    private View iconBackView;
    private View landlordConfirmDetailView;
    private View editOrderRuleTextView;
    private View callLandlordView;
    private View navigationView;
    private View toEvaluateView;
    private View picture1View;
    private View picture2View;

    @UiThread
    public OrderDetailCompleteActivity_ViewBinding(OrderDetailCompleteActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content can
        // be found; this needs setContentView to have run already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailCompleteActivity_ViewBinding(final OrderDetailCompleteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that includes this description when the
        // id is missing, so a layout lacking the view fails here rather than later with a null
        // field.
        view = Utils.findRequiredView(source, R.id.order_detail_icon_back, "field 'mOrderDetailIconBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the field description
        // on a mismatch, for example if the layout changes the element to a TextView.
        target.mOrderDetailIconBack = Utils.castView(view, R.id.order_detail_icon_back, "field 'mOrderDetailIconBack'", ImageView.class);
        iconBackView = view;
        // A debouncing listener ignores a second click that arrives before its posted re-enable
        // runs on the main thread, so a fast double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view here calls the same method with itself, so the activity
                // must tell the views apart, for example by p0's id.
                target.onViewClicked(p0);
            }
        });
        // A view with no click handler is found and cast in one step with findRequiredViewAsType,
        // and no reference to it is kept in this binding.
        target.mOrderDetailPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_price, "field 'mOrderDetailPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_detail_landlord_confirm_detail, "field 'mOrderDetailLandlordConfirmDetail' and method 'onViewClicked'");
        target.mOrderDetailLandlordConfirmDetail = Utils.castView(view, R.id.order_detail_landlord_confirm_detail, "field 'mOrderDetailLandlordConfirmDetail'", TextView.class);
        landlordConfirmDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_order_rule_text, "field 'mEditOrderRuleText' and method 'onViewClicked'");
        target.mEditOrderRuleText = Utils.castView(view, R.id.edit_order_rule_text, "field 'mEditOrderRuleText'", TextView.class);
        editOrderRuleTextView = view;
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
        // The two buttons and the evaluate button below follow the same find, cast, keep and
        // listen sequence as the back icon.
        view = Utils.findRequiredView(source, R.id.order_detail_call_landlord, "field 'mOrderDetailCallLandlord' and method 'onViewClicked'");
        target.mOrderDetailCallLandlord = Utils.castView(view, R.id.order_detail_call_landlord, "field 'mOrderDetailCallLandlord'", Button.class);
        callLandlordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_navigation, "field 'mOrderDetailNavigation' and method 'onViewClicked'");
        target.mOrderDetailNavigation = Utils.castView(view, R.id.order_detail_navigation, "field 'mOrderDetailNavigation'", Button.class);
        navigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mOrderDetailContactsPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_contacts_phone, "field 'mOrderDetailContactsPhone'", TextView.class);
        target.mOrderDetailContactsName = Utils.findRequiredViewAsType(source, R.id.order_detail_contacts_name, "field 'mOrderDetailContactsName'", TextView.class);
        // A LinearLayout is bound here rather than a TextView, so the guest section as a whole can
        // be reached through the field.
        target.mOrderDetailLlGuest = Utils.findRequiredViewAsType(source, R.id.order_detail_ll_guest, "field 'mOrderDetailLlGuest'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.order_detail_to_evaluate, "field 'mOrderDetailToEvaluate' and method 'onViewClicked'");
        target.mOrderDetailToEvaluate = Utils.castView(view, R.id.order_detail_to_evaluate, "field 'mOrderDetailToEvaluate'", Button.class);
        toEvaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two picture containers are RelativeLayouts, and clicks anywhere inside them go to
        // onViewClicked unless a child consumes the click first.
        view = Utils.findRequiredView(source, R.id.picture1, "field 'mPicture1' and method 'onViewClicked'");
        target.mPicture1 = Utils.castView(view, R.id.picture1, "field 'mPicture1'", RelativeLayout.class);
        picture1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.picture2, "field 'mPicture2' and method 'onViewClicked'");
        target.mPicture2 = Utils.castView(view, R.id.picture2, "field 'mPicture2'", RelativeLayout.class);
        picture2View = view;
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
        // Copies the field into a local so the rest of the method can work with it after the field
        // is set to null.
        OrderDetailCompleteActivity target = this.target;
        // A second unbind call finds null here and fails fast instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the other steps makes a repeated call fail at the check above,
        // even if a later step in this call throws.
        this.target = null;

        // Nulls every view field of the activity so it holds no views after unbind; code that
        // reads these fields after this point gets null.
        target.mOrderDetailIconBack = null;
        target.mOrderDetailPrice = null;
        target.mOrderDetailLandlordConfirmDetail = null;
        target.mEditOrderRuleText = null;
        target.mOrderDetailOrderCode = null;
        target.mOrderDetailOrderTime = null;
        target.mOrderDetailName = null;
        target.mOrderDetailConfig = null;
        target.mOrderDetailTimeCheckIn = null;
        target.mOrderDetailTimeLeave = null;
        target.mOrderDetailAllTime = null;
        target.mOrderDetailCallLandlord = null;
        target.mOrderDetailNavigation = null;
        target.mOrderDetailContactsPhone = null;
        target.mOrderDetailContactsName = null;
        target.mOrderDetailLlGuest = null;
        target.mOrderDetailToEvaluate = null;
        target.mPicture1 = null;
        target.mPicture2 = null;

        // Removing each listener drops the anonymous listener's reference to the activity. Without
        // this, a view that outlives the activity would keep the activity alive and could still
        // call onViewClicked.
        iconBackView.setOnClickListener(null);
        iconBackView = null;
        landlordConfirmDetailView.setOnClickListener(null);
        landlordConfirmDetailView = null;
        editOrderRuleTextView.setOnClickListener(null);
        editOrderRuleTextView = null;
        callLandlordView.setOnClickListener(null);
        callLandlordView = null;
        navigationView.setOnClickListener(null);
        navigationView = null;
        toEvaluateView.setOnClickListener(null);
        toEvaluateView = null;
        picture1View.setOnClickListener(null);
        picture1View = null;
        picture2View.setOnClickListener(null);
        picture2View = null;
    }
}
