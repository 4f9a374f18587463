/*
 * Binds the filter screen's views into a FiltrateActivity and wires four of them to its
 * onViewClicked handler, then undoes both steps in unbind. The constructor finds each view by
 * resource id under the given source view, casts it, and stores it in the activity's field. When
 * only the activity is passed, the source is the window's decor view. For the clickable views it
 * also keeps a private reference so unbind can detach their listeners later. unbind may run only
 * once; afterwards every bound field on the activity is null.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.R;
import com.vallavan.lime.wiget.FilterView;

public class FiltrateActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null and uses that null to reject a second call.
   */
  private FiltrateActivity target;

  /**
   * The clickable views are kept here as plain View references only so unbind can clear their
   * listeners; the activity's typed fields are cleared separately.
   */
  private View filtrateIconBackView;
  private View filtrateAddressView;
  private View filtrateKeyWordView;
  private View filtrateToTimePickerView;

  @UiThread
  public FiltrateActivity_ViewBinding(FiltrateActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiltrateActivity_ViewBinding(final FiltrateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.filtrate_icon_back, "field 'mFiltrateIconBack' and method 'onViewClicked'");
    target.mFiltrateIconBack = Utils.castView(view, R.id.filtrate_icon_back, "field 'mFiltrateIconBack'", ImageView.class);
    filtrateIconBackView = view;
    // A debounced listener. All four clickable views route to the same onViewClicked, which tells
    // them apart by the clicked view passed on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filtrate_address, "field 'mFiltrateAddress' and method 'onViewClicked'");
    target.mFiltrateAddress = Utils.castView(view, R.id.filtrate_address, "field 'mFiltrateAddress'", TextView.class);
    filtrateAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filtrate_key_word, "field 'mFiltrateKeyWord' and method 'onViewClicked'");
    target.mFiltrateKeyWord = Utils.castView(view, R.id.filtrate_key_word, "field 'mFiltrateKeyWord'", TextView.class);
    filtrateKeyWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check-in and leave time labels are bound without listeners, so unbind's listener cleanup
    // has no entry for them.
    target.mFiltrateCheckInTime = Utils.findRequiredViewAsType(source, R.id.filtrate_check_in_time, "field 'mFiltrateCheckInTime'", TextView.class);
    target.mFiltrateLeaveTime = Utils.findRequiredViewAsType(source, R.id.filtrate_leave_time, "field 'mFiltrateLeaveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filtrate_to_time_picker, "field 'mFiltrateToTimePicker' and method 'onViewClicked'");
    target.mFiltrateToTimePicker = Utils.castView(view, R.id.filtrate_to_time_picker, "field 'mFiltrateToTimePicker'", LinearLayout.class);
    filtrateToTimePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty-state layout, filter widget and recycler view are display-only and get no saved
    // reference.
    target.xr_empty = Utils.findRequiredViewAsType(source, R.id.xr_empty, "field 'xr_empty'", RelativeLayout.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'mFilterView'", FilterView.class);
    target.mFiltrateXrv = Utils.findRequiredViewAsType(source, R.id.filtrate_xrv, "field 'mFiltrateXrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltrateActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFiltrateIconBack = null;
    target.mFiltrateAddress = null;
    target.mFiltrateKeyWord = null;
    target.mFiltrateCheckInTime = null;
    target.mFiltrateLeaveTime = null;
    target.mFiltrateToTimePicker = null;
    target.xr_empty = null;
    target.mFilterView = null;
    target.mFiltrateXrv = null;

    // Removing each listener stops these views from holding the anonymous listeners, which capture
    // the activity.
    filtrateIconBackView.setOnClickListener(null);
    filtrateIconBackView = null;
    filtrateAddressView.setOnClickListener(null);
    filtrateAddressView = null;
    filtrateKeyWordView.setOnClickListener(null);
    filtrateKeyWordView = null;
    filtrateToTimePickerView.setOnClickListener(null);
    filtrateToTimePickerView = null;
  }
}
