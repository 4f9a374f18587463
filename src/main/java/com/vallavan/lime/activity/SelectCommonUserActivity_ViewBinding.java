/*
 * Wires SelectCommonUserActivity's layout views into its fields and routes clicks on the back
 * icon, the add row and the confirm button to its onViewClicked. The constructor looks each view
 * up under a root view and keeps the three clickable ones so that unbind can detach their
 * listeners later. unbind clears the activity's view fields and those listeners, and may be called
 * only once.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.R;

public class SelectCommonUserActivity_ViewBinding implements Unbinder {
  private SelectCommonUserActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131427569;

  private View view2131427570;

  private View view2131427572;

  @UiThread
  public SelectCommonUserActivity_ViewBinding(SelectCommonUserActivity target) {
    // With no root given, lookups start at the window's decor view, which contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCommonUserActivity_ViewBinding(final SelectCommonUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a missing view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.choice_common_guest_icon_back, "field 'mChoiceCommonGuestIconBack' and method 'onViewClicked'");
    target.mChoiceCommonGuestIconBack = Utils.castView(view, R.id.choice_common_guest_icon_back, "field 'mChoiceCommonGuestIconBack'", ImageView.class);
    view2131427569 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, then forwards the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_common_guest_add_root, "field 'mChoiceCommonGuestAddRoot' and method 'onViewClicked'");
    target.mChoiceCommonGuestAddRoot = Utils.castView(view, R.id.choice_common_guest_add_root, "field 'mChoiceCommonGuestAddRoot'", RelativeLayout.class);
    view2131427570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The list and the empty page take no clicks, so they are looked up and cast in one step and
    // not kept.
    target.mChoiceCommonGuestXrv = Utils.findRequiredViewAsType(source, R.id.choice_common_guest_xrv, "field 'mChoiceCommonGuestXrv'", XRecyclerView.class);
    target.mEmptyPage = Utils.findRequiredViewAsType(source, R.id.empty_page, "field 'mEmptyPage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.choice_common_guest_confirm, "field 'mChoiceCommonGuestConfirm' and method 'onViewClicked'");
    target.mChoiceCommonGuestConfirm = Utils.castView(view, R.id.choice_common_guest_confirm, "field 'mChoiceCommonGuestConfirm'", Button.class);
    view2131427572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCommonUserActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChoiceCommonGuestIconBack = null;
    target.mChoiceCommonGuestAddRoot = null;
    target.mChoiceCommonGuestXrv = null;
    target.mEmptyPage = null;
    target.mChoiceCommonGuestConfirm = null;

    // Removing listeners drops the views' references to the activity held by the anonymous
    // listeners.
    view2131427569.setOnClickListener(null);
    view2131427569 = null;
    view2131427570.setOnClickListener(null);
    view2131427570 = null;
    view2131427572.setOnClickListener(null);
    view2131427572 = null;
  }
}
