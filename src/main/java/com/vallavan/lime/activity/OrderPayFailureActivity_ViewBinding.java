/*
 * Binds the payment-failure screen's back icon, title, message and retry button to the activity's
 * fields, forwarding clicks on the icon and the button to onViewClicked. unbind nulls those fields
 * and detaches both listeners, and throws if it runs a second time.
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

public class OrderPayFailureActivity_ViewBinding implements Unbinder {
  private OrderPayFailureActivity target;

  /**
   * Kept only so unbind can remove their listeners, which capture the activity.
   */
  private View payFailureIconBackView;
  private View payFailureAgainView;

  /**
   * Searches the window's decor view, so the content layout must already be set.
   */
  @UiThread
  public OrderPayFailureActivity_ViewBinding(OrderPayFailureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view is not the stated class; fields set before
   * such a failure stay set.
   */
  @UiThread
  public OrderPayFailureActivity_ViewBinding(final OrderPayFailureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay_failure_icon_back, "field 'mPayFailureIconBack' and method 'onViewClicked'");
    target.mPayFailureIconBack = Utils.castView(view, R.id.pay_failure_icon_back, "field 'mPayFailureIconBack'", ImageView.class);
    payFailureIconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPayFailureTitle = Utils.findRequiredViewAsType(source, R.id.pay_failure_title, "field 'mPayFailureTitle'", RelativeLayout.class);
    target.mTagPayFailure = Utils.findRequiredViewAsType(source, R.id.tag_pay_failure, "field 'mTagPayFailure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_failure_pay_again, "field 'mPayFailurePayAgain' and method 'onViewClicked'");
    target.mPayFailurePayAgain = Utils.castView(view, R.id.pay_failure_pay_again, "field 'mPayFailurePayAgain'", Button.class);
    payFailureAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first so a repeated unbind hits the null check; detaching listeners before
   * dropping the view references stops the views from keeping the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderPayFailureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayFailureIconBack = null;
    target.mPayFailureTitle = null;
    target.mTagPayFailure = null;
    target.mPayFailurePayAgain = null;

    payFailureIconBackView.setOnClickListener(null);
    payFailureIconBackView = null;
    payFailureAgainView.setOnClickListener(null);
    payFailureAgainView = null;
  }
}
