package com.henry.calendarview;

import java.util.List;

/**
 * Small replacement for the price calendar library's DatePickerController, written for this
 * app's callers: what the user taps in DayPickerView, and why a range was refused.
 */
public interface DatePickerController {

    enum FailEven {
        /** a busy (not bookable) night lies inside the range */
        CONTAIN_INVALID,
        /** the last day is before the first */
        END_MT_START
    }

    /** Called on every tap of a selectable day. */
    void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay);

    /** Every day from the first to the last tapped day, both included (one day if both are the same). */
    void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays);

    void alertSelectedFail(FailEven failEven);
}
