/*
 * Lets the user pick a stay's check-in and check-out dates on a price calendar and returns them to
 * the caller. onCreate shows today and tomorrow as the default range, then initData asks the
 * server for the room's daily prices. Only when that request succeeds does init build the picker's
 * DataModel, with initPrice sorting each priced day into an available or a busy list. The picker's
 * callbacks update the header texts and the days field, using the start flag to alternate between
 * a check-in pick and a completed range. Save returns the selected days as a result only when at
 * least two are selected.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.henry.calendarview.DatePickerController;
import com.henry.calendarview.DayPickerView;
import com.henry.calendarview.SimpleMonthAdapter;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiHousePrice;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.HouseBean;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.StringUtil;
import com.vallavan.timolib.utils.math.DateUtils;
import com.vallavan.timolib.view.calendar.CalendarPriceBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 价格日历，选择入住日期
 */

public class PriceCalendarActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView mTvBack;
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
     * True while the next tapped day sets check-in; onDayOfMonthSelected sets it false after a
     * check-in pick and onDateRangeSelected sets it back to true.
     */
    private boolean start = true;
    /**
     * Reused to format whichever date the header is currently showing, so its value changes with
     * each pick.
     */
    private Calendar mCalendar;
    private int startWeek, endWeek;
    private HouseBean mHouseBean;
    /**
     * Days whose price status is not 1; handed to the picker as busyDays.
     */
    private List<SimpleMonthAdapter.CalendarDay> busyDaysTag;
    /**
     * Days with status 1 plus the fixed tag day; handed to the picker as tags.
     */
    private List<SimpleMonthAdapter.CalendarDay> pricesTag;
    /**
     * A fixed day that init appends to pricesTag after the parsed prices on every call.
     */
    private SimpleMonthAdapter.CalendarDay tag = new SimpleMonthAdapter.CalendarDay(2017, 8, 13);
    private DayPickerView.DataModel dataModel;
    private Calendar calendar;
    /**
     * The last completed selection, or null when nothing or fewer than two days were picked; the
     * save button reads it.
     */
    private ArrayList<SimpleMonthAdapter.CalendarDay> days;
    private List<CalendarPriceBean> priceData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_calendar);
        ButterKnife.bind(this);
        mCalendarPickerview= (DayPickerView) findViewById(R.id.calendar_pickerview);
        // The range shown before any pick is today to tomorrow, one night: mCalendar holds now,
        // then moves one day ahead for the end date.
        mCalendar = Calendar.getInstance();
        mCalendarStartCalendar.setText(BaseTools.getInstance().getTimeNoYear(mCalendar.getTime()));
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; the value is passed to
        // getWeek for the weekday label.
        startWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
        mCalendarStartWeek.setText(BaseTools.getInstance().getWeek(startWeek));
        mCalendar.add(Calendar.DATE, 1);
        mCalendarEndCalendar.setText(BaseTools.getInstance().getTimeNoYear(mCalendar.getTime()));
        endWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
        mCalendarEndWeek.setText(BaseTools.getInstance().getWeek(endWeek));
        mCalendarDays.setText(getString(R.string.all_night_1));
        // The picker is not configured here; that waits for the price response.
        initData();
    }

    private void initData() {
        // The house data and room id come from the parameters this activity was started with; init
        // later reads the reservation day limit from mHouseBean.
        mHouseBean = getStartParams().getHouseData();
        Params param = getHttpParams();
        param.setRoomId(getStartParams().getRoomId());
        // The request runs asynchronously, so the picker stays unconfigured until data arrives.
        Http.getInstance().getData(PriceCalendarActivity.this, HttpUrlConstants.house_price, param, ApiHousePrice.class, new HttpListener<ApiHousePrice>() {
            @Override
            public void data(ApiHousePrice data) {
                // The response payload is the list of CalendarPriceBean that
                // initPrice reads. It must be set before init runs.
                priceData = data.getData();
                init();
            }

            @Override
            public void error(String error) {
                // On failure only a toast is shown and init never runs, so the picker gets no
                // parameters and days stays null, which makes save refuse.
                BaseTools.getInstance().showToast(error);
            }
        });
    }

    private void init() {
        dataModel = new DayPickerView.DataModel();
        // A fresh instance, separate from mCalendar, fixes the first month shown to the current
        // one; months are 0-based, so in April (index 3) monthCount comes to 21, covering April
        // through next December.
        calendar = Calendar.getInstance();
        dataModel.yearStart = calendar.get(Calendar.YEAR);
        dataModel.monthStart = calendar.get(Calendar.MONTH);
        // Months from this one to the end of next year, the range the house page's calendar shows.
        dataModel.monthCount = 24 - calendar.get(Calendar.MONTH);
        // Without a normal price in the start parameters, defTag keeps whatever DataModel starts
        // with.
        if (BaseTools.getInstance().isNotEmpty(getStartParams().getNormalPrice()))
            dataModel.defTag = getStartParams().getNormalPrice();
        // Both lists must exist before initPrice, which clears them and fills them from priceData.
        pricesTag = new ArrayList<>();
        busyDaysTag = new ArrayList<>();
        initPrice();
        // The fixed tag day is added after the parsed prices, so tags holds it even when the
        // server sends no available days.
        pricesTag.add(tag);
        dataModel.tags = pricesTag;
        dataModel.busyDays = busyDaysTag;
        // limitDays is the reservation-days value from the house's price rule.
        dataModel.limitDays = mHouseBean.getRoomPriceRule().getReservationDays();
        mCalendarPickerview.setParameter(dataModel, new DatePickerController() {
            // A failed selection is ignored: nothing is shown and no state changes.
            @Override
            public void alertSelectedFail(FailEven failEven) {
            }

            //选择了第一个日期（开始时间）
            @Override
            public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay) {
                // Ignored while a range is half picked; only the first tap of a new range sets
                // check-in, and the end pick arrives through onDateRangeSelected.
                if (start) {

                    mCalendar.set(calendarDay.year, calendarDay.month, calendarDay.day);
                    mCalendarStartCalendar.setText(BaseTools.getInstance().getTimeNoYear(mCalendar.getTime()));
                    startWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
                    mCalendarStartWeek.setText(BaseTools.getInstance().getWeek(startWeek));

                    // Until an end day is picked, the end header shows a prompt with no weekday,
                    // and the nights text shows zero.
                    mCalendarEndCalendar.setText(BaseTools.getInstance().getString(R.string.select_calendar_out_time));
                    mCalendarEndWeek.setText("");
                    mCalendarDays.setText(getString(R.string.all_night_0));
                    start = false;
                }
            }

            //选中了所有日期
            @Override
            public void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays) {
                // Reset first so the next tap starts a new range whether or not this selection is
                // accepted.
                start = true;
                // A range needs both a check-in and a check-out day; anything shorter clears days
                // so save will refuse.
                if (selectedDays == null || selectedDays.size() < 2) {
                    days = null;
                    return;
                }
                // Kept as an ArrayList so it can go straight into the result intent on save.
                days = ((ArrayList) selectedDays);
                SimpleMonthAdapter.CalendarDay startDay = selectedDays.get(0);
                SimpleMonthAdapter.CalendarDay endDay = selectedDays.get(selectedDays.size() - 1);
                // The last element is check-out, so the end header shows it; startWeek is reused
                // here to hold that day's weekday.
                mCalendar.setTime(endDay.getDate());
                mCalendarEndCalendar.setText(BaseTools.getInstance().getTimeNoYear(mCalendar.getTime()));
                startWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
                mCalendarEndWeek.setText(BaseTools.getInstance().getWeek(startWeek));
                // Joins the all string, the difference DateUtils computes between the first and
                // last selected day, and the night string.
                mCalendarDays.setText(getString(R.string.all) + DateUtils.getInstance().getDifferDays(startDay.getDate(), endDay.getDate()) + getString(R.string.night));
            }
        });
    }

    private void initPrice() {
        // Clearing first means a repeated call replaces the lists' contents instead of adding
        // duplicates.
        pricesTag.clear();
        busyDaysTag.clear();
        for (int i = 0; i < priceData.size(); i++) {
            CalendarPriceBean priceBean = priceData.get(i);
            // Status 1 days go to pricesTag and any other status to busyDaysTag; apart from the
            // target list, both branches build the day the same way.
            if (priceBean.getStatus() == 1) {
                // priceDate is split on dashes: year is the text before the first dash, day the
                // text after the last, and month the text between the first two.
                String year = StringUtil.substringBefore(priceBean.getPriceDate(), "-");
                String day = StringUtil.substringAfterLast(priceBean.getPriceDate(), "-");
                String month = StringUtil.substringBefore(StringUtil.substringAfter(priceBean.getPriceDate(), "-"), "-");
                // A month of 03 parses to 3 and is stored as 2, because CalendarDay months are
                // 0-based like Calendar's; Integer.parseInt throws NumberFormatException if any
                // part is not a plain number, which stops the whole loop.
                SimpleMonthAdapter.CalendarDay calendarDay = new SimpleMonthAdapter.CalendarDay(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
                // The price becomes the day's tag text, and the date id and status are copied so
                // the selected days carry them back to the caller.
                calendarDay.tag = "" + priceBean.getPrice();
                calendarDay.id = priceBean.getPriceDateId();
                calendarDay.status = priceBean.getStatus();
                // An empty room count is stored as "0" rather than left unset.
                if (BaseTools.getInstance().isNotEmpty(priceBean.getNumber())) {
                    calendarDay.setHouseCount("" + priceBean.getNumber());
                } else {
                    calendarDay.setHouseCount("0");
                }
                pricesTag.add(calendarDay);
            } else {
                String year = StringUtil.substringBefore(priceBean.getPriceDate(), "-");
                String day = StringUtil.substringAfterLast(priceBean.getPriceDate(), "-");
                String month = StringUtil.substringBefore(StringUtil.substringAfter(priceBean.getPriceDate(), "-"), "-");
                SimpleMonthAdapter.CalendarDay calendarDay = new SimpleMonthAdapter.CalendarDay(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
                calendarDay.tag = "" + priceBean.getPrice();
                calendarDay.id = priceBean.getPriceDateId();
                calendarDay.status = priceBean.getStatus();
                if (BaseTools.getInstance().isNotEmpty(priceBean.getNumber())) {
                    calendarDay.setHouseCount("" + priceBean.getNumber());
                } else {
                    calendarDay.setHouseCount("0");
                }
                busyDaysTag.add(calendarDay);
            }
        }
    }

    @OnClick({R.id.calendar_save, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.calendar_save:
                // Save needs a completed range of at least two days; otherwise a toast is shown
                // and the screen stays open.
                if (days == null || days.size() < 2) {
                    BaseTools.getInstance().showToast(BaseTools.getInstance().getString(R.string.select_calendar_error));
                    return;
                }
                // The selected days go back under the extra key calendar, on the intent that
                // started this activity, with RESULT_OK.
                setResult(RESULT_OK, getIntent().putExtra("calendar", days));
                finish();
                break;
            case R.id.tv_back:
                // Back finishes without setting a result, so the caller gets Android's default
                // cancelled result.
                finish();
                break;
        }
    }
}
