/*
 * Binds PriceCalendarActivity's view fields to views found under a source view and sends clicks on
 * the back text and the save button, through debounced listeners, to target.onViewClicked. Both
 * clickable views are kept in fields so that unbind, which may run only once, can remove their
 * listeners after nulling the target's view fields.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.henry.calendarview.DayPickerView;
import com.vallavan.lime.R;

public class PriceCalendarActivity_ViewBinding implements Unbinder {
  private PriceCalendarActivity target;

  private View view2131427795;

  private View view2131427764;

  @UiThread
  public PriceCalendarActivity_ViewBinding(PriceCalendarActivity target) {
    // The decor view covers the whole window, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceCalendarActivity_ViewBinding(final PriceCalendarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    view2131427795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCalendarStartCalendar = Utils.findRequiredViewAsType(source, R.id.calendar_start_calendar, "field 'mCalendarStartCalendar'", TextView.class);
    target.mCalendarStartWeek = Utils.findRequiredViewAsType(source, R.id.calendar_start_week, "field 'mCalendarStartWeek'", TextView.class);
    target.mCalendarEndCalendar = Utils.findRequiredViewAsType(source, R.id.calendar_end_calendar, "field 'mCalendarEndCalendar'", TextView.class);
    target.mCalendarEndWeek = Utils.findRequiredViewAsType(source, R.id.calendar_end_week, "field 'mCalendarEndWeek'", TextView.class);
    target.mCalendarDays = Utils.findRequiredViewAsType(source, R.id.calendar_days, "field 'mCalendarDays'", TextView.class);
    // The picker is only looked up here; the activity sets its parameters after the price request
    // returns.
    target.mCalendarPickerview = Utils.findRequiredViewAsType(source, R.id.calendar_pickerview, "field 'mCalendarPickerview'", DayPickerView.class);
    view = Utils.findRequiredView(source, R.id.calendar_save, "field 'mCalendarSave' and method 'onViewClicked'");
    target.mCalendarSave = Utils.castView(view, R.id.calendar_save, "field 'mCalendarSave'", Button.class);
    view2131427764 = view;
    // Save and back share onViewClicked, which tells them apart by view id.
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
    PriceCalendarActivity target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mCalendarStartCalendar = null;
    target.mCalendarStartWeek = null;
    target.mCalendarEndCalendar = null;
    target.mCalendarEndWeek = null;
    target.mCalendarDays = null;
    target.mCalendarPickerview = null;
    target.mCalendarSave = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // cleared.
    view2131427795.setOnClickListener(null);
    view2131427795 = null;
    view2131427764.setOnClickListener(null);
    view2131427764 = null;
  }
}
