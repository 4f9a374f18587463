/*
 * Connects the lock details screen's views to fields of Intelligent_unlockdetailsActivity and
 * sends clicks on three views to its onViewClicked(View). Eight views are bound as plain fields;
 * the send button is both a field and clickable, and two more views are clickable only. unbind may
 * run once: it clears the activity's fields, then detaches the three listeners.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;
import com.vallavan.timolib.view.CircleImageView;

public class Intelligent_unlockdetailsActivity_ViewBinding implements Unbinder {
  private Intelligent_unlockdetailsActivity target;

  private View view2131230756;

  private View view2131231037;

  private View view2131230752;

  @UiThread
  public Intelligent_unlockdetailsActivity_ViewBinding(Intelligent_unlockdetailsActivity target) {
    // Uses the window's decor view as lookup root, so it must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Intelligent_unlockdetailsActivity_ViewBinding(final Intelligent_unlockdetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_details_title, "field 'tvDetailsTitle'", TextView.class);
    target.tvDetailsWeizhi = Utils.findRequiredViewAsType(source, R.id.tv_details_weizhi, "field 'tvDetailsWeizhi'", TextView.class);
    target.flLockdetails = Utils.findRequiredViewAsType(source, R.id.fl_lockdetails, "field 'flLockdetails'", FrameLayout.class);
    target.ivLockimg = Utils.findRequiredViewAsType(source, R.id.iv_lockimg, "field 'ivLockimg'", ImageView.class);
    target.tvLockname = Utils.findRequiredViewAsType(source, R.id.tv_lockname, "field 'tvLockname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivDetailsImage = Utils.findRequiredViewAsType(source, R.id.iv_details_image, "field 'ivDetailsImage'", CircleImageView.class);
    target.xrEmpty = Utils.findRequiredViewAsType(source, R.id.xr_empty, "field 'xrEmpty'", RelativeLayout.class);
    // The field name and the id differ, so the field bt_send holds the view with id bt_send_lock.
    view = Utils.findRequiredView(source, R.id.bt_send_lock, "field 'bt_send' and method 'onViewClicked'");
    target.bt_send = Utils.castView(view, R.id.bt_send_lock, "field 'bt_send'", Button.class);
    view2131230756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon and the start button get no activity field; the kept view here is their only
    // reference, so it is needed for unbind.
    view = Utils.findRequiredView(source, R.id.common_guest_icon_back, "method 'onViewClicked'");
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share one handler, which receives the clicked view to tell
        // them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_start_lock, "method 'onViewClicked'");
    view2131230752 = view;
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
    Intelligent_unlockdetailsActivity target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailsTitle = null;
    target.tvDetailsWeizhi = null;
    target.flLockdetails = null;
    target.ivLockimg = null;
    target.tvLockname = null;
    target.tvTime = null;
    target.ivDetailsImage = null;
    target.xrEmpty = null;
    target.bt_send = null;

    // Detaches listeners only after the fields are cleared, using the view references kept here.
    view2131230756.setOnClickListener(null);
    view2131230756 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
    view2131230752.setOnClickListener(null);
    view2131230752 = null;
  }
}
