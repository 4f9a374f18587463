/*
 * Binds the pay-success screen's four views to the activity's fields and sends clicks on the back
 * icon and the to-order button to the activity's one onViewClicked handler. unbind undoes all of
 * this.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;

public class OrderPaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Null means unbind has already run.
   */
  private OrderPaySuccessActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View paySuccessIconBackView;

  private View paySuccessToOrderView;

  @UiThread
  public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaySuccessActivity_ViewBinding(final OrderPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is missing from the layout, so a renamed id
    // shows up at once rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.pay_success_icon_back, "field 'mPaySuccessIconBack' and method 'onViewClicked'");
    target.mPaySuccessIconBack = Utils.castView(view, R.id.pay_success_icon_back, "field 'mPaySuccessIconBack'", ImageView.class);
    paySuccessIconBackView = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the next
    // main-thread pass, so a quick double tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only cast and assigned, so no reference to them is kept
    // here.
    target.mPaySuccessTitle = Utils.findRequiredViewAsType(source, R.id.pay_success_title, "field 'mPaySuccessTitle'", RelativeLayout.class);
    target.mTagPaySuccess = Utils.findRequiredViewAsType(source, R.id.tag_pay_success, "field 'mTagPaySuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_success_to_order, "field 'mPaySuccessToOrder' and method 'onViewClicked'");
    target.mPaySuccessToOrder = Utils.castView(view, R.id.pay_success_to_order, "field 'mPaySuccessToOrder'", Button.class);
    paySuccessToOrderView = view;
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
    OrderPaySuccessActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaySuccessIconBack = null;
    target.mPaySuccessTitle = null;
    target.mTagPaySuccess = null;
    target.mPaySuccessToOrder = null;

    // Removing the listeners drops their hold on the old target.
    paySuccessIconBackView.setOnClickListener(null);
    paySuccessIconBackView = null;
    paySuccessToOrderView.setOnClickListener(null);
    paySuccessToOrderView = null;
  }
}
