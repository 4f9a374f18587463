/*
 * Drives the search form in the first list of MainActivity: a destination picked in
 * CityPickerActivity, a stay picked in CalendarActivity and a keyword, then reads the house names
 * FiltrateActivity lists. Each picker is built from the intent MainActivity started, and its
 * result is handed back with receiveResult. Setup waits for the list adapter and takes the form as
 * row 1 of the header adapter, so tests read and tap its views directly. The located-city test
 * sets a system property that clear() removes after each test.
 */
package com.vallavan.lime.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.lime.Rows;
import com.vallavan.lime.activity.CalendarActivity;
import com.vallavan.lime.activity.FiltrateActivity;
import com.vallavan.lime.activity.MainActivity;
import com.vallavan.lime.citypicker.CityPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** J2 the first tab's search form: destination, dates and keyword open FiltrateActivity with the matching houses. */
@RunWith(RobolectricTestRunner.class)
public class MainWdFragmentTest extends AppTest {

    private MainActivity activity;
    /**
     * Built once in start() and shared by every helper and test; what a tap on it starts is read
     * back from MainActivity's started-activity queue.
     */
    private View form;

    @Before
    public void start() {
        Backend.SERVER.url();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_listview);
        Backend.await(() -> list.getAdapter() != null);
        // the hot cities the destination picker lists come in their own answer
        Backend.quiet();
        form = ((HeaderViewListAdapter) list.getAdapter()).getView(1, null, list);
    }

    @After
    public void clear() {
        System.clearProperty("lime.location");
    }

    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** Taps bt_search and returns the houses FiltrateActivity then lists. */
    private List<String> search() {
        form.findViewById(R.id.bt_search).performClick();
        // FiltrateActivity is built from the intent the search tap started, so the houses come
        // from exactly the Params the form produced.
        FiltrateActivity filtrate = Robolectric.buildActivity(FiltrateActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView houses = filtrate.findViewById(R.id.filtrate_xrv);
        Backend.await(() -> houses.getAdapter() != null);
        return Rows.texts(Rows.of(houses), R.id.home_lime_item_name);
    }

    /** The day cell of the month (0 = this month) in CalendarActivity's picker. */
    private static View day(CalendarActivity calendar, int month, String day) {
        ViewGroup grid = (ViewGroup) Rows.of((RecyclerView) calendar.findViewById(R.id.calendar_pickerview)).get(month);
        // Each month grid holds its weeks from child 2 onward; day cells are matched by their
        // label text, so the first cell with that day wins.
        for (int r = 2; r < grid.getChildCount(); r++) {
            ViewGroup week = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < week.getChildCount(); c++) {
                if (((TextView) week.getChildAt(c)).getText().toString().equals(day)) {
                    return week.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no day " + day);
    }

    @Test
    public void cityPickerDatesAndKeywordFindTheHouse() {
        form.findViewById(R.id.popup_search_destination).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        ListView cities = picker.findViewById(R.id.city_picker_list);
        // A height above zero shows the list was actually laid out, not just filled.
        assertTrue(cities.getHeight() > 0);
        assertEquals(Arrays.asList("北京市", "成都市", "杭州市", "上海市"), Rows.texts(Rows.of(cities), R.id.city_picker_name));
        // Index 3 is the fourth name above, 上海市, and RESULT_OK is passed directly rather than read
        // from the picker.
        cities.performItemClick(null, 3, 3);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("上海市", text(R.id.popup_search_destination));

        // Stay from the 10th to the 12th of next month; an end before the start restarts the range.
        form.findViewById(R.id.rl_time).performClick();
        Intent dates = shadowOf(activity).getNextStartedActivity();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, dates).setup().get();
        day(calendar, 1, "20").performClick();
        day(calendar, 1, "10").performClick();
        calendar.findViewById(R.id.calendar_save).performClick();
        // With only a start day chosen after the restart, saving is refused with the
        // select-calendar-error toast.
        assertEquals(calendar.getString(R.string.select_calendar_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        day(calendar, 1, "12").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        calendar.findViewById(R.id.calendar_save).performClick();
        shadowOf(activity).receiveResult(dates, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        Calendar in = Calendar.getInstance();
        // Day 1 is pinned before adding a month so the step never depends on today's date; in
        // November MONTH becomes 11 and the label expected is 12月10日, while in December it wraps
        // to 01月10日.
        in.set(Calendar.DAY_OF_MONTH, 1);
        in.add(Calendar.MONTH, 1);
        assertEquals(String.format("%02d月10日", in.get(Calendar.MONTH) + 1), text(R.id.tv_time_one));
        // From the 10th to the 12th the count view must read 2.
        assertEquals("2", text(R.id.tv_nunber));

        ((EditText) form.findViewById(R.id.popup_search_keyword)).setText("外滩");
        assertEquals(Arrays.asList("外滩江景酒店"), search());
    }

    @Test
    public void aTapOnTheSearchFormOpensNoHouse() {
        ListView list = activity.findViewById(R.id.lv_listview);
        Intent before = shadowOf(activity).peekNextStartedActivity();
        // A tap on the form's own row must start nothing: the head of the queue is the same object
        // before and after.
        list.performItemClick(form, 1, 1);
        assertSame(before, shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void aFailedCategoryListSaysSo() {
        // The category request fails for a new MainActivity, and the test expects the server's 503
        // message as the latest toast.
        Backend.SERVER.fail("index/typeList");
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.quiet();
        assertEquals("服务器错误（503）", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locatedCityOrElseBeijingIsSearched() {
        // With no location property set, the search lists these Beijing houses.
        assertEquals(Arrays.asList("故宫旁四合院整院", "国贸商务酒店大床房", "三里屯LOFT公寓", "海淀青年旅舍床位"), search());

        // The property carries comma-separated fields; the location button must put the last one,
        // the street address, into the destination view.
        System.setProperty("lime.location", "30.25,120.15,杭州市,179,杭州市西湖区北山街");
        form.findViewById(R.id.popup_search_icon_location).performClick();
        Backend.await(() -> text(R.id.popup_search_destination).equals("杭州市西湖区北山街"));
        assertEquals(Arrays.asList("西湖边度假酒店", "灵隐山间客栈"), search());
    }
}
