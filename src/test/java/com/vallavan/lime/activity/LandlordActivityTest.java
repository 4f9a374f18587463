/*
 * Robolectric tests cover the landlord page against the test backend: its header, its house list,
 * opening a house, and following the landlord. open builds the page for landlord 201 and waits
 * until the list has rows. Follow is tapped once while logged out, which must reach the login
 * screen, and then toggled after Backend.login. Each toggle is checked through the server's
 * careStatus, where 1 means followed and 0 not. logout clears the user after each test.
 */
package com.vallavan.lime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.lime.Rows;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.manager.AppInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J10 the landlord's page with his houses, J11 follow and unfollow him. */
@RunWith(RobolectricTestRunner.class)
public class LandlordActivityTest extends AppTest {

    @After
    public void logout() {
        AppInfo.getInstance().clearUser();
    }

    /** Opens landlord 201 as the house page does (the landlord id in the "parames" Params). */
    private LandlordActivity open() {
        Backend.SERVER.url();
        Params params = new Params();
        params.setLandlordId("201");
        LandlordActivity landlord = Robolectric.buildActivity(LandlordActivity.class, new Intent().putExtra("parames", params)).setup().get();
        // The adapter is set before the rows arrive, so both the adapter and a non-empty row list
        // are awaited.
        Backend.await(() -> landlord.mLandlordRv.getAdapter() != null && !Rows.of(landlord.mLandlordRv).isEmpty());
        return landlord;
    }

    @Test
    public void showsTheLandlordAndOpensHisHouse() {
        LandlordActivity landlord = open();
        RecyclerView.Adapter wrap = landlord.mLandlordRv.getAdapter();
        // A fresh holder of the item type at position 1 yields the header view, which already
        // carries the landlord's name and age.
        View header = wrap.createViewHolder(landlord.mLandlordRv, wrap.getItemViewType(1)).itemView;
        assertEquals("王建国", ((TextView) header.findViewById(R.id.landlord_name)).getText().toString());
        assertEquals("52岁", ((TextView) header.findViewById(R.id.landlord_age)).getText().toString());
        Map<String, String> query = new HashMap<>();
        query.put("landlordId", "201");
        // The follower count comes from the server, so the check holds whatever count earlier
        // follows left.
        String fans = Backend.SERVER.call("landlord/landlordBylandlordId", query).getAsJsonObject("data").get("fansNumber").getAsString();
        assertEquals("粉丝 " + fans, ((TextView) header.findViewById(R.id.landlord_fans)).getText().toString());
        List<View> rows = Rows.of(landlord.mLandlordRv);
        // The landlord's three houses are listed in this order.
        assertEquals(Arrays.asList("故宫旁四合院整院", "西城胡同民宿", "灵隐山间客栈"), Rows.texts(rows, R.id.landlord_house_item_name));

        // Tapping the second house opens the house page for room 105.
        rows.get(1).findViewById(R.id.landlord_house_item_root).performClick();
        Intent next = shadowOf(landlord).getNextStartedActivity();
        assertEquals(HouseProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("105", ((Params) next.getSerializableExtra("parames")).getId());
    }

    @Test
    public void followNeedsLoginThenTogglesOnTheServer() {
        // The first page is opened logged out, so follow leads to the login screen.
        LandlordActivity logged = open();
        logged.mLandlordIconAttention.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(logged).getNextStartedActivity().getComponent().getClassName());

        Map<String, String> ask = new HashMap<>();
        ask.put("userId", Backend.login("13800001103"));
        ask.put("landlordId", "201");
        // The page is opened again after logging in, so it loads with the user.
        LandlordActivity landlord = open();
        // Idled so the click guard lets the follow tap through.
        shadowOf(Looper.getMainLooper()).idle();
        landlord.mLandlordIconAttention.performClick();
        Backend.await(() -> landlord.getString(R.string.attention_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Backend.SERVER.call("landlord/careStatus", ask).get("data").getAsInt());
        shadowOf(Looper.getMainLooper()).idle();
        landlord.mLandlordIconAttention.performClick();
        Backend.await(() -> landlord.getString(R.string.attention_cancel_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Backend.SERVER.call("landlord/careStatus", ask).get("data").getAsInt());
    }

    @Test
    public void aFailedFollowLeavesTheIconToTapAgain() {
        Map<String, String> ask = new HashMap<>();
        ask.put("userId", Backend.login("13800001104"));
        ask.put("landlordId", "201");
        LandlordActivity landlord = open();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the follow call fails, so the app shows the server's 503 error as a toast.
        Backend.SERVER.fail("landlord/saveUserCare");
        landlord.mLandlordIconAttention.performClick();
        Backend.await(() -> "服务器错误（503）".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(landlord.mLandlordIconAttention.isClickable());

        // fail() with no path lets calls succeed again, as the next follow shows.
        Backend.SERVER.fail();
        landlord.mLandlordIconAttention.performClick();
        Backend.await(() -> landlord.getString(R.string.attention_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Backend.SERVER.call("landlord/careStatus", ask).get("data").getAsInt());
    }

    @Test
    public void followBeforeTheLandlordLoadsDoesNothing() {
        Backend.login("13800001105");
        // The landlord record fails to load, so the follow tap has nothing to act on.
        Backend.SERVER.fail("landlord/landlordBylandlordId");
        Params params = new Params();
        params.setLandlordId("201");
        LandlordActivity landlord = Robolectric.buildActivity(LandlordActivity.class, new Intent().putExtra("parames", params)).setup().get();
        Backend.quiet();
        landlord.mLandlordIconAttention.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no landlord loaded, the follow icon must stay tappable.
        assertTrue(landlord.mLandlordIconAttention.isClickable());
    }
}
