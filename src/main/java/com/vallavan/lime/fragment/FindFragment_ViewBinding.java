/*
 * Connects FindFragment's annotated fields to the views in its layout and routes clicks on the
 * city icon to onViewClicked. The constructor finds each required view by id, checks its type and
 * writes it into the fragment's fields. unbind reverses this once, clearing the fields and the
 * click listener.
 */
package com.vallavan.lime.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept so that unbind can remove the click listener from the city icon.
   */
  private View view2131428114;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.find_icon_country, "field 'mFindIconCountry' and method 'onViewClicked'");
    target.mFindIconCountry = Utils.castView(view, R.id.find_icon_country, "field 'mFindIconCountry'", TextView.class);
    view2131428114 = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one is
    // handled, so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mFindTitle = Utils.findRequiredViewAsType(source, R.id.find_title, "field 'mFindTitle'", RelativeLayout.class);
    target.xr_empty = Utils.findRequiredViewAsType(source, R.id.xr_empty, "field 'xr_empty'", RelativeLayout.class);
    target.mFindXrv = Utils.findRequiredViewAsType(source, R.id.find_xrv, "field 'mFindXrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFindIconCountry = null;
    target.mFindTitle = null;
    target.xr_empty = null;
    target.mFindXrv = null;

    view2131428114.setOnClickListener(null);
    view2131428114 = null;
  }
}
