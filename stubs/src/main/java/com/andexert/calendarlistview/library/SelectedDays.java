package com.andexert.calendarlistview.library;

import java.io.Serializable;

/**
 * Small replacement for the CalendarListview library's SelectedDays, written for this app's
 * callers: the first and last day of a chosen range (last is null until chosen).
 */
public class SelectedDays<K> implements Serializable {

    private K first;
    private K last;

    public K getFirst() {
        return first;
    }

    public void setFirst(K first) {
        this.first = first;
    }

    public K getLast() {
        return last;
    }

    public void setLast(K last) {
        this.last = last;
    }
}
