/*
 * Robolectric tests of the article page: open() takes the first article of the server's Find list
 * for city 289, opens the page with it and waits for the page's loads. The tests then check the
 * web page it loads, the collect label against the user's collections on the server, and the share
 * sheet.
 */
package com.vallavan.lime.activity;

import static com.vallavan.lime.activity.MineListsTest.single;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.ArticalBean;
import com.vallavan.timolib.common.BaseConstancts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** J59 read an article, J60 collect / uncollect it, J61 share it. */
@RunWith(RobolectricTestRunner.class)
public class FindDetailsActivityTest extends AppTest {


    /** The article page as the Find list hands it over: the list's bean of article 302. */
    private static ActivityController<FindDetailsActivity> open() {
        ArticalBean bean = new Gson().fromJson(Backend.SERVER.call("find/getList", single("findCityId", "289"))
                .getAsJsonArray("data").get(0), ArticalBean.class);
        Params params = new Params();
        params.setArtical(bean);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindDetailsActivity.class).putExtra(BaseConstancts.PARAMES, params);
        ActivityController<FindDetailsActivity> controller = Robolectric.buildActivity(FindDetailsActivity.class, intent).setup();
        // the page loads its state on create and again on resume: let both answers come
        Backend.quiet();
        return controller;
    }

    /**
     * The user's collected articles as the server lists them, to check that collect taps reached
     * it.
     */
    private static JsonArray collected(String user) {
        return Backend.SERVER.call("find/getListByUserId", single("userId", user)).getAsJsonArray("data");
    }

    @Test
    public void articlePageIsTheServersH5PageWithTheUsersCollectionState() throws Exception {
        String user = Backend.login("13800000591");
        // The article is collected on the server before the page opens, so the page must show the
        // collected label.
        Map<String, String> fields = single("userId", user);
        fields.put("findId", "302");
        Backend.SERVER.call("find/updateCollectionStatus", fields);
        FindDetailsActivity activity = open().get();
        String url = shadowOf(activity.mWebview).getLastLoadedUrl();
        assertTrue(url, url.endsWith("h5/zxxq.html?cid=302"));
        // Opens the loaded URL itself to check that the page it serves holds the article's text.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("外滩夜景最佳观赏点"));
        }
        Backend.await(() -> activity.getString(R.string.has_enshine).equals(activity.mDoEnshrine.getText().toString()));
    }

    @Test
    public void aFailedCollectionStateLoadSaysSo() {
        Backend.login("13800000592");
        // Only the collection state request fails, and that failure shows the server error toast.
        Backend.SERVER.fail("find/info");
        open();
        assertEquals("服务器错误（503）", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectingNeedsLoginThenTogglesTheArticleInTheUsersCollections() {
        ActivityController<FindDetailsActivity> controller = open();
        FindDetailsActivity activity = controller.get();
        // Without a login, collect opens the login page instead.
        activity.mDoEnshrinewd.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        String user = Backend.login("13800000601");
        // Pausing and resuming after login reloads the collection state; collect is tapped only
        // once it is clickable again.
        controller.pause().resume();
        Backend.await(activity.mDoEnshrinewd::isClickable);
        activity.mDoEnshrinewd.performClick();
        Backend.await(() -> activity.getString(R.string.enshrine_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.has_enshine), activity.mDoEnshrine.getText().toString());
        assertEquals("302", collected(user).get(0).getAsJsonObject().get("findId").getAsString());

        // A second tap uncollects, leaving the user with no collections.
        activity.mDoEnshrinewd.performClick();
        Backend.await(() -> activity.getString(R.string.cancel_enshrine).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.enshine), activity.mDoEnshrine.getText().toString());
        assertEquals(0, collected(user).size());
    }

    @Test
    public void shareSheetOffersWeChatAndQqAndHandsOverToThePickedApp() {
        FindDetailsActivity activity = open().get();
        activity.findViewById(R.id.do_sharewd).performClick();
        ShadowAlertDialog sheet = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(R.string.onekeyshare_wechat), sheet.getItems()[0].toString());
        assertEquals(activity.getString(R.string.onekeyshare_qq), sheet.getItems()[1].toString());
        // The first item hands over to WeChat, which is not installed here, hence that toast.
        sheet.clickOnItem(0);
        Backend.await(() -> "Wechat app not installed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
