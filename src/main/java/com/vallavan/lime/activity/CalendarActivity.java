/*
 * Lets the user pick a start and an end day in a DayPickerView and shows each end's date and
 * weekday plus a night count. On open and on reset it preselects today and tomorrow. The picker
 * calls onDayOfMonthSelected on every tap and onDateRangeSelected once two days are chosen. Both
 * callbacks rewrite the header through the shared scratch field mCalendar. Save returns the range
 * as the "calendar" extra with RESULT_OK, and only when both ends are set.
 */
package com.vallavan.lime.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.calendarlistview.library.CalendarDay;
import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;
import com.andexert.calendarlistview.library.SelectedDays;
import com.vallavan.lime.R;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.math.DateUtils;

import java.util.Calendar;

/**
 * Registers itself as the picker's controller in initData, so the picker's callbacks land on this
 * instance.
 */
public class CalendarActivity extends Activity implements DatePickerController {

    @BindView(R.id.calendar_icon_finish)
    ImageView mCalendarIconFinish;
    @BindView(R.id.calendar_reset)
    TextView mCalendarReset;
    @BindView(R.id.calendar_start_calendar)
    TextView mCalendarStartCalendar;
    @BindView(R.id.calendar_start_week)
    TextView mCalendarStartWeek;
    @BindView(R.id.calendar_end_calendar)
    TextView mCalendarEndCalendar;
    @BindView(R.id.calendar_end_week)
    TextView mCalendarEndWeek;
    @BindView(R.id.calendar_days)
    TextView mCalendarDays;
    @BindView(R.id.calendar_pickerview)
    DayPickerView mCalendarPickerview;
    @BindView(R.id.calendar_save)
    Button mCalendarSave;

    /**
     * A scratch calendar reused by every handler; each one sets it before reading, so no value
     * carries over between calls.
     */
    private Calendar mCalendar;
    /**
     * Calendar.DAY_OF_WEEK values, 1 for Sunday through 7 for Saturday, passed to getWeek for the
     * weekday label.
     */
    private int startWeek;
    private int endWeek;
    /**
     * 已选择天数
     */
    private SelectedDays<CalendarDay> selectedDays;

    /**
     * 已选择天数的缓存
     */
    private SelectedDays<CalendarDay> checkingDays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Created once and then reused, so a reset overwrites the first and last day of the same
        // object the picker already holds.
        if (checkingDays == null) {
            checkingDays = new SelectedDays<>();
        }
        mCalendar = Calendar.getInstance();

