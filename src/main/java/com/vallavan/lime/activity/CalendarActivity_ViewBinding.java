/*
 * Connects CalendarActivity's annotated fields to the views in a root view. It routes clicks on
 * the close icon, the reset text and the save button to the activity's onViewClicked, which
 * switches on the view id. All lookups and listeners are set in the constructor. unbind clears the
 * activity's fields and detaches the three click listeners, and it throws if called a second time.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andexert.calendarlistview.library.DayPickerView;
import com.vallavan.lime.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  /**
   * References to the three clickable views, held only so unbind can remove their listeners.
   */
  private View calendarIconFinishView;
  private View calendarResetView;
  private View calendarSaveView;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Looks views up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description, naming the field and the handler, if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.calendar_icon_finish, "field 'mCalendarIconFinish' and method 'onViewClicked'");
    target.mCalendarIconFinish = Utils.castView(view, R.id.calendar_icon_finish, "field 'mCalendarIconFinish'", ImageView.class);
    calendarIconFinishView = view;
    // The debouncing listener limits fast repeat taps before calling onViewClicked with the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_reset, "field 'mCalendarReset' and method 'onViewClicked'");
    target.mCalendarReset = Utils.castView(view, R.id.calendar_reset, "field 'mCalendarReset'", TextView.class);
    calendarResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header texts and the picker get no listener, so they are only found and cast.
    target.mCalendarStartCalendar = Utils.findRequiredViewAsType(source, R.id.calendar_start_calendar, "field 'mCalendarStartCalendar'", TextView.class);
    target.mCalendarStartWeek = Utils.findRequiredViewAsType(source, R.id.calendar_start_week, "field 'mCalendarStartWeek'", TextView.class);
    target.mCalendarEndCalendar = Utils.findRequiredViewAsType(source, R.id.calendar_end_calendar, "field 'mCalendarEndCalendar'", TextView.class);
    target.mCalendarEndWeek = Utils.findRequiredViewAsType(source, R.id.calendar_end_week, "field 'mCalendarEndWeek'", TextView.class);
    target.mCalendarDays = Utils.findRequiredViewAsType(source, R.id.calendar_days, "field 'mCalendarDays'", TextView.class);
    target.mCalendarPickerview = Utils.findRequiredViewAsType(source, R.id.calendar_pickerview, "field 'mCalendarPickerview'", DayPickerView.class);
    view = Utils.findRequiredView(source, R.id.calendar_save, "field 'mCalendarSave' and method 'onViewClicked'");
    target.mCalendarSave = Utils.castView(view, R.id.calendar_save, "field 'mCalendarSave'", Button.class);
    calendarSaveView = view;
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
    CalendarActivity target = this.target;
    // target is nulled on the first unbind, which is how a second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarIconFinish = null;
    target.mCalendarReset = null;
    target.mCalendarStartCalendar = null;
    target.mCalendarStartWeek = null;
    target.mCalendarEndCalendar = null;
    target.mCalendarEndWeek = null;
    target.mCalendarDays = null;
    target.mCalendarPickerview = null;
    target.mCalendarSave = null;

    // Detaching clears each anonymous listener's reference to the old activity.
    calendarIconFinishView.setOnClickListener(null);
    calendarIconFinishView = null;
    calendarResetView.setOnClickListener(null);
    calendarResetView = null;
    calendarSaveView.setOnClickListener(null);
    calendarSaveView = null;
  }
}
