/*
 * Connects LandlordActivity's annotated fields to views found in its layout, routes taps on the
 * back and heart icons to onViewClicked, and undoes all of it in unbind. The two clickable views
 * are kept in fields so unbind can remove their listeners.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.R;

public class LandlordActivity_ViewBinding implements Unbinder {
  private LandlordActivity target;

  private View view2131427887;

  private View view2131427888;

  @UiThread
  public LandlordActivity_ViewBinding(LandlordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // onCreate sets it before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandlordActivity_ViewBinding(final LandlordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.mLandlordRv = Utils.findRequiredViewAsType(source, R.id.landlord_rv, "field 'mLandlordRv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.landlord_icon_back, "field 'mLandlordIconBack' and method 'onViewClicked'");
    target.mLandlordIconBack = Utils.castView(view, R.id.landlord_icon_back, "field 'mLandlordIconBack'", ImageView.class);
    view2131427887 = view;
    // The debouncing listener drops a tap that follows another in quick succession before it
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLandlordTitle = Utils.findRequiredViewAsType(source, R.id.landlord_title, "field 'mLandlordTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.landlord_icon_attention, "field 'mLandlordIconAttention' and method 'onViewClicked'");
    target.mLandlordIconAttention = Utils.castView(view, R.id.landlord_icon_attention, "field 'mLandlordIconAttention'", ImageView.class);
    view2131427888 = view;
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
    LandlordActivity target = this.target;
    // unbind works only once. A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners means the views and the binding no longer hold the
    // activity.
    target.mLandlordRv = null;
    target.mLandlordIconBack = null;
    target.mLandlordTitle = null;
    target.mLandlordIconAttention = null;

    view2131427887.setOnClickListener(null);
    view2131427887 = null;
    view2131427888.setOnClickListener(null);
    view2131427888 = null;
  }
}
