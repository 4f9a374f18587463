package com.henry.calendarview;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Small replacement for the price calendar library's month adapter, written for this app's
 * callers: one month grid per row, each day with its tag (price) under it. Days before today plus
 * DataModel.limitDays (the days a stay must be booked ahead) and busy days cannot be a first day.
 * The first tap sets the first day; the next tap ends the range: a busy night inside it or an end
 * before the start is refused
 * through alertSelectedFail (the first day stays chosen), otherwise onDateRangeSelected gets
 * every day of the range, each with the tag of DataModel.tags or else defTag.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** One day; month counted from 0. */
    public static class CalendarDay implements Serializable {
        public int year;
        public int month;
        public int day;
        public String tag;
        public String id;
        public int status;
        private String houseCount;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public void setHouseCount(String houseCount) {
            this.houseCount = houseCount;
        }

        public Date getDate() {
            return new GregorianCalendar(year, month, day).getTime();
        }

        int key() {
            return year * 10000 + month * 100 + day;
        }
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED = 0xFFFF8C00;
    private static final int BETWEEN = 0xFFFFE4C4;

    private final DayPickerView.DataModel model;
    private final DatePickerController controller;
    private CalendarDay first;
    private CalendarDay last;

    SimpleMonthAdapter(DayPickerView.DataModel model, DatePickerController controller) {
        this.model = model;
        this.controller = controller;
    }

    @Override
    public int getItemCount() {
        return model.monthCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout month = new LinearLayout(parent.getContext());
        month.setOrientation(LinearLayout.VERTICAL);
        month.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(month) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout month = (LinearLayout) holder.itemView;
        month.removeAllViews();
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_MONTH, model.limitDays);
        int earliest = new CalendarDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).key();
        Calendar c = new GregorianCalendar(model.yearStart, model.monthStart, 1);
        c.add(Calendar.MONTH, position);
        TextView title = cell(month, c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月");
        title.setPadding(0, 24, 0, 24);
        month.addView(title);
        LinearLayout row = row(month);
        for (String w : WEEK) {
            row.addView(cell(month, w), weight());
        }
        int firstKey = first == null ? -1 : first.key();
        int lastKey = last == null ? -1 : last.key();
        int blanks = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < blanks + days || i % 7 != 0; i++) {
            if (i % 7 == 0) {
                row = row(month);
            }
            int d = i - blanks + 1;
            if (d < 1 || d > days) {
                row.addView(cell(month, ""), weight());
                continue;
            }
            final CalendarDay day = dayOf(c.get(Calendar.YEAR), c.get(Calendar.MONTH), d);
            boolean busy = find(model.busyDays, day.key()) != null;
            TextView cell = cell(month, d + "\n" + (busy ? "已满" : day.tag == null ? "" : day.tag));
            if (day.key() < earliest) {
                cell.setTextColor(Color.LTGRAY);
            } else {
                if (busy) {
                    cell.setTextColor(Color.GRAY);
                }
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(day);
                    }
                });
            }
            if (day.key() == firstKey || day.key() == lastKey) {
                cell.setBackgroundColor(SELECTED);
                cell.setTextColor(Color.WHITE);
            } else if (day.key() > firstKey && day.key() < lastKey) {
                cell.setBackgroundColor(BETWEEN);
            }
            row.addView(cell, weight());
        }
    }

    private void onDayClick(CalendarDay day) {
        boolean busy = find(model.busyDays, day.key()) != null;
        if (first == null || last != null) {
            if (busy) {
                return;
            }
            controller.onDayOfMonthSelected(day);
            first = day;
            last = null;
        } else {
            controller.onDayOfMonthSelected(day);
            List<CalendarDay> range = new ArrayList<>();
            Calendar c = new GregorianCalendar(first.year, first.month, first.day);
            CalendarDay d = dayOf(first.year, first.month, first.day);
            while (d.key() <= day.key()) {
                range.add(d);
                c.add(Calendar.DAY_OF_MONTH, 1);
                d = dayOf(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            }
            boolean busyNight = false;
            for (int i = 0; i < range.size() - 1; i++) {
                busyNight |= find(model.busyDays, range.get(i).key()) != null;
            }
            if (day.key() < first.key()) {
                controller.alertSelectedFail(DatePickerController.FailEven.END_MT_START);
            } else if (busyNight) {
                controller.alertSelectedFail(DatePickerController.FailEven.CONTAIN_INVALID);
            } else {
                last = day;
                controller.onDateRangeSelected(range);
            }
        }
        notifyDataSetChanged();
    }

    /** The day as listed in tags (with its price, id, status), else a new day with defTag. */
    private CalendarDay dayOf(int year, int month, int day) {
        CalendarDay d = new CalendarDay(year, month, day);
        CalendarDay tagged = find(model.tags, d.key());
        if (tagged != null) {
            return tagged;
        }
        d.tag = model.defTag;
        return d;
    }

    private static CalendarDay find(List<CalendarDay> days, int key) {
        if (days != null) {
            for (CalendarDay d : days) {
                if (d.key() == key) {
                    return d;
                }
            }
        }
        return null;
    }

    private static LinearLayout row(LinearLayout month) {
        LinearLayout row = new LinearLayout(month.getContext());
        month.addView(row);
        return row;
    }

    private static TextView cell(View parent, String text) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 12, 0, 12);
        return view;
    }

    private static LinearLayout.LayoutParams weight() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }
}
