/*
 * Walks one completed order through its detail screen. The order is created and forced to status
 * 9, a check-in photo is uploaded straight to the server over OkHttp, and the detail screen is
 * reached from the order list through openFromList. The test then checks the fields, opens both
 * photo actions, writes a review, and confirms the server moved the order to status 10 and lists
 * the comment. The second test makes the detail call fail and expects every action to answer with
 * the no-data toast.
 */
package com.vallavan.lime.activity;

import static com.vallavan.lime.activity.EditOrderActivityTest.addGuest;
import static com.vallavan.lime.activity.EditOrderActivityTest.fields;
import static com.vallavan.lime.activity.EditOrderActivityTest.idle;
import static com.vallavan.lime.activity.EditOrderActivityTest.next;
import static com.vallavan.lime.activity.MineOrderActivityTest.order;
import static com.vallavan.lime.activity.OrderDetailOnlineActivityTest.openFromList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonElement;
import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** J36 view a completed order, J42 its photos, J44 review the stay. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailCompleteActivityTest extends AppTest {

    @Test
    public void completedOrderShowsItsPhotosAndIsReviewed() throws Exception {
        String user = Backend.login("13912000036");
        String orderId = order(user, addGuest(user, "冯二"), "110", 250);
        // In the order list test, status 9 opens the complete-detail screen and shows the review
        // action.
        Backend.SERVER.setOrderStatus(orderId, 9);
        // a check-in photo taken during the stay
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("orderId", orderId)
                .addFormDataPart("orderImgType", "1")
                .addFormDataPart("file", "1.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build();
        // Posts a multipart form with orderId, orderImgType 1 and a three-byte JPEG part to the
        // upload path under the server's base URL. Try-with-resources closes the Response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(Backend.SERVER.url() + "aiwo/ms-appWeb/order/uploadImg").post(body).build()).execute()) {
            assertTrue(response.isSuccessful());
        }

        OrderDetailCompleteActivity detail = openFromList(Robolectric.buildActivity(MineOrderActivity.class).setup(), OrderDetailCompleteActivity.class);
        Backend.await(() -> "灵隐山间客栈".contentEquals(detail.mOrderDetailName.getText()));
        assertEquals(Backend.SERVER.order(orderId).get("orderNumber").getAsString(), detail.mOrderDetailOrderCode.getText().toString());
        assertEquals("冯二\n", OrderDetailOnlineActivityTest.texts(detail.mOrderDetailLlGuest));
        assertEquals(detail.getString(R.string.order_rule_2), detail.mEditOrderRuleText.getText().toString());
        assertEquals(View.VISIBLE, detail.mOrderDetailToEvaluate.getVisibility());

        // Only a type 1 photo was uploaded. Picture 2 gives the no-check-out-picture toast, while
        // picture 1 opens the photo screen.
        detail.mPicture2.performClick();
        Backend.await(() -> detail.getString(R.string.no_checke_out_pic).equals(ShadowToast.getTextOfLatestToast()));
        idle();
        detail.mPicture1.performClick();
        OrderHousePictureActivity pictures = next(detail, OrderHousePictureActivity.class);
        assertEquals(1, pictures.mGridelayout1.getChildCount());
        assertEquals(1, pictures.mGridelayout2.getChildCount());

        // J44: an empty review is refused; a written one shows among the house's reviews
        idle();
        detail.mOrderDetailToEvaluate.performClick();
        EditCommonActivity review = next(detail, EditCommonActivity.class);
        // A whitespace-only review counts as empty and is refused with the please-edit toast.
        review.mEditCommentEtContent.setText("  ");
        review.mEditCommentToIssue.performClick();
        assertEquals(review.getString(R.string.please_edit_comment_content), ShadowToast.getTextOfLatestToast());
        review.mEditCommentEtContent.setText("院子很安静");
        idle();
        review.mEditCommentToIssue.performClick();
        // The editor finishes once the review is accepted; await polls isFinishing until then.
        Backend.await(review::isFinishing);
        assertEquals(review.getString(R.string.do_commont_success), ShadowToast.getTextOfLatestToast());
        // Reviewing moves the order from status 9 to 10.
        assertEquals(10, Backend.SERVER.orderStatus(orderId));
        boolean shown = false;
        // Scans the house's review list from the server; shown becomes true if any entry's comment
        // matches.
        for (JsonElement e : Backend.SERVER.call("room/roomEvaluateListByRoomId", fields("roomId", "110")).getAsJsonArray("data")) {
            shown |= "院子很安静".equals(e.getAsJsonObject().get("comment").getAsString());
        }
        assertTrue(shown);

        idle();
        // Checked first, so it is the back icon that is shown to finish the screen.
        assertFalse(detail.isFinishing());
        detail.mOrderDetailIconBack.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void tapsAfterTheDetailFailedToLoadShowNoData() {
        String user = Backend.login("13912000028");
        // Status 8 also opens the complete-detail screen. Only the detail call fails, so the list
        // still loads and the row can be tapped.
        Backend.SERVER.setOrderStatus(order(user, addGuest(user, "蒋七"), "110", 265), 8);
        Backend.SERVER.fail("order/getOrderInfo");
        OrderDetailCompleteActivity detail = openFromList(Robolectric.buildActivity(MineOrderActivity.class).setup(), OrderDetailCompleteActivity.class);
        Backend.await(() -> "服务器错误（503）".equals(ShadowToast.getTextOfLatestToast()));
        // Each listed control should fall back to the no-data toast. idle runs before each click,
        // and the latest toast is read after each.
        for (View button : new View[]{detail.mOrderDetailLandlordConfirmDetail, detail.mEditOrderRuleText, detail.mOrderDetailCallLandlord,
                detail.mPicture1, detail.mPicture2, detail.mOrderDetailToEvaluate}) {
            idle();
            button.performClick();
            assertEquals(detail.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        }
    }
}
