/*
 * Robolectric tests drive the house detail screen against the test backend. Before each test the
 * screen is opened on house 101 with no user logged in. Each test taps a view and checks one of
 * three things: the screen the tap starts, the dialog or toast it shows, or what the server
 * reports afterwards. The next helper rebuilds a started screen from its launch intent. Actions
 * that need a login are tapped once while logged out, which must lead to the login screen, and
 * again after Backend.login. When a view is tapped twice on one screen, the main looper is idled
 * first so the second tap is not swallowed.
 */
package com.vallavan.lime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.lime.Rows;
import com.vallavan.lime.map.MapGeoCoderActivity;
import com.vallavan.lime.map.MapSearchActivity;
import com.vallavan.timolib.activity.ImageActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.manager.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** J5 the house page, J6 collect, J7 share, J8 call, J9 reviews, J12 map and nearby, J13 gallery, J14 introduction, J15 rules. */
@RunWith(RobolectricTestRunner.class)
public class HouseProfileActivityTest extends AppTest {

    /**
     * The screen under test, rebuilt by open before each test. A test that needs a house that
     * fails to load builds its own instance instead.
     */
    private HouseProfileActivity house;

    /** Opens house 101 as a house row does (the room id in the "parames" Params). */
    @Before
    public void open() {
        Backend.SERVER.url();
        // Starts each test logged out, so the first tap on collect, call or follow leads to the
        // login screen.
        AppInfo.getInstance().clearUser();
        Params params = new Params();
        params.setId("101");
        // setup drives the activity through create, start and resume before returning it, so both
        // page loads have been sent by the time the wait below begins.
        house = Robolectric.buildActivity(HouseProfileActivity.class,
                new Intent().putExtra("parames", params)).setup().get();
        // The landlord name is filled in only from the server's house record, so its expected text
        // marks the first answer as arrived.
        Backend.await(() -> house.mHouseUserName.getText().toString().equals("王建国"));
        // the house page loads on create and again on resume: let both answers come
        Backend.quiet();
    }

    /** Also lets ButterKnife's click guard, which re-arms on the main looper, re-arm for the next test. */
    @After
    public void logout() {
        // Whatever user a test logged in, none is left for the next test.
        AppInfo.getInstance().clearUser();
    }

    /** Clicks view and returns the screen it starts, built from the started intent. */
    private <T extends android.app.Activity> T next(View view, Class<T> screen) {
        // Idling first lets an earlier click on the same screen stop blocking this one.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // getNextStartedActivity takes the oldest launch not yet read, so each call sees exactly
        // one started screen. If the tap started nothing it returns null, and the next line fails.
        Intent intent = shadowOf(house).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the target from the very intent the house sent means its extras reach it as
        // they would in the app.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void showsTheHouseWithGalleryIntroductionRulesAndReviews() {
        // The house record is read straight from the server, so the grade check uses whatever
        // score is stored rather than a fixed number.
        JsonObject bean = Backend.SERVER.call("room/getRoomByRoomId", Collections.singletonMap("roomId", "101")).getAsJsonObject("data");
        assertEquals("故宫旁四合院整院", house.mHouseHouseName.getText().toString());
        assertEquals("880", house.mHousePrice.getText().toString());
        // The grade is the server's score with 分 appended; a score of 4.5, for example, would read
        // 4.5分.
        assertEquals(bean.get("evaluateScore").getAsString() + "分", house.mHouseGrade.getText().toString());
        assertEquals("2人评价", house.mHouseGradePeoples.getText().toString());
        assertEquals("北京市东城区景山前街8号", house.mHouseHouseAddress.getText().toString());
        assertTrue(house.mHouseHouseIntroduction.getText().toString().startsWith("四合院 120㎡ "));
        // Only five facility items show at first. Tapping the more button lays out all fourteen
        // the house has.
        assertEquals(5, house.mHouseConfig.getChildCount());
        house.mHouseMoreConfig.performClick();
        assertEquals(14, house.mHouseConfig.getChildCount());

        ImageActivity gallery = next(house.mHouseTitlePic, ImageActivity.class);
        // The content frame's first child is the image screen's own layout. Its first child is the
        // pager, which holds one page per house photo.
        ViewGroup root = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, ((ViewPager) root.getChildAt(0)).getAdapter().getCount());

