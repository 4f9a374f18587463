package com.vallavan.timolib.utils.math;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    private static DateUtils instance;

    public static synchronized DateUtils getInstance() {
        if (instance == null) {
            instance = new DateUtils();
        }
        return instance;
    }

    /**
     * Calendar days from start to end (nights of a stay), whatever the times of day.
     */
    public int getDifferDays(Date start, Date end) {
        return (int) Math.round((dayOf(end) - dayOf(start)) / 86400000.0);
    }

    private long dayOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Null when text does not fit pattern.
     */
    public Date string2Date(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * month runs from 1 to 12.
     */
    public Date getDateWithYearAndMonthForDay(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTime();
    }

    /**
     * 1 January of year.
     */
    public Date getDateWithYear(int year) {
        return getDateWithYearAndMonthForDay(year, 1, 1);
    }

    /**
     * True when min <= date < max, as for the nights of a stay from check-in to check-out. False
     * when any date is null.
     */
    public boolean betweenDates(Date date, Date min, Date max) {
        return date != null && min != null && max != null && !date.before(min) && date.before(max);
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public String getCurrentDate() {
        return getCurrentDate(false);
    }

    /**
     * Now as yyyy-MM-dd, with withTime also HH:mm:ss.
     */
    public String getCurrentDate(boolean withTime) {
        return new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").format(new Date());
    }
}
