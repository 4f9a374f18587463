package com.andexert.calendarlistview.library;

/**
 * Small replacement for the CalendarListview library's DatePickerController, written for this
 * app's callers: how many months DayPickerView shows, and what the user taps.
 */
public interface DatePickerController {

    int getMaxItem();

    /** Called first on every tap, while DayPickerView.getSelectedDays() still holds the earlier state. */
    void onDayOfMonthSelected(int year, int month, int day);

    /** Called when a tap set the last day; the object is DayPickerView's own and may be changed. */
    void onDateRangeSelected(SelectedDays<CalendarDay> selectedDays);
}