        mCalendarStartCalendar.setText(BaseTools.getInstance().getTimeNoYear(mCalendar.getTime()));
        startWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
        mCalendarStartWeek.setText(BaseTools.getInstance().getWeek(startWeek));
        // CalendarDay takes Calendar.MONTH as it is, so months are zero-based here (0 is January).
        CalendarDay start = new CalendarDay(mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        checkingDays.setFirst(start);
        // add rolls over month and year ends, e.g. 31 Dec becomes 1 Jan of the next year, so the
        // default end is the day after the start.
        mCalendar.add(Calendar.DAY_OF_MONTH, 1);
        mCalendarEndCalendar.setText(BaseTools.getInstance().getTimeNoYear(mCalendar.getTime()));
        endWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
        mCalendarEndWeek.setText(BaseTools.getInstance().getWeek(endWeek));
        // The default range is fixed at one night, so a fixed string is shown instead of a
        // computed count.
        mCalendarDays.setText(getString(R.string.all_night_1));

        CalendarDay end = new CalendarDay(mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        checkingDays.setLast(end);

        mCalendarPickerview.setController(this);
        mCalendarPickerview.setSelectedDays(checkingDays);
    }

    @Override
    public int getMaxItem() {
        return 6;
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        // This local hides the selectedDays field; the field is set only on save.
        SelectedDays<CalendarDay> selectedDays = mCalendarPickerview.getSelectedDays();
        // With only a start chosen, the tap is left to onDateRangeSelected. When a full range or
        // nothing is chosen, the tapped day becomes the new start and the end shows a prompt with
        // zero nights.
        if (selectedDays.getFirst() != null && selectedDays.getLast() == null) {
            return;
        } else if (selectedDays.getFirst() != null && selectedDays.getLast() != null) {
            // 点击一个日期, 重置
            mCalendar.set(year, month, day);
            mCalendarStartCalendar.setText(BaseTools.getInstance().getTimeNoYear(mCalendar.getTime()));
            startWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
            mCalendarStartWeek.setText(BaseTools.getInstance().getWeek(startWeek));
            mCalendarEndCalendar.setText(BaseTools.getInstance().getString(R.string.select_calendar_out_time));
            mCalendarEndWeek.setText("");
            mCalendarDays.setText(getString(R.string.all_night_0));
        } else {
            mCalendar.set(year, month, day);
            mCalendarStartCalendar.setText(BaseTools.getInstance().getTimeNoYear(mCalendar.getTime()));
            startWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
            mCalendarStartWeek.setText(BaseTools.getInstance().getWeek(startWeek));
            mCalendarEndCalendar.setText(BaseTools.getInstance().getString(R.string.select_calendar_out_time));
            mCalendarEndWeek.setText("");
            mCalendarDays.setText(getString(R.string.all_night_0));
        }
    }

    @Override
    public void onDateRangeSelected(SelectedDays<CalendarDay> selectedDays) {
        CalendarDay startDate = selectedDays.getFirst();
        CalendarDay endDate = selectedDays.getLast();

        // An end before the start, or the same day as it, is treated as a new start. E.g. start 10
        // May, tap 8 May: first becomes 8 May, last becomes null, and the header shows 8 May with
        // zero nights.
        if (startDate.getDate().getTime() > endDate.getDate().getTime() || (startDate.getYear() == endDate.getYear() && startDate.getMonth() == endDate.getMonth() && startDate.getDay() == endDate.getDay())) {
            selectedDays.setFirst(endDate);
            selectedDays.setLast(null);
            // Pushes the corrected selection back so the picker's highlight matches the header.
            mCalendarPickerview.setSelectedDays(selectedDays);

            mCalendar.setTime(endDate.getDate());
            mCalendarStartCalendar.setText(BaseTools.getInstance().getTimeNoYear(mCalendar.getTime()));
            startWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
            mCalendarStartWeek.setText(BaseTools.getInstance().getWeek(startWeek));
            mCalendarEndCalendar.setText(BaseTools.getInstance().getString(R.string.select_calendar_out_time));
            mCalendarEndWeek.setText("");
            mCalendarDays.setText(getString(R.string.all_night_0));
        } else {
            mCalendar.setTime(endDate.getDate());
            mCalendarEndCalendar.setText(BaseTools.getInstance().getTimeNoYear(mCalendar.getTime()));
            endWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
            mCalendarEndWeek.setText(BaseTools.getInstance().getWeek(endWeek));
            // The night count is the DateUtils day difference between the first and last day, set
            // between the two string resources.
            mCalendarDays.setText(getString(R.string.all) + DateUtils.getInstance().getDifferDays(selectedDays.getFirst().getDate(), selectedDays.getLast().getDate()) + getString(R.string.night));
        }
    }


    @OnClick({R.id.calendar_icon_finish, R.id.calendar_reset, R.id.calendar_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.calendar_icon_finish:
                finish();
                break;
            case R.id.calendar_reset:
                initData();
                break;
            case R.id.calendar_save:
                // An incomplete range, with no end, is refused with a toast, and nothing is
                // returned.
                selectedDays = mCalendarPickerview.getSelectedDays();
                if (selectedDays.getFirst() == null || selectedDays.getLast() == null) {
                    BaseTools.getInstance().showToast(BaseTools.getInstance().getString(R.string.select_calendar_error));
                    return;
                }
                // Reuses the launching intent as the result, with the range under the key
                // "calendar".
                setResult(RESULT_OK, getIntent().putExtra("calendar", selectedDays));
                finish();
                break;
        }
    }
}
