package com.andexert.calendarlistview.library;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Small replacement for the CalendarListview library's CalendarDay, written for this app's
 * callers: one day, month counted from 0 as in java.util.Calendar.
 */
public class CalendarDay implements Serializable {

    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public Date getDate() {
        return new GregorianCalendar(year, month, day).getTime();
    }

    /** yyyymmdd-like number that orders days (month 0-based) */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    static CalendarDay of(Calendar c) {
        return new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }
}