        HouseIntoductionDialogActivity introduction = next(house.mHouseToHouseIntroduction, HouseIntoductionDialogActivity.class);
        assertEquals("故宫旁四合院整院", ((TextView) introduction.findViewById(R.id.house_introduction_name)).getText().toString());
        // Rows.of yields the list's row views; the introduction lists two beds for this house.
        assertEquals(2, Rows.of((RecyclerView) introduction.findViewById(R.id.house_introduction_beds)).size());

        // Idled so the rules tap is not blocked by the click that opened the introduction.
        shadowOf(Looper.getMainLooper()).idle();
        house.mHouseReserveNeedKnow.performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("线下收取押金500元", ((TextView) rules.findViewById(R.id.pledge_description)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        house.mHouseReimburseNeedKnow.performClick();
        // The refund note must be a new dialog that is still showing, not the rules dialog reused.
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() != rules);

        CommentActivity reviews = next(house.mHouseToGrade, CommentActivity.class);
        RecyclerView list = reviews.findViewById(R.id.comment_xrv);
        // The review list gets its adapter only when the server's answer arrives, so the rows are
        // counted after that.
        Backend.await(() -> list.getAdapter() != null);
        assertEquals(2, Rows.of(list).size());
        // The write-a-review entry stays hidden on the list opened from the house page.
        assertEquals(View.GONE, reviews.mCommentToComment.getVisibility());
    }

    @Test
    public void collectNeedsLoginThenTogglesOnTheServer() {
        // Logged out, collect opens the login screen instead of calling the server.
        house.mHouseAttention.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(house).getNextStartedActivity().getComponent().getClassName());

