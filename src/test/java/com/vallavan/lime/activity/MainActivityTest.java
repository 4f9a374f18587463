package com.vallavan.lime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.lime.Rows;
import com.vallavan.timolib.base.Params;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** J1 the first tab's house list, J3 a hot city's houses. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    private MainActivity activity;
    private ListView list;

    @Before
    public void start() {
        Backend.SERVER.url();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.lv_listview);
        Backend.await(() -> houses() == 4);
    }

    /** Rows in the list besides its two headers (own refresh header, search form) and its footer. */
    private int houses() {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - 3;
    }

    private List<String> names() {
        return Rows.texts(Rows.of(list), R.id.home_apartment_item_name);
    }

    /** The search form, hot cities and categories: the list's header after the list's own refresh header. */
    private View header() {
        return ((HeaderViewListAdapter) list.getAdapter()).getView(1, null, list);
    }

    /** A finger drag on the list; the list waits two seconds before it loads. */
    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void firstTabLoadsCategoriesPagesRefreshesAndOpensTheTappedHouse() {
        assertTrue(activity.mRbMain.isChecked());
        View header = header();
        assertEquals("酒店", ((TextView) header.findViewById(R.id.rb_whole)).getText().toString());
        assertEquals("公寓", ((TextView) header.findViewById(R.id.rb_confirmed)).getText().toString());
        assertEquals(Arrays.asList("国贸商务酒店大床房", "海淀青年旅舍床位", "外滩江景酒店", "西湖边度假酒店"), names());

        // Load more at the bottom appends page 2, the last one.
        for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(300);
        }
        drag(400, 100);
        Backend.await(() -> houses() == 5);
        assertEquals("武侯祠快捷酒店", names().get(4));

        // Pull to refresh at the top reloads page 1 alone.
        for (int i = 0; i < 20 && list.getChildAt(0).getTop() < 0; i++) {
            list.scrollListBy(-300);
        }
        drag(100, 400);
        Backend.await(() -> houses() == 4);

        header.findViewById(R.id.rb_confirmed).performClick();
        Backend.await(() -> houses() == 3);
        assertEquals(Arrays.asList("三里屯LOFT公寓", "陆家嘴服务式公寓", "宽窄巷子公寓"), names());

        // The second row (list position 3, after two header views) opens the second house.
        list.performItemClick(Rows.of(list).get(1), 3, 3);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("107", ((Params) next.getSerializableExtra("parames")).getId());
    }

    @Test
    public void hotCityOpensTheCitysHouses() {
        RecyclerView cities = header().findViewById(R.id.home_hot_city_rv);
        Backend.await(() -> cities.getAdapter() != null);
        List<View> rows = Rows.of(cities);
        assertEquals(Arrays.asList("北京市", "上海市", "杭州市", "成都市"), Rows.texts(rows, R.id.home_hot_city_item_name));

        rows.get(1).findViewById(R.id.home_hot_city_item_root).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        FiltrateActivity filtrate = Robolectric.buildActivity(FiltrateActivity.class, next).setup().get();
        RecyclerView houses = filtrate.findViewById(R.id.filtrate_xrv);
        Backend.await(() -> houses.getAdapter() != null);
        // "All types" on this screen is types 1..12, so the serviced flat (type 13) is not among them.
        assertEquals(Arrays.asList("外滩江景酒店", "徐家汇老洋房民宿"), Rows.texts(Rows.of(houses), R.id.home_lime_item_name));
        assertEquals("上海市", filtrate.mFiltrateAddress.getText().toString());
    }
}
