/*
 * Drives the collections and followed-landlord screens against the test backend. Each test logs a
 * user in, switches items on for that user through direct server calls, then builds the activity.
 * It waits for the expected row text, taps rows and reads the Params that each tap put into the
 * next started intent. The row and text helpers give null while a row is not yet laid out, so they
 * can sit inside await conditions that are polled until true. The failure test marks one server
 * path as failing before the screen is built and expects the articles tab to load normally
 * afterwards.
 */
package com.vallavan.lime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.common.BaseConstancts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** J47 my collections (houses, articles) and J48 followed landlords: each row opens its own item. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest extends AppTest {

    /** The row of the index-th item: the list puts the refresh slot before the items. */
    static View row(RecyclerView list, int index) {
        // Adapter positions are one ahead of the item index because of the refresh slot, so item 0
        // sits at position 1. findViewHolderForAdapterPosition gives null when that position has
        // no laid-out holder, and that null is passed on as the row.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index + 1);
        return holder == null ? null : holder.itemView;
    }

    static String text(View row, int id) {
        // A null row yields null text, so an await condition that compares a constant with this
        // value through equals stays false, rather than throwing, until the row exists.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Sends the state field as "0" and requires status 0 in the server's reply, so the collection
     * or follow exists before the screen loads.
     */
    private static void turnOn(String path, String userId, String idName, String id, String stateName) {
        Map<String, String> fields = new HashMap<>();
        fields.put("userId", userId);
        fields.put(idName, id);
        fields.put(stateName, "0");
        assertEquals(0, Backend.SERVER.call(path, fields).get("status").getAsInt());
    }

    private static Params started(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity takes the intent off Robolectric's queue of started intents, so
        // each tap must be followed by exactly one call to this helper.
        return (Params) intent.getSerializableExtra(BaseConstancts.PARAMES);
    }


    @Test
    public void collectionsListHousesThenArticlesAndEachRowOpensItsOwnPage() {
        String user = Backend.login("13800000471");
        turnOn("room/saveUserCollection", user, "roomId", "101", "collectionStatus");
        turnOn("room/saveUserCollection", user, "roomId", "103", "collectionStatus");
        turnOn("find/updateCollectionStatus", user, "findId", "301", "findCollectionStatus");
        turnOn("find/updateCollectionStatus", user, "findId", "302", "findCollectionStatus");
        final MineEnshrineActivity activity = Robolectric.buildActivity(MineEnshrineActivity.class).setup().get();
        final RecyclerView list = activity.mMineEnshrineXrv;

        // Waiting for the second house's name means both collected houses are bound. The click and
        // id check below expect house 103 second and the other house first.
        Backend.await(() -> "三里屯LOFT公寓".equals(text(row(list, 1), R.id.item_mine_enshrine_name)));
        // the list loads on create and again on resume: both answers come before the tab switch
        Backend.quiet();
        assertEquals("故宫旁四合院整院", text(row(list, 0), R.id.item_mine_enshrine_name));
        row(list, 1).performClick();
        assertEquals("103", started(activity).getId());

        // Switching to the articles tab makes the hotel tab unclickable, which the next assertion
        // checks. The list then reloads with collected articles, so the wait targets the second
        // article row instead of the old house row.
        activity.mDoArtical.performClick();
        assertFalse(activity.mDoHotel.isClickable());
        Backend.await(() -> "外滩夜景最佳观赏点".equals(text(row(list, 1), R.id.item_mine_enshrine_name)));
        row(list, 1).performClick();
        // Article rows carry their data in Params.getArtical, unlike house rows, whose id is in
        // getId.
        assertEquals("302", started(activity).getArtical().getFindId());
        row(list, 0).performClick();
        assertEquals("故宫一日游攻略", started(activity).getArtical().getFindTitle());
    }

    @Test
    public void aFailedCollectionsLoadSaysSoAndTheArticlesTabStillOpens() {
        String user = Backend.login("13800000472");
        turnOn("find/updateCollectionStatus", user, "findId", "302", "findCollectionStatus");
        // Only the collection list path fails, so the collection call above succeeded and the
        // article stays collected.
        Backend.SERVER.fail("user/collection");
        MineEnshrineActivity activity = Robolectric.buildActivity(MineEnshrineActivity.class).setup().get();
        // The 503 text is the toast shown for the failed load.
        Backend.await(() -> "服务器错误（503）".equals(ShadowToast.getTextOfLatestToast()));
        Backend.quiet();
        Backend.SERVER.fail();
        // Even after a failed load, the articles tab stays clickable and loads its row at index 0.
        assertTrue(activity.mDoArtical.isClickable());
        activity.mDoArtical.performClick();
        Backend.await(() -> "外滩夜景最佳观赏点".equals(text(row(activity.mMineEnshrineXrv, 0), R.id.item_mine_enshrine_name)));
    }

    @Test
    public void followedLandlordsRowOpensThatLandlord() {
        String user = Backend.login("13800000481");
        turnOn("landlord/saveUserCare", user, "landlordId", "201", "careStatus");
        turnOn("landlord/saveUserCare", user, "landlordId", "203", "careStatus");
        MineAttentionActivity activity = Robolectric.buildActivity(MineAttentionActivity.class).setup().get();
        final RecyclerView list = activity.mMineAttentionXrv;

        // A non-null second row is enough to wait for, because the expected name is read from the
        // server rather than fixed in the test.
        Backend.await(() -> row(list, 1) != null);
        row(list, 1).performClick();
        Params params = started(activity);
        assertEquals("203", params.getLandlordId());
        // The expected nickname comes from the landlord-by-id call for 203, so the row is checked
        // against whatever name the server holds.
        assertEquals(Backend.SERVER.call("landlord/landlordBylandlordId", single("landlordId", "203"))
                .getAsJsonObject("data").get("landlordNickName").getAsString(), text(row(list, 1), R.id.item_mine_attention_name));
    }

    /**
     * Builds a one-field form map for server calls.
     */
    static Map<String, String> single(String name, String value) {
        Map<String, String> fields = new HashMap<>();
        fields.put(name, value);
        return fields;
    }
}
