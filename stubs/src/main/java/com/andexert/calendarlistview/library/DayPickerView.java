/*
 * Builds each month's grid afresh on every bind from one shared SelectedDays object, which taps
 * change in place and which the controller receives as the same object. The controller must be
 * set, which also creates the adapter, before the view can show months or take taps. Unlike the
 * library's view, the XML attributes go only to RecyclerView, so the library's styling attributes
 * have no effect here.
 */
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Small replacement for the CalendarListview library's DayPickerView, written for this app's
 * callers: a vertical list of month grids from the current month on (controller.getMaxItem()
 * months), where the user taps a first and a last day. Days before today cannot be tapped.
 * On each tap: controller.onDayOfMonthSelected; then with only a first day set, the tap becomes
 * the last day and onDateRangeSelected is called; otherwise the tap starts a new range.
 */
public class DayPickerView extends RecyclerView {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED = 0xFFFF8C00;
    private static final int BETWEEN = 0xFFFFE4C4;

    private DatePickerController controller;
    private SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setController(DatePickerController controller) {
        this.controller = controller;
        setAdapter(new MonthAdapter());
    }

    public SelectedDays<CalendarDay> getSelectedDays() {
        return selectedDays;
    }

    public void setSelectedDays(SelectedDays<CalendarDay> selectedDays) {
        this.selectedDays = selectedDays;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    private void onDayClick(CalendarDay day) {
        controller.onDayOfMonthSelected(day.getYear(), day.getMonth(), day.getDay());
        if (selectedDays.getFirst() != null && selectedDays.getLast() == null) {
            selectedDays.setLast(day);
            controller.onDateRangeSelected(selectedDays);
        } else {
            selectedDays.setFirst(day);
            selectedDays.setLast(null);
        }
        getAdapter().notifyDataSetChanged();
    }

    private class MonthAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return controller.getMaxItem();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout month = new LinearLayout(parent.getContext());
            month.setOrientation(LinearLayout.VERTICAL);
            month.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(month) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            LinearLayout month = (LinearLayout) holder.itemView;
            month.removeAllViews();
            Calendar c = Calendar.getInstance();
            int today = CalendarDay.of(c).key();
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, position);
            TextView title = cell(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月");
            title.setPadding(0, 24, 0, 24);
            month.addView(title);
            LinearLayout row = row(month);
            for (String w : WEEK) {
                row.addView(cell(w), weight());
            }
            int first = selectedDays.getFirst() == null ? -1 : selectedDays.getFirst().key();
            int last = selectedDays.getLast() == null ? -1 : selectedDays.getLast().key();
            int blanks = c.get(Calendar.DAY_OF_WEEK) - 1;
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < blanks + days || i % 7 != 0; i++) {
                if (i % 7 == 0) {
                    row = row(month);
                }
                int d = i - blanks + 1;
                if (d < 1 || d > days) {
                    row.addView(cell(""), weight());
                    continue;
                }
                final CalendarDay day = new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), d);
                TextView cell = cell(String.valueOf(d));
                int key = day.key();
                if (key < today) {
                    cell.setTextColor(Color.LTGRAY);
                } else {
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onDayClick(day);
                        }
                    });
                }
                if (key == first || key == last) {
                    cell.setBackgroundColor(SELECTED);
                    cell.setTextColor(Color.WHITE);
                } else if (key > first && key < last) {
                    cell.setBackgroundColor(BETWEEN);
                }
                row.addView(cell, weight());
            }
        }

        private LinearLayout row(LinearLayout month) {
            LinearLayout row = new LinearLayout(month.getContext());
            month.addView(row);
            return row;
        }

        private TextView cell(String text) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 16, 0, 16);
            return view;
        }

        private LinearLayout.LayoutParams weight() {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        }
    }
}
