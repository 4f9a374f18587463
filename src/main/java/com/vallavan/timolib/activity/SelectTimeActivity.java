/*
 * Shows a date picker with year, month and day wheels, starting from the optional "time" extra
 * (seconds since the epoch) or from today when it is absent. onCreate binds the views, registers
 * this activity as change and click listener, fills the year and month wheels and then builds the
 * day list for the selected month. Changing the year or month wheel rebuilds the day wheel, while
 * the day wheel only updates the stored day. Confirm returns the chosen date as "year-month-day"
 * text through the base params, and cancel or any touch reaching the activity just closes it.
 */
package com.vallavan.timolib.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.vallavan.timolib.R;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.widget.OnWheelChangedListener;
import com.vallavan.timolib.widget.WheelView;
import com.vallavan.timolib.widget.adapters.ArrayWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectTimeActivity extends BaseActivity implements View.OnClickListener, OnWheelChangedListener {

    /**
     * Months with 31 days; updateDay matches them as strings against String.valueOf(month), so
     * entries must stay unpadded numbers.
     */
    private String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
    /**
     * Months with 30 days; February is the only month in neither list and so falls through to the
     * leap-year check.
     */
    private String[] months_little = {"4", "6", "9", "11"};

    private View mPopView;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private Button mBtnConfirm;
    private Button bt_cancle;
    private String time;
    /**
     * year, month and day hold the selected values as numbers, while the matching *Current fields
     * hold wheel indexes into the years, months and days arrays.
     */
    private int year;
    private String[] years;
    private int yearCurrent;
    private int month;
    private String[] months;
    private int monthCurrent;
    private int day;
    private String[] days;
    private int dayCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        setUpViews();
        setUpListener();
        // setUpData needs the wheel views found by setUpViews, so this order must be kept.
        setUpData();
    }

    private void setUpViews() {
        mPopView = findViewById(R.id.ll_pop);
        wv_year = (WheelView) findViewById(R.id.wv_year);
        wv_month = (WheelView) findViewById(R.id.wv_month);
        wv_day = (WheelView) findViewById(R.id.wv_day);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        bt_cancle = (Button) findViewById(R.id.bt_cancle);
    }

    private void setUpListener() {
        // 添加change事件
        mPopView.setOnClickListener(this);
        wv_year.addChangingListener(this);
        wv_month.addChangingListener(this);
        wv_day.addChangingListener(this);
        // 添加onclick事件
        mBtnConfirm.setOnClickListener(this);
        bt_cancle.setOnClickListener(this);
    }

    private void setUpData() {
        try {
            initYearDatas();
            wv_year.setViewAdapter(new ArrayWheelAdapter<String>(this, years));
            // 设置当前条目和可见条目数量
            wv_year.setCurrentItem(yearCurrent - 1);
            wv_year.setVisibleItems(7);
            wv_month.setVisibleItems(7);
            // updateDay reads years and months at the wheels' current indexes, so it must run
            // after both wheels have adapters; initYearDatas already set up the month wheel.
            updateDay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 
     * 设置年、月数据
     */
    public void initYearDatas() {
        try {
            // The extra is parsed as seconds and multiplied by 1000 for milliseconds; a
            // non-numeric value throws and is caught below, leaving years unset so later steps
            // fail and are caught too.
            time = this.getIntent().getStringExtra("time");
            if (time == null) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(System.currentTimeMillis());
                // Calendar.MONTH is zero-based, hence the +1 to get 1 to 12.
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH) + 1;
                day = c.get(Calendar.DAY_OF_MONTH);
            } else {
                Long timestamp = Long.parseLong(time) * 1000;
                Calendar cd = Calendar.getInstance();
                cd.setTimeInMillis(System.currentTimeMillis());
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
                SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
                year = Integer.parseInt(yearFormat.format(new Date(timestamp)));
                month = Integer.parseInt(monthFormat.format(new Date(timestamp)));
                day = Integer.parseInt(dayFormat.format(new Date(timestamp)));
            }
            // 设置年数据
            years = new String[90];
            // Builds 90 consecutive years around the start year, from year - 44 to year + 45; for
            // example 2020 gives 1976 up to 2065.
            for (int i = 1; i <= 90; i++) {
                years[(i - 1)] = (year - 45 + i) + "";
                yearCurrent = 45;
            }
            // 设置月数据
            months = new String[12];
            for (int i = 1; i <= 12; i++) {
                months[i - 1] = i + "";
                // Records the index of the start month, e.g. month 7 gives monthCurrent 6.
                if (month == Integer.parseInt(months[i - 1])) {
                    monthCurrent = i - 1;
                }
            }
            wv_month.setViewAdapter(new ArrayWheelAdapter<String>(this, months));
            wv_month.setCurrentItem(monthCurrent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 
     * 根据当前年、月，更新日WheelView信息
     */
    public void updateDay() {
        try {
            // Year and month are re-read from the wheels so the day list follows the current
            // selection rather than the start date.
            year = Integer.valueOf(years[wv_year.getCurrentItem()]);
            month = Integer.valueOf(months[wv_month.getCurrentItem()]);
            List<String> list_big = Arrays.asList(months_big);
            List<String> list_little = Arrays.asList(months_little);
            // 大月
            if (list_big.contains(String.valueOf(month))) {
                days = new String[31];
                for (int i = 1; i <= days.length; i++) {
                    days[i - 1] = i + "";
                    // dayCurrent moves to the remembered day only if it fits in the new month;
                    // otherwise the clamp below fixes it.
                    if (day == Integer.parseInt(days[i - 1])) {
                        dayCurrent = i - 1;
                    }
                }
            }
            // 小月
            else if (list_little.contains(String.valueOf(month))) {
                days = new String[30];
                for (int i = 1; i <= days.length; i++) {
                    days[i - 1] = i + "";
                    if (day == Integer.parseInt(days[i - 1])) {
                        dayCurrent = i - 1;
                    }
                }
            }
            // 闰年
            else if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                days = new String[29];
                for (int i = 1; i <= days.length; i++) {
                    days[i - 1] = i + "";
                    if (day == Integer.parseInt(days[i - 1])) {
                        dayCurrent = i - 1;
                    }
                }
            }
            // 平年
            else {
                days = new String[28];
                for (int i = 1; i <= days.length; i++) {
                    days[i - 1] = i + "";
                    if (day == Integer.parseInt(days[i - 1])) {
                        dayCurrent = i - 1;
                    }
                }
            }
            // A day past the end of the new month becomes its last day.
            if (day > days.length) {
                day = days.length;
                dayCurrent = days.length - 1;
            }
            // A new adapter is built on every call because the length of the day list changes with
            // the month.
            wv_day.setViewAdapter(new ArrayWheelAdapter<String>(this, days));
            wv_day.setVisibleItems(7);
            day = Integer.valueOf(days[wv_day.getCurrentItem()]);
            wv_day.setCurrentItem(dayCurrent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheel    the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Both year and month changes rebuild the day list, since either can change the number of
        // days (February in leap years).
        if (wheel == wv_year) {
            updateDay();
        } else if (wheel == wv_month) {
            updateDay();
        } else if (wheel == wv_day) {
            // A day wheel change only refreshes the stored day from the current days array.
            day = Integer.valueOf(days[wv_day.getCurrentItem()]);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // 点击弹出区域本身不做处理
        if (viewId != R.id.ll_pop) {
            if (viewId == R.id.btn_confirm) {
                showSelectedResult();
            } else if (viewId == R.id.bt_cancle) {
                this.finish();
            }
        }
    }

    private void showSelectedResult() {
        // Parts are joined without zero padding, e.g. 2024-3-5.
        String result = year + "-" + month + "-" + day;
        // The date text is put into the params handed to setMyResult before the activity closes.
        Params params = getHttpParams();
        params.setParamsData(result);
        setMyResult(params);
        this.finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity, i.e. is not handled by a child view, closes the
        // picker.
        this.finish();
        return true;
    }
}
