/*
 * Opens the Find tab of MainActivity and checks its article list: all articles first, then only
 * those of a city picked in CityPickerActivity, and a toast for a failing reload. The picker is
 * built from the intent MainActivity started, and its result is fed back by hand with
 * receiveResult, since Robolectric does not run that round trip itself. A second test destroys the
 * activity while the server is still holding its answers.
 */
package com.vallavan.lime.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.lime.activity.FindDetailsActivity;
import com.vallavan.lime.activity.MainActivity;
import com.vallavan.lime.citypicker.CityPickerActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.City;
import com.vallavan.timolib.common.BaseConstancts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J58 the Find tab lists the articles, all or by a city picked in the city picker; a row opens its article. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest extends AppTest {


    private static String title(RecyclerView list, int index) {
        // Adapter position 0 is not an article row, so article index i sits at position i + 1, and
        // the counts awaited below use the same offset: 1 + 4 means four articles. A holder not
        // yet laid out yields null.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index + 1);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.find_item_name)).getText().toString();
    }

    @Test
    public void findTabListsArticlesThenOnlyThePickedCitysAndARowOpensItsArticle() {
        Backend.SERVER.url();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_find).performClick();
        Backend.await(() -> main.findViewById(R.id.find_xrv) != null);
        final RecyclerView list = main.findViewById(R.id.find_xrv);
        final TextView city = main.findViewById(R.id.find_icon_country);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 + 4 && city.isClickable());
        assertEquals("外滩夜景最佳观赏点", title(list, 1));
        // Position 1 + 1 is the second article; tapping it must start FindDetailsActivity carrying
        // that article's id in its Params.
        list.findViewHolderForAdapterPosition(1 + 1).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FindDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("302", ((Params) started.getSerializableExtra(BaseConstancts.PARAMES)).getArtical().getFindId());

        city.performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        ListView cities = picker.findViewById(R.id.city_picker_list);
        // The city is found by name, so the test does not rely on where it sits in the picker's
        // list.
        int hangzhou = 0;
        while (!"杭州市".equals(((City) cities.getAdapter().getItem(hangzhou)).getName())) {
            hangzhou++;
        }
        cities.performItemClick(null, hangzhou, hangzhou);
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Backend.await(() -> list.getAdapter().getItemCount() == 1 + 1 && "西湖十景怎么玩".equals(title(list, 0)));
        assertEquals("杭州市", city.getText().toString());

        // a reload that fails says so
        Backend.SERVER.fail("find/getList");
        city.performClick();
        Intent again = shadowOf(main).getNextStartedActivity();
        // The picker is not rebuilt: its earlier result is replayed against the new request and
        // picks the same city again, so only the failed reload differs.
        shadowOf(main).receiveResult(again, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Backend.await(() -> "服务器错误（503）".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leavingBeforeTheListsAnswerDoesNotCrash() {
        Backend.SERVER.url();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.quiet();
        // the server holds its answers until the screen is gone
        synchronized (Backend.SERVER) {
            controller.get().findViewById(R.id.rb_find).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Pause, stop and destroy run while the server's monitor is held, so the screen is
            // gone before any answer reaches it; the test passes when nothing throws.
            controller.pause().stop().destroy();
        }
        Backend.quiet();
    }
}
