/*
 * Robolectric tests of the house search list: @Before opens it as the first tab's search for city
 * 131, and each test changes place, sort or filter choices, pulls to refresh or scrolls to load
 * more, then compares the shown house names with what the test server returns. after() notes the
 * list's adapter, runs the action and waits until a different adapter is set, so it depends on
 * each answered request installing a new one. The lime.location system property supplies a
 * position where a test needs one, and @After clears it.
 */
package com.vallavan.lime.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.lime.Rows;
import com.vallavan.lime.wiget.ConfigChoiceGridView;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.City;
import com.vallavan.timolib.bean.ClassifyBean;
import com.vallavan.timolib.bean.HomeSearchBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** J4 FiltrateActivity: place, price, facility and style filters, the four sort orders, paging, the empty view. */
@RunWith(RobolectricTestRunner.class)
public class FiltrateActivityTest extends AppTest {

    /**
     * Replaced by the tests that open the list with another kind of Params.
     */
    private FiltrateActivity filtrate;

    /** Opens the list as the first tab's search does for Beijing with no keyword and no dates. */
    @Before
    public void open() {
        Backend.SERVER.url();
        City city = new City();
        city.setCode(131);
        city.setName("北京市");
        HomeSearchBean search = new HomeSearchBean();
        search.setKeyWords("");
        search.setCityCode("131");
        search.setCity(city);
        Params params = new Params();
        params.setIntType(1);
        params.setSearchBean(search);
        filtrate = Robolectric.buildActivity(FiltrateActivity.class, new Intent().putExtra("parames", params)).setup().get();
        // Tests start only once the list has its adapter and so its first rows.
        Backend.await(() -> filtrate.mFiltrateXrv.getAdapter() != null);
    }

    @After
    public void clear() {
        // Cleared after each test so a set position cannot carry into the next one.
        System.clearProperty("lime.location");
    }

    private List<String> houses() {
        return Rows.texts(Rows.of(filtrate.mFiltrateXrv), R.id.home_lime_item_name);
    }

    /** Runs action and waits for the list it asks for. */
    private List<String> after(Runnable action) {
        RecyclerView.Adapter before = filtrate.mFiltrateXrv.getAdapter();
        action.run();
        // Waits on adapter identity, not contents, so an answer that repeats the same houses still
        // counts as arrived.
        Backend.await(() -> filtrate.mFiltrateXrv.getAdapter() != before);
        return houses();
    }