        // Backend.login logs this phone's user in and returns the user id used in the status
        // query.
        String userId = Backend.login("13800001101");
        java.util.Map<String, String> ask = new java.util.HashMap<>();
        ask.put("userId", userId);
        ask.put("roomId", "101");
        // Idled so the click guard from the first tap lets this one through.
        shadowOf(Looper.getMainLooper()).idle();
        house.mHouseAttention.performClick();
        Backend.await(() -> house.getString(R.string.has_enshine).equals(ShadowToast.getTextOfLatestToast()));
        // The server's collectionStatus reads 1 while the house is collected and 0 once it is not.
        assertEquals(1, Backend.SERVER.call("room/collectionStatus", ask).get("data").getAsInt());
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap on a collected house cancels the collection.
        house.mHouseAttention.performClick();
        Backend.await(() -> house.getString(R.string.has_cancel_enshrine).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Backend.SERVER.call("room/collectionStatus", ask).get("data").getAsInt());
    }

    @Test
    public void aFailedCollectShowsTheHouseUncollectedAndTapsAgain() {
        java.util.Map<String, String> ask = new java.util.HashMap<>();
        ask.put("userId", Backend.login("13800001104"));
        ask.put("roomId", "101");
        shadowOf(Looper.getMainLooper()).idle();
        // Only the collect call fails, so the app shows the server's 503 error as a toast.
        Backend.SERVER.fail("room/saveUserCollection");
        house.mHouseAttention.performClick();
        Backend.await(() -> "服务器错误（503）".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the icon must stay tappable and must not show as collected.
        assertTrue(house.mHouseAttention.isClickable());
        // not the collected icon (the uncollected one follows the title bar's colour)
        assertNotEquals(R.drawable.icon_attention_selected, shadowOf(house.mHouseAttention.getDrawable()).getCreatedFromResId());

        // fail() with no path lets calls succeed again, as the following successful collect shows.
        Backend.SERVER.fail();
        shadowOf(Looper.getMainLooper()).idle();
        house.mHouseAttention.performClick();
        Backend.await(() -> house.getString(R.string.has_enshine).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Backend.SERVER.call("room/collectionStatus", ask).get("data").getAsInt());
    }

    @Test
    public void tapsBeforeTheHouseLoadsStartNothing() {
        Backend.login("13800001105");
        // The house record fails to load, so this screen has no data behind it.
        Backend.SERVER.fail("room/getRoomByRoomId");
        Params params = new Params();
        params.setId("102");
        HouseProfileActivity empty = Robolectric.buildActivity(HouseProfileActivity.class,
                new Intent().putExtra("parames", params)).setup().get();
        Backend.quiet();
        // Share, call and collect are each tapped with the looper idled between taps. None may
        // open a dialog, and collect must stay tappable.
        for (View view : Arrays.asList(empty.mHouseIconShare, empty.mHouseToCall, empty.mHouseAttention)) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Robolectric keeps no dialog from earlier tests, so null means no tap here opened one.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(empty.mHouseAttention.isClickable());
        // Both notes, lacking data, answer with the no_data toast.
        empty.mHouseReserveNeedKnow.performClick();
        assertEquals(empty.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the toast record means the next no_data toast must come from the refund tap,
        // not one left over from the rules tap.
        ShadowToast.reset();
        empty.mHouseReimburseNeedKnow.performClick();
        assertEquals(empty.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSheetAndCallingTheLandlord() {
        house.mHouseIconShare.performClick();
        // The share sheet lists two platforms.
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        ListView platforms = share.getListView();
        assertEquals(2, platforms.getCount());
        // Choosing the first platform ends in a toast saying WeChat is not installed, since the
        // test device has no such app.
        platforms.performItemClick(null, 0, 0);
        Backend.await(() -> "Wechat app not installed".equals(ShadowToast.getTextOfLatestToast()));

        house.mHouseToCall.performClick();
        // Calling the landlord also needs a login, so the first tap opens the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(house).getNextStartedActivity().getComponent().getClassName());
        Backend.login("13800001102");
        shadowOf(Looper.getMainLooper()).idle();
        house.mHouseToCall.performClick();
        // The call is confirmed through the positive button of the dialog shown after login.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(house).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the landlord's phone as a tel: URI.
        assertEquals("tel:13900000201", dial.getData().toString());
    }

    @Test
    public void mapAndNearbyPlacesAroundTheHouse() {
        MapGeoCoderActivity map = next(house.findViewById(R.id.map_click_view), MapGeoCoderActivity.class);
        ArrayList<View> marker = new ArrayList<>();
        // The map view shows the house position as text with five decimals, and exactly one such
        // view must match.
        map.findViewById(R.id.map_view).findViewsWithText(marker, "● 39.93000, 116.40500", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, marker.size());
        // A positive height shows the map was laid out, not left collapsed.
        assertTrue(map.findViewById(R.id.map_view).getHeight() > 0);

        MapSearchActivity scenery = next(house.mHouseScenery, MapSearchActivity.class);
        ListView places = scenery.findViewById(R.id.map_search_list);
        // The place list gets its adapter only when the search answer arrives.
        Backend.await(() -> places.getAdapter() != null);
        assertTrue(places.getHeight() > 0);
        // Wrapping the first item in a list compares it as a single-entry list.
        assertEquals(Arrays.asList("故宫博物院"), Arrays.asList(places.getAdapter().getItem(0)));
        assertEquals(1, places.getAdapter().getCount());

        MapSearchActivity parking = next(house.mHousePark, MapSearchActivity.class);
        ListView lots = parking.findViewById(R.id.map_search_list);
        Backend.await(() -> lots.getAdapter() != null);
        assertEquals(Arrays.asList("故宫东门停车场"), Arrays.asList(lots.getAdapter().getItem(0)));

        // the 国贸 house, as its page would send it, has no supermarket within 2 km
        Params far = new Params();
        // The supermarket label is the search keyword; the coordinates place the search away from
        // house 101.
        far.setParamsData(house.getString(R.string.supermarket));
        far.setLatitude("39.913");
        far.setLongitude("116.462");
        MapSearchActivity none = Robolectric.buildActivity(MapSearchActivity.class, new Intent().putExtra("parames", far)).setup().get();
        Backend.await(() -> ((ListView) none.findViewById(R.id.map_search_list)).getAdapter() != null);
        // When the search finds no place, the screen still sets an adapter and shows the
        // map_search_empty toast.
        assertEquals(none.getString(R.string.map_search_empty), ShadowToast.getTextOfLatestToast());
    }
}
