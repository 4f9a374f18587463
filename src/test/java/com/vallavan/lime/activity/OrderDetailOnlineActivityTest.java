/*
 * Drives the online order detail through the states the server reports for one order, which each
 * test sets with setOrderStatus before opening the order from MineOrderActivity's list. The states
 * covered are a pending order that is cancelled, a status-4 order that unlocks, navigates and is
 * refunded, and a status-5 order that uploads check-in photos and then checks out. Device results
 * such as location, lock answer and camera image are passed through system properties, which
 * clearDeviceInput removes after each test. Refund and check-out dialogs are confirmed through
 * confirmByRule only after they show the order's rule text.
 */
package com.vallavan.lime.activity;

import static com.vallavan.lime.activity.EditOrderActivityTest.addGuest;
import static com.vallavan.lime.activity.EditOrderActivityTest.deliver;
import static com.vallavan.lime.activity.EditOrderActivityTest.idle;
import static com.vallavan.lime.activity.EditOrderActivityTest.next;
import static com.vallavan.lime.activity.MineOrderActivityTest.order;
import static com.vallavan.lime.activity.MineOrderActivityTest.row;
import static com.vallavan.lime.activity.MineOrderActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** J35 view an order, J39 cancel it, J40 refund / check out, J41 and J42 order photos, J43 navigation, J46 unlock. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailOnlineActivityTest extends AppTest {

    /**
     * These properties are set in some tests only; clearing them keeps a lock, location or camera
     * value from reaching a later test.
     */
    @After
    public void clearDeviceInput() {
        System.clearProperty("lime.location");
        System.clearProperty("lime.lock.result");
        System.clearProperty("lime.camera.image");
    }

    /** The user's only order opened from the order list, as its row opens it. */
    static <T extends android.app.Activity> T openFromList(ActivityController<MineOrderActivity> list, Class<T> type) {
        Backend.await(() -> rows(list.get().mMineOrderXrv) == 1);
        row(list.get().mMineOrderXrv, 0).performClick();
        return next(list.get(), type);
    }

    /**
     * Collects the text of every TextView under the view, depth first, each followed by a newline;
     * a group of two TextViews "a" and "b" gives "a\nb\n", and any other view gives "".
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Taps the confirm button of the refund / check-out dialog once it shows the text of the order's rule. */
    private static void confirmByRule(String rule) {
        // Idling first lets the dialog appear. The assertion message is the dialog's full text, so
        // a failed match shows what the dialog actually said.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()), texts(dialog.getWindow().getDecorView()).contains(rule));
        dialog.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void pendingOrderShowsItsDetailAndIsCancelledAfterConfirm() {
        String user = Backend.login("13912000039");
        String orderId = order(user, addGuest(user, "周九"), "105", 240);
        ActivityController<MineOrderActivity> list = Robolectric.buildActivity(MineOrderActivity.class).setup();
        OrderDetailOnlineActivity detail = openFromList(list, OrderDetailOnlineActivity.class);
        JsonObject order = Backend.SERVER.order(orderId);
        // The detail loads asynchronously, so the other fields are checked only after the status
        // text has arrived.
        Backend.await(() -> "待确认".contentEquals(detail.mConfirmMessage.getText()));
        assertEquals("西城胡同民宿", detail.mOrderDetailName.getText().toString());
        // Price, check-in time and order number are compared against the server's own order JSON
        // rather than fixed values.
        assertEquals(order.get("payMoney").getAsString(), detail.mOrderDetailPrice.getText().toString());
        assertEquals(order.get("inTime").getAsString(), detail.mOrderDetailTimeCheckIn.getText().toString());
        assertEquals(order.get("orderNumber").getAsString(), detail.mOrderDetailOrderCode.getText().toString());
        assertEquals("周九\n", texts(detail.mOrderDetailLlGuest));
        assertEquals(detail.getString(R.string.order_rule_3), detail.mRule.getText().toString());
        // The Bluetooth unlock row stays hidden for this pending order, whereas the status-4 test
        // below expects it visible.
        assertEquals(View.GONE, detail.ll_Bluetooth.getVisibility());

        detail.mOrderDetailOnlineCancelOrder.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(detail.getString(R.string.order_cancel_confirm), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.await(detail::isFinishing);
        assertEquals(3, Backend.SERVER.orderStatus(orderId));
        assertEquals(detail.getString(R.string.order_cancel_success), ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the list makes it reload, so its only row shows the cancelled state
        // before the order is reopened.
        list.pause().resume();
        Backend.await(() -> "已取消".equals(MineOrderActivityTest.text(row(list.get().mMineOrderXrv, 0), R.id.item_mine_order_status)));
        OrderDetailOnlineActivity closed = openFromList(list, OrderDetailOnlineActivity.class);
        Backend.await(() -> closed.getString(R.string.has_cancel).contentEquals(closed.mOrderDetailOnlineCancelOrder.getText()));
        closed.mOrderDetailOnlineIconBack.performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void paidOrderUnlocksNavigatesAndIsRefundedByItsRule() {
        String user = Backend.login("13912000040");
        String orderId = order(user, addGuest(user, "吴十"), "102", 243);
        // Setting status 4 before opening is what makes the detail show the appeal-refund button
        // and the Bluetooth row.
        Backend.SERVER.setOrderStatus(orderId, 4);
        OrderDetailOnlineActivity detail = openFromList(Robolectric.buildActivity(MineOrderActivity.class).setup(), OrderDetailOnlineActivity.class);
        Backend.await(() -> detail.getString(R.string.appeal_refund).contentEquals(detail.mOrderDetailOnlineCancelOrder.getText()));
        assertEquals(View.VISIBLE, detail.ll_Bluetooth.getVisibility());
        assertEquals("入住当天14:00后可在订单中使用电子钥匙", detail.mHouseTips.getText().toString());

        // J46: the lock stand-in answers code 0 (opened)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        System.setProperty("lime.lock.result", "0");
        detail.btBluetoothkaisuo.performClick();
        Backend.await(() -> "开锁成功".equals(ShadowToast.getTextOfLatestToast()));

        // J43: a location fix, then the navigation stand-in reports the map app absent
        System.setProperty("lime.location", "39.91,116.40,北京,131,北京市东城区");
        idle();
        detail.mOrderDetailOnlineNavigation.performClick();
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && detail.getString(R.string.install_baidu).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));

        // The appeal-refund button opens a dialog that must contain rule one; confirming it leaves
        // the order at server status 11.
        idle();
        detail.mOrderDetailOnlineCancelOrder.performClick();
        confirmByRule("退订规则一");
        Backend.await(detail::isFinishing);
        assertEquals(11, Backend.SERVER.orderStatus(orderId));
        assertEquals(detail.getString(R.string.has_appeal_refund), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapsAfterTheDetailFailedToLoadShowNoData() {
        String user = Backend.login("13912000005");
        order(user, addGuest(user, "王五"), "105", 259);
        // As in the pay screen test, failing the detail load turns every button below into a
        // no_data toast.
        Backend.SERVER.fail("order/getOrderInfo");
        OrderDetailOnlineActivity detail = openFromList(Robolectric.buildActivity(MineOrderActivity.class).setup(), OrderDetailOnlineActivity.class);
        Backend.await(() -> "服务器错误（503）".equals(ShadowToast.getTextOfLatestToast()));
        for (View button : new View[]{detail.mOrderDetailOnlineCancelOrder, detail.mRule, detail.mOrderDetailOnlineCallLandlord,
                detail.mOrderDetailLandlordConfirmDetail, detail.btBluetoothkaisuo}) {
            idle();
            button.performClick();
            assertEquals(detail.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void unlockingAgainAfterTurningBluetoothOnIsNotRefused() {
        String user = Backend.login("13912000064");
        String orderId = order(user, addGuest(user, "冯六"), "102", 262);
        Backend.SERVER.setOrderStatus(orderId, 4);
        OrderDetailOnlineActivity detail = openFromList(Robolectric.buildActivity(MineOrderActivity.class).setup(), OrderDetailOnlineActivity.class);
        Backend.await(() -> detail.ll_Bluetooth.getVisibility() == View.VISIBLE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        detail.btBluetoothkaisuo.performClick();
        assertEquals("请确认打开蓝牙后，再次点击开锁", ShadowToast.getTextOfLatestToast());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        System.setProperty("lime.lock.result", "0");
        idle();
        detail.btBluetoothkaisuo.performClick();
        Backend.await(() -> "开锁成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void checkedInOrderUploadsAndShowsPhotosThenChecksOut() throws Exception {
        String user = Backend.login("13912000041");
        String orderId = order(user, addGuest(user, "郑一"), "101", 246);
        // Status 5 makes the photo entry mTakePicture1 visible and sets the main button to
        // check_in_now.
        Backend.SERVER.setOrderStatus(orderId, 5);
        OrderDetailOnlineActivity detail = openFromList(Robolectric.buildActivity(MineOrderActivity.class).setup(), OrderDetailOnlineActivity.class);
        Backend.await(() -> detail.mTakePicture1.getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(R.string.check_in_now), detail.mOrderDetailOnlineCancelOrder.getText().toString());

        // J41: one photo per reference photo of the room, from the camera stand-in
        detail.mTakePicture1.performClick();
        UploadPictureActivity upload = next(detail, UploadPictureActivity.class);
        // The upload screen shows one slot per reference photo of the room, two here. Completing
        // with no photo is refused with upload_pic_limit_1.
        Backend.await(() -> upload.mGridelayout2.getChildCount() == 2);
        upload.mComplete.performClick();
        assertEquals(upload.getString(R.string.upload_pic_limit_1), ShadowToast.getTextOfLatestToast());
        // Five bytes starting with FF D8, the JPEG start marker; the later length check of 5
        // compares against this file.
        File photo = File.createTempFile("checkin", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        System.setProperty("lime.camera.image", photo.getPath());
        // Storage, audio and camera permissions are granted before the slots are tapped, which the
        // camera launches below rely on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Each slot tap starts the camera screen, and deliver hands its result back to upload.
        // After the first photo, completing is refused with upload_pic_limit_2, so every slot must
        // be filled.
        for (int i = 0; i < 2; i++) {
            upload.mGridelayout2.getChildAt(i).findViewById(R.id.pic).performClick();
            Intent camera = shadowOf(upload).peekNextStartedActivity();
            deliver(upload, camera, next(upload, com.cjt2325.cameralibrary.CameraActivity.class));
            if (i == 0) {
                idle();
                upload.mComplete.performClick();
                assertEquals(upload.getString(R.string.upload_pic_limit_2), ShadowToast.getTextOfLatestToast());
            }
        }
        idle();
        upload.mComplete.performClick();
        Backend.await(() -> upload.getString(R.string.commit_success).equals(ShadowToast.getTextOfLatestToast()));
        // The server lists two check-in images and no leaving images, and the stored file has the
        // 5 bytes written above.
        JsonObject pictures = Backend.SERVER.call("order/lookUploadFile", EditOrderActivityTest.fields("orderId", orderId)).getAsJsonObject("data");
        assertEquals(2, pictures.getAsJsonArray("orderImgListOn").size());
        assertEquals(0, pictures.getAsJsonArray("orderImgListLeave").size());
        assertEquals(5, Backend.SERVER.file(pictures.getAsJsonArray("orderImgListOn").get(0).getAsJsonObject().get("orderImgUrl").getAsString()).length);

        // J42: the same entry now shows the photos beside the reference photos
        idle();
        // Once photos exist, the same entry opens OrderHousePictureActivity, with the reference
        // photos in one grid and the uploaded photos in the other.
        detail.mTakePicture1.performClick();
        OrderHousePictureActivity view = next(detail, OrderHousePictureActivity.class);
        assertEquals(view.getString(R.string.check_in_pic), view.mTitle.getText().toString());
        assertEquals(2, view.mGridelayout1.getChildCount());
        assertEquals(2, view.mGridelayout2.getChildCount());

        // J40: check out by the order's rule (house 101: rule three)
        idle();
        // Checking out uses the same rule-confirm dialog and leaves the order at server status 6.
        detail.mCheckOut.performClick();
        confirmByRule("规则三");
        Backend.await(detail::isFinishing);
        assertEquals(6, Backend.SERVER.orderStatus(orderId));
    }
}
