package com.henry.calendarview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.List;

/**
 * Small replacement for the price calendar library's DayPickerView, written for this app's
 * callers: a vertical list of month grids showing each day's price tag, where the user taps a
 * check-in and a check-out day (see SimpleMonthAdapter).
 */
public class DayPickerView extends RecyclerView {

    /** What the calendar shows; months are counted from 0 as in java.util.Calendar. */
    public static class DataModel {
        public int yearStart;
        public int monthStart;
        /** number of months shown */
        public int monthCount;
        /** tag of days not in tags */
        public String defTag;
        /** days with their own tag (price) */
        public List<SimpleMonthAdapter.CalendarDay> tags;
        /** days that cannot be booked */
        public List<SimpleMonthAdapter.CalendarDay> busyDays;
        /** days from today before which a stay cannot start */
        public int limitDays;
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setParameter(DataModel dataModel, DatePickerController controller) {
        setAdapter(new SimpleMonthAdapter(dataModel, controller));
    }
}
