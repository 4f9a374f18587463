/*
 * Connects the lock list screen's back icon, list view and empty-state layout to fields of
 * Intelligent_unlockingActivity, and routes back icon clicks to its no-argument onViewClicked.
 * unbind may run once: it clears the three fields, then removes the back icon's listener and drops
 * the view kept here for that.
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

public class Intelligent_unlockingActivity_ViewBinding implements Unbinder {
  private Intelligent_unlockingActivity target;

  private View view2131231037;

  @UiThread
  public Intelligent_unlockingActivity_ViewBinding(Intelligent_unlockingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Intelligent_unlockingActivity_ViewBinding(final Intelligent_unlockingActivity target,
      View source) {
    this.target = target;

    View view;
    // The back icon is both stored in the activity and given a click listener, so it is kept in
    // its own field here as well.
    view = Utils.findRequiredView(source, R.id.common_guest_icon_back, "field 'commonGuestIconBack' and method 'onViewClicked'");
    target.commonGuestIconBack = Utils.castView(view, R.id.common_guest_icon_back, "field 'commonGuestIconBack'", ImageView.class);
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, since this is the only clickable view and the clicked
        // view need not be passed on.
        target.onViewClicked();
      }
    });
    target.intelligentUnlockingXrv = Utils.findRequiredViewAsType(source, R.id.intelligent_unlocking_xrv, "field 'intelligentUnlockingXrv'", XRecyclerView.class);
    target.xrEmpty = Utils.findRequiredViewAsType(source, R.id.xr_empty, "field 'xrEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Intelligent_unlockingActivity target = this.target;
    // Throws on a second call, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonGuestIconBack = null;
    target.intelligentUnlockingXrv = null;
    target.xrEmpty = null;

    // Removing the listener drops the anonymous listener's hold on the activity through target.
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
  }
}
