/*
 * Connects an OrderDetailNeedPayActivity to the views in its layout. The constructor looks up each
 * required view under a root view and stores it in the matching activity field. For nine clickable
 * views it also installs a debouncing listener that forwards every click to the activity's single
 * onViewClicked method. Those nine views are also kept in private fields so that unbind can later
 * detach their listeners. Build this only after the activity's content view exists. Call unbind no
 * more than once, because a second call throws.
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

public class OrderDetailNeedPayActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private OrderDetailNeedPayActivity target;

    /**
     * Each clickable view is kept here only so unbind can remove its listener. Each one is
     * assigned once in the constructor and set to null in unbind.
     */
    private View view2131427656;
    private View view2131427685;
    private View view2131427660;
    private View view2131427674;
    private View view2131427689;
    private View view2131427691;
    private View view2131427684;
    private View view2131427687;
    private View view2131427688;

    @UiThread
    public OrderDetailNeedPayActivity_ViewBinding(OrderDetailNeedPayActivity target) {
        // The window's decor view is the search root, so the activity must already have called
        // setContentView. If it has not, the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailNeedPayActivity_ViewBinding(final OrderDetailNeedPayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with this description in the message,
        // when the id is not found under source. A layout that drops any of these ids therefore
        // fails here at bind time, not later through a null field.
        view = Utils.findRequiredView(source, R.id.order_detail_icon_back, "field 'mOrderDetailIconBack' and method 'onViewClicked'");
        // castView checks the type of the view found under this id. If it is not an ImageView,
        // castView throws instead of storing a view of the wrong type.
        target.mOrderDetailIconBack = Utils.castView(view, R.id.order_detail_icon_back, "field 'mOrderDetailIconBack'", ImageView.class);
        view2131427656 = view;
        // The anonymous listener captures target, which is why the parameter is final, so this
        // view keeps a reference to the activity until unbind clears it. DebouncingOnClickListener
        // ignores further clicks until the main thread has run its posted re-enable step. That
        // flag is shared by every such listener, so two quick taps, even on different views,
        // deliver only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        // Views that only display data use findRequiredViewAsType, which looks up and type-checks
        // in one call. No listener or extra field is kept for them.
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
        view = Utils.findRequiredView(source, R.id.order_detail_call_landlord, "field 'mOrderDetailCallLandlord' and method 'onViewClicked'");
        target.mOrderDetailCallLandlord = Utils.castView(view, R.id.order_detail_call_landlord, "field 'mOrderDetailCallLandlord'", Button.class);
        view2131427674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mOrderDetailContactsPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_contacts_phone, "field 'mOrderDetailContactsPhone'", TextView.class);
        target.mOrderDetailContactsName = Utils.findRequiredViewAsType(source, R.id.order_detail_contacts_name, "field 'mOrderDetailContactsName'", TextView.class);
        target.mOrderDetailLlGuest = Utils.findRequiredViewAsType(source, R.id.order_detail_ll_guest, "field 'mOrderDetailLlGuest'", LinearLayout.class);
        target.mOrderPayWeixinImag = Utils.findRequiredViewAsType(source, R.id.order_pay_weixin_imag, "field 'mOrderPayWeixinImag'", ImageView.class);
        // The RelativeLayout is the click target here. The ImageView bound just above gets no
        // listener of its own.
        view = Utils.findRequiredView(source, R.id.order_pay_weixin, "field 'mOrderPayWeixin' and method 'onViewClicked'");
        target.mOrderPayWeixin = Utils.castView(view, R.id.order_pay_weixin, "field 'mOrderPayWeixin'", RelativeLayout.class);
        view2131427689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mOrderPayZhifubaoImg = Utils.findRequiredViewAsType(source, R.id.order_pay_zhifubao_img, "field 'mOrderPayZhifubaoImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.order_pay_zhifubao, "field 'mOrderPayZhifubao' and method 'onViewClicked'");
        target.mOrderPayZhifubao = Utils.castView(view, R.id.order_pay_zhifubao, "field 'mOrderPayZhifubao'", RelativeLayout.class);
        view2131427691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_to_evaluate, "field 'mOrderDetailToEvaluate' and method 'onViewClicked'");
        target.mOrderDetailToEvaluate = Utils.castView(view, R.id.order_detail_to_evaluate, "field 'mOrderDetailToEvaluate'", Button.class);
        view2131427684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // setOnClickListener also makes this TextView clickable, whatever its clickable attribute
        // in the layout says.
        view = Utils.findRequiredView(source, R.id.order_rule_text, "field 'mOrderRuleText' and method 'onViewClicked'");
        target.mOrderRuleText = Utils.castView(view, R.id.order_rule_text, "field 'mOrderRuleText'", TextView.class);
        view2131427687 = view;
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

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailNeedPayActivity target = this.target;
        // The first call sets target to null, so a second call lands here and throws rather than
        // quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From this point, activity code that touches any of these fields will see null.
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
        target.mOrderDetailCallLandlord = null;
        target.mOrderDetailContactsPhone = null;
        target.mOrderDetailContactsName = null;
        target.mOrderDetailLlGuest = null;
        target.mOrderPayWeixinImag = null;
        target.mOrderPayWeixin = null;
        target.mOrderPayZhifubaoImg = null;
        target.mOrderPayZhifubao = null;
        target.mOrderDetailToEvaluate = null;
        target.mOrderRuleText = null;
        target.mToNavigation = null;

        // Removing each listener breaks the path from the view back to the activity through the
        // captured target. Nulling the field then leaves this binding holding no views.
        view2131427656.setOnClickListener(null);
        view2131427656 = null;
        view2131427685.setOnClickListener(null);
        view2131427685 = null;
        view2131427660.setOnClickListener(null);
        view2131427660 = null;
        view2131427674.setOnClickListener(null);
        view2131427674 = null;
        view2131427689.setOnClickListener(null);
        view2131427689 = null;
        view2131427691.setOnClickListener(null);
        view2131427691 = null;
        view2131427684.setOnClickListener(null);
        view2131427684 = null;
        view2131427687.setOnClickListener(null);
        view2131427687 = null;
        view2131427688.setOnClickListener(null);
        view2131427688 = null;
    }
}