    /** Opens a tab of the filter bar (its menus come once the place searches answered). */
    private void tab(int id) {
        Backend.await(() -> {
            // The tab is clicked inside the retry: while the right list is still empty the panel
            // is hidden again, so the next click reopens it with the menus that have arrived by
            // then.
            filtrate.findViewById(id).performClick();
            ListView right = filtrate.findViewById(R.id.lv_right);
            // The ll_sort panel has no right list to wait for, so it is ready at once.
            boolean ready = id == R.id.ll_sort || right.getAdapter() != null && right.getAdapter().getCount() > 0;
            if (!ready) {
                filtrate.mFilterView.hide();
            }
            return ready;
        });
        // Runs queued main-thread work so the opened panel is laid out before its views are
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the row at position in the given list, passing no view and the position as its id.
     */
    private void pick(int list, int position) {
        ((AbsListView) filtrate.findViewById(list)).performItemClick(null, position, position);
    }

    @Test
    public void districtScenicSpotAndBusinessArea() {
        // Comma separated coordinates, city name, city code and address that the list reads as the
        // user's position.
        System.setProperty("lime.location", "39.93,116.45,北京市,131,北京市朝阳区");
        tab(R.id.ll_category);
        assertEquals("[东城区, 西城区, 朝阳区, 海淀区]", Rows.of((ListView) filtrate.findViewById(R.id.lv_right)).stream()
                .map(row -> ((TextView) row).getText().toString()).collect(Collectors.toList()).toString());
        // Every later request asks for room types 1..12 unless a room style is picked, so the LOFT (type 14) drops out.
        assertEquals(Collections.singletonList("国贸商务酒店大床房"), after(() -> pick(R.id.lv_right, 2)));

        tab(R.id.ll_category);
        // Left rows 1 and 2 switch the right list to other place groups, whose rows narrow the
        // houses the same way.
        pick(R.id.lv_left, 1);
        assertEquals("海淀青年旅舍床位", after(() -> pick(R.id.lv_right, 1)).get(0));
        tab(R.id.ll_category);
        pick(R.id.lv_left, 2);
        assertEquals("国贸商务酒店大床房", after(() -> pick(R.id.lv_right, 1)).get(0));
    }

    @Test
    public void fourSortOrders() {
        tab(R.id.ll_filter);
        // Each right-list position returns the same search in its own order; four names show
        // because only the first page is loaded.
        assertEquals(Arrays.asList("海淀青年旅舍床位", "西城胡同民宿", "国贸商务酒店大床房", "东城胡同农家院"), after(() -> pick(R.id.lv_right, 2)));
        tab(R.id.ll_filter);
        assertEquals(Arrays.asList("故宫旁四合院整院", "东城胡同农家院", "国贸商务酒店大床房", "西城胡同民宿"), after(() -> pick(R.id.lv_right, 1)));
        tab(R.id.ll_filter);
        assertEquals(Arrays.asList("故宫旁四合院整院", "国贸商务酒店大床房", "海淀青年旅舍床位", "西城胡同民宿"), after(() -> pick(R.id.lv_right, 0)));
        // A new position is set before the last order is picked, so that request carries it.
        System.setProperty("lime.location", "39.915,116.467,北京市,131,北京市朝阳区国贸");
        tab(R.id.ll_filter);
        assertEquals(Arrays.asList("国贸商务酒店大床房", "故宫旁四合院整院", "东城胡同农家院", "西城胡同民宿"), after(() -> pick(R.id.lv_right, 3)));
    }

    /** A finger pulls the list down from its top. */
    private void pull() {
        RecyclerView list = filtrate.mFiltrateXrv;
        long t = SystemClock.uptimeMillis();
        // Down at y 100, moves to 250 and 400 and lifts at 400: a 300 pixel drag from the top,
        // enough to start the refresh whose header text is read below.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 250, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 400, 0));
        assertEquals("正在刷新...", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void pullingTheListDownAtTheTopReloadsIt() {
        RecyclerView list = filtrate.mFiltrateXrv;
        // The refresh reloads the same first page of 4 houses.
        assertEquals(4, after(this::pull).size());
        // the refresh ended: the refresh header is closed again
        assertEquals(0, list.getChildAt(0).getLayoutParams().height);
    }

    /** Scrolls to the end of the list and returns the houses it shows once load-more answered. */
    private List<String> loadMore() {
        RecyclerView list = filtrate.mFiltrateXrv;
        // The header, the 4 houses of the first page and the load-more footer make 6 items; each
        // caller must start from exactly that page.
        assertEquals(1 + 4 + 1, list.getAdapter().getItemCount());
        // Scrolling to the footer, laying it out and then reporting the idle scroll state is what
        // starts the next page's request.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Waits for the server answers to settle before the rows are read.
        Backend.quiet();
        return houses();
    }

    @Test
    public void aFailedRefreshOrLoadMoreSaysSoAndEndsItsSpinner() {
        Backend.SERVER.fail("more/roomList");
        pull();
        Backend.quiet();
        assertEquals("服务器错误（503）", ShadowToast.getTextOfLatestToast());
        assertEquals(0, filtrate.mFiltrateXrv.getChildAt(0).getLayoutParams().height);

        // Reset so the assertion below sees the toast from load-more, not the one left by the
        // refresh.
        ShadowToast.reset();
        // The failed page adds no rows, leaving the first 4.
        assertEquals(4, loadMore().size());
        assertEquals("服务器错误（503）", ShadowToast.getTextOfLatestToast());
        // the footer stopped loading: once the server is back, load-more brings page 2
        Backend.SERVER.fail();
        assertEquals(6, loadMore().size());
    }

    @Test
    public void loadMoreAddsTheNextPageUntilThereIsNoneAndARowOpensItsHouse() {
        // The second page adds 2 houses to the first 4 and, as the next comment says, ends paging.
        assertEquals(Arrays.asList("故宫旁四合院整院", "国贸商务酒店大床房", "三里屯LOFT公寓", "海淀青年旅舍床位", "西城胡同民宿", "东城胡同农家院"), loadMore());
        // hasMore 0: no load-more footer any more.
        assertEquals(1 + 6, filtrate.mFiltrateXrv.getAdapter().getItemCount());
        // a row opens its own house
        Rows.of(filtrate.mFiltrateXrv).get(5).findViewById(R.id.home_lime_item_root).performClick();
        Intent house = shadowOf(filtrate).getNextStartedActivity();
        assertEquals(HouseProfileActivity.class.getName(), house.getComponent().getClassName());
        assertEquals("114", ((Params) house.getSerializableExtra("parames")).getId());
    }

    @Test
    public void loadMoreOfAHotCityFetchesItsNextPage() {
        City city = new City();
        city.setCode(131);
        city.setName("北京市");
        Params params = new Params();
        // Type 3 opens the list for a hot city from its City bean, with no search bean at all.
        params.setIntType(3);
        params.setCityBean(city);
        filtrate = Robolectric.buildActivity(FiltrateActivity.class, new Intent().putExtra("parames", params)).setup().get();
        Backend.await(() -> filtrate.mFiltrateXrv.getAdapter() != null);
        assertEquals(Arrays.asList("故宫旁四合院整院", "国贸商务酒店大床房", "海淀青年旅舍床位", "西城胡同民宿", "东城胡同农家院"), loadMore());
    }

    @Test
    public void aCategoryPagesAndSortsWithinItself() {
        Params params = new Params();
        params.setIntType(2);
        // Type 2 opens a category whose bean gives only its name and its comma separated room type
        // ids.
        params.setClassfyBean(new Gson().fromJson("{typeName: '民宿', roomTypeId: '2,3,8,9,10,12'}", ClassifyBean.class));
        filtrate = Robolectric.buildActivity(FiltrateActivity.class, new Intent().putExtra("parames", params)).setup().get();
        Backend.await(() -> filtrate.mFiltrateXrv.getAdapter() != null);
        assertEquals(Arrays.asList("故宫旁四合院整院", "西城胡同民宿", "徐家汇老洋房民宿", "灵隐山间客栈", "锦江河畔别墅", "东城胡同农家院"), loadMore());

        // dearest first, then the next page of that order
        tab(R.id.ll_filter);
        assertEquals(Arrays.asList("锦江河畔别墅", "故宫旁四合院整院", "徐家汇老洋房民宿", "东城胡同农家院"), after(() -> pick(R.id.lv_right, 1)));
        // Load-more continues in the chosen order, appending the rest of the category after the
        // first 4.
        assertEquals(Arrays.asList("锦江河畔别墅", "故宫旁四合院整院", "徐家汇老洋房民宿", "东城胡同农家院", "西城胡同民宿", "灵隐山间客栈"), loadMore());
    }

    @Test
    public void theLocateStartedWithTheListReportsItsFix() {
        // @Before opened the list with no location to be had
        assertEquals(filtrate.getString(R.string.location_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filterPanelNarrowsTheListAndAnEmptyResultShowsTheEmptyView() {
        tab(R.id.ll_sort);
        View bar = filtrate.findViewById(R.id.filrate_price_bar);
        // r is 12 dp in pixels; with w = 1000 px and density 2, r is 24 and the lift point is 24 +
        // 952 x 500 / 1200, about 420.7 px, so the touch starts at the right end of the track and
        // lifts five twelfths of the way along it.
        float r = 12 * bar.getResources().getDisplayMetrics().density, w = bar.getWidth();
        long t = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - r, 10, 0));
        bar.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, r + (w - 2 * r) * 500 / 1200, 10, 0));
        assertEquals(Arrays.asList("国贸商务酒店大床房", "海淀青年旅舍床位", "西城胡同民宿"), after(() -> filtrate.findViewById(R.id.filtrate_confirm).performClick()));

        tab(R.id.ll_sort);
        // Rent style 1 and facility 13 narrow the price result further; the facility cell is built
        // with getView and tapped directly, so the grid need not lay it out.
        pick(R.id.filtrate_rent_style, 1);
        ConfigChoiceGridView facilities = filtrate.findViewById(R.id.filtrate_config);
        facilities.getAdapter().getView(13, null, facilities).findViewById(R.id.config_root).performClick();
        assertEquals(Arrays.asList("国贸商务酒店大床房", "西城胡同民宿"), after(() -> filtrate.findViewById(R.id.filtrate_confirm).performClick()));

        tab(R.id.ll_sort);
        ViewGroup people = filtrate.findViewById(R.id.filtrate_people_count);
        // The people choice is tapped twice; earlier choices stay in the panel, so each confirm
        // narrows the list further, here to one house.
        people.getChildAt(2).performClick();
        people.getChildAt(2).performClick();
        assertEquals(Collections.singletonList("西城胡同民宿"), after(() -> filtrate.findViewById(R.id.filtrate_confirm).performClick()));

        tab(R.id.ll_sort);
        pick(R.id.filtrate_confirm_message, 1);
        // A choice that no house meets gives an empty list, which swaps the list for the empty
        // view.
        assertEquals(Collections.emptyList(), after(() -> filtrate.findViewById(R.id.filtrate_confirm).performClick()));
        assertEquals(View.VISIBLE, filtrate.xr_empty.getVisibility());
        assertEquals(View.GONE, filtrate.mFiltrateXrv.getVisibility());

        tab(R.id.ll_sort);
        // Reset clears the earlier choices, so only the two styles picked next apply and the list
        // shows again.
        filtrate.findViewById(R.id.filtrate_reset).performClick();
        pick(R.id.filtrate_house_style, 0);
        pick(R.id.filtrate_housing_style, 3);
        assertEquals(Collections.singletonList("国贸商务酒店大床房"), after(() -> filtrate.findViewById(R.id.filtrate_confirm).performClick()));
        assertEquals(View.GONE, filtrate.xr_empty.getVisibility());
    }
}
