/*
 * Robolectric tests cover the lock key list, the key detail screen and the face check that gates
 * opening a lock, against the test backend. The key helper saves a guest, books an order on a
 * house and marks it so the server issues a key. The details helper opens that key's screen.
 * tapOpen and faceCheck then walk an open tap through the face screen and the liveness screen by
 * hand, handing each result back to the screen that started it. The system properties
 * lime.liveness and lime.lock.result choose the outcome of the liveness check and the lock's
 * answer, and clear removes both after each test. Without lime.liveness the face check fails.
 */
package com.vallavan.lime.activity;

import static com.vallavan.lime.activity.MineListsTest.row;
import static com.vallavan.lime.activity.MineListsTest.single;
import static com.vallavan.lime.activity.MineListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sensetime.liveness.silent.SilentLivenessActivity;
import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.common.BaseConstancts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.util.Map;

/** J53 my lock keys, J54 open a lock (face check, server validation, Bluetooth), J55 send a key to a guest. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentLockTest extends AppTest {

    /**
     * Clearing both properties keeps one test's liveness or lock outcome from reaching the next
     * test.
     */
    @After
    public void clear() {
        System.clearProperty("lime.liveness");
        System.clearProperty("lime.lock.result");
    }

    /** A paid order of the user on the house issues a key; returns its keySendId. The guest has the given phone. */
    private static String key(String user, String roomId, String guestPhone) {
        // single returns a map that still accepts puts, so the guest fields are added to it.
        Map<String, String> fields = single("userId", user);
        fields.put("cpRealName", "钱七");
        fields.put("cpPhone", guestPhone);
        // The saved guest's commonPeopleId becomes the order's in-person list.
        String guest = Backend.SERVER.call("user/saveCommonPeople", fields).getAsJsonObject("data").get("commonPeopleId").getAsString();
        fields = single("userId", user);
        fields.put("roomId", roomId);
        fields.put("contactsName", "钱七");
        fields.put("contactPhone", guestPhone);
        fields.put("inPeopleIds", guest);
        // Stays start 30 days ahead and move three days at a time, so dates already booked on the
        // house are passed over. If day 30 (a stay to day 32) is refused, day 33 (a stay to day
        // 35) is tried next. A status of 0 is taken as a created order, and the day bound ends the
        // loop.
        for (int day = 30; ; day += 3) {
            fields.put("inTime", LocalDate.now().plusDays(day).toString());
            fields.put("leaveTime", LocalDate.now().plusDays(day + 2).toString());
            JsonObject order = Backend.SERVER.call("order/createOrder", fields);
            if (order.get("status").getAsInt() == 0 || day > 600) {
                String id = order.getAsJsonObject("data").get("orderId").getAsString();
                // Setting the order to status 4 is what makes the server attach the keySend read
                // on the next line.
                Backend.SERVER.setOrderStatus(id, 4);
                return Backend.SERVER.order(id).getAsJsonObject("keySend").get("keySendId").getAsString();
            }
        }
    }

    /**
     * Reads the key record straight from the server, for checking isValidate and deviceId.
     */
    private static JsonObject serverKey(String keySendId) {
        return Backend.SERVER.call("lock/lockSendInfo", single("keySendId", keySendId)).getAsJsonObject("data");
    }

    /**
     * Opens a key's detail screen as the key list does and waits until the title has been loaded
     * from the server.
     */
    private static Intelligent_unlockdetailsActivity details(String keySendId) {
        Params params = new Params();
        params.setKeySendId(keySendId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Intelligent_unlockdetailsActivity.class)
                .putExtra(BaseConstancts.PARAMES, params);
        Intelligent_unlockdetailsActivity activity = Robolectric.buildActivity(Intelligent_unlockdetailsActivity.class, intent).setup().get();
        Backend.await(() -> activity.tvDetailsTitle.getText().length() > 0);
        return activity;
    }

    /** Taps 开锁 and returns the face-check screen's intent, the user having let the app use camera and storage. */
    private static Intent tapOpen(Intelligent_unlockdetailsActivity activity) {
        // Granting camera and storage first lets the tap go straight to the face screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.bt_start_lock).performClick();
        Intent faceIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FaceRecognitionActivity.class.getName(), faceIntent.getComponent().getClassName());
        return faceIntent;
    }

    /** Starts the liveness check from the face screen, which is covered by it until its result comes back. */
    private static FaceRecognitionActivity faceCheck(Intent faceIntent) {
        // The controller is kept so the face screen can be paused and stopped while the liveness
        // screen covers it.
        ActivityController<FaceRecognitionActivity> controller = Robolectric.buildActivity(FaceRecognitionActivity.class, faceIntent).setup();
        FaceRecognitionActivity face = controller.get();
        face.findViewById(R.id.btn_start).performClick();
        Intent check = shadowOf(face).getNextStartedActivity();
        assertEquals(SilentLivenessActivity.class.getName(), check.getComponent().getClassName());
        // Pause and stop, then restart and resume after the result, copy what Android does to a
        // screen that starts another screen for a result.
        controller.pause().stop();
        // The liveness screen has its result code and intent in place once setup returns, and
        // these are handed back unchanged.
        Activity liveness = Robolectric.buildActivity(SilentLivenessActivity.class, check).setup().get();
        shadowOf(face).receiveResult(check, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        controller.restart().resume();
        // Idling runs the face screen's handling of the liveness result before the caller checks
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return face;
    }

    @Test
    public void keyListShowsTheEmptyViewThenTheUsersKeysEachOpeningItsOwnKey() {
        String user = Backend.login("13800000531");
        // With no keys yet, the list shows its empty view.
        Intelligent_unlockingActivity empty = Robolectric.buildActivity(Intelligent_unlockingActivity.class).setup().get();
        Backend.await(() -> empty.xrEmpty.getVisibility() == View.VISIBLE);

        // Two keys, on houses 101 and 102, give a list of two rows.
        key(user, "101", "13900000531");
        String second = key(user, "102", "13900000531");
        Intelligent_unlockingActivity list = Robolectric.buildActivity(Intelligent_unlockingActivity.class).setup().get();
        // Waiting for the second row means both keys have arrived.
        Backend.await(() -> row(list.intelligentUnlockingXrv, 1) != null);
        assertEquals(View.GONE, list.xrEmpty.getVisibility());
        assertEquals("四合院正门", text(row(list.intelligentUnlockingXrv, 0), R.id.tv_name));
        assertEquals("青柠智能锁", text(row(list.intelligentUnlockingXrv, 1), R.id.tv_lockname));
        // Tapping the second row must open the second key, not the first.
        row(list.intelligentUnlockingXrv, 1).performClick();
        Params params = (Params) shadowOf(list).getNextStartedActivity().getSerializableExtra(BaseConstancts.PARAMES);
        assertEquals(second, params.getKeySendId());
    }

    @Test
    public void openingALockChecksTheFaceValidatesTheKeyOnTheServerThenShowsTheLockAnswer() {
        String keySendId = key(Backend.login("13800000541"), "106", "13900000541");
        Intelligent_unlockdetailsActivity activity = details(keySendId);
        assertEquals("外滩江景酒店", activity.tvDetailsTitle.getText().toString());
        // Turning on Bluetooth LE support and the adapter lets opening go past the Bluetooth
        // checks.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        System.setProperty("lime.liveness", "pass");
        System.setProperty("lime.lock.result", "0");

        Intent faceIntent = tapOpen(activity);
        FaceRecognitionActivity face = faceCheck(faceIntent);
        // The result image appears only once the liveness result has been handled.
        Backend.await(() -> face.findViewById(R.id.img_result) != null);
        // The face photo is written under the app's files directory and must not be empty.
        assertTrue(new File(face.getFilesDir(), "sensetime/fae.jpg").length() > 0);
        face.findViewById(R.id.tv_back).performClick();
        assertTrue(face.isFinishing());

        // The face screen's result goes back to the detail screen, which sends it to the server
        // and then opens the lock.
        shadowOf(activity).receiveResult(faceIntent, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        Backend.await(() -> "开锁成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a passed check the server holds the key as validated.
        assertEquals("true", serverKey(keySendId).get("isValidate").getAsString());
    }

    @Test
    public void aValidatedKeyOpensOnTheTapAskedForOnceBluetoothIsOn() {
        String keySendId = key(Backend.login("13800000564"), "106", "13900000564");
        // Validating on the server directly, with a three-byte image, means the detail screen's
        // tap skips the face check.
        Map<String, String> face = single("keySendId", keySendId);
        face.put("imgFile", java.util.Base64.getEncoder().encodeToString(new byte[]{1, 2, 3}));
        Backend.SERVER.call("lock/openValidate", face);
        Intelligent_unlockdetailsActivity activity = details(keySendId);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // With the adapter off the tap does nothing but ask for Bluetooth to be turned on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        activity.findViewById(R.id.bt_start_lock).performClick();
        assertEquals("请确认打开蓝牙后，再次点击开锁", ShadowToast.getTextOfLatestToast());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        System.setProperty("lime.lock.result", "0");
        // Idled so the click guard lets the second tap through.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bt_start_lock).performClick();
        Backend.await(() -> "开锁成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedFaceCheckReturnsNothingAndTheKeyStaysUnvalidated() {
        String keySendId = key(Backend.login("13800000542"), "102", "13900000542");
        Intelligent_unlockdetailsActivity activity = details(keySendId);
        // No lime.liveness is set, so the liveness check fails.
        FaceRecognitionActivity face = faceCheck(tapOpen(activity));
        TextView error = face.findViewById(R.id.txt_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(face.getString(R.string.txt_detect_fail), error.getText().toString());
        face.findViewById(R.id.tv_back).performClick();
        // Leaving after a failure returns RESULT_CANCELED with no intent, so the detail screen has
        // nothing to validate.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(face).getResultCode());
        assertNull(shadowOf(face).getResultIntent());
        assertEquals("false", serverKey(keySendId).get("isValidate").getAsString());
    }

    @Test
    public void anUnknownKeyShowsTheEmptyViewWithTheServersMessageAndCannotOpen() {
        Backend.login("13800000543");
        Params params = new Params();
        // Key 404 does not exist on the server.
        params.setKeySendId("404");
        Intelligent_unlockdetailsActivity activity = Robolectric.buildActivity(Intelligent_unlockdetailsActivity.class,
                new Intent().putExtra(BaseConstancts.PARAMES, params)).setup().get();
        Backend.await(() -> "钥匙不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.xrEmpty.getVisibility());
        assertEquals(View.GONE, activity.flLockdetails.getVisibility());
        // With no key data the open tap only warns and starts no screen.
        activity.findViewById(R.id.bt_start_lock).performClick();
        assertEquals("开锁数据为空!请从新进入此页面", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sendingAKeyNeedsAChosenGuestAndTheGuestsCopyCannotBePassedOn() {
        String user = Backend.login("13800000551");
        // The guest phone belongs to the user who logs in later, so the sent copy lands in that
        // user's key list.
        String keySendId = key(user, "109", "13800000552");
        Intelligent_unlockdetailsActivity activity = details(keySendId);
        activity.bt_send.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView guests = dialog.findViewById(R.id.lv_dialoglistview);
        // The guest list gets its adapter only when the common-people answer arrives.
        Backend.await(() -> guests.getAdapter() != null);
        // Sending before a guest is chosen only asks for one.
        dialog.findViewById(R.id.tv_sendkey).performClick();
        assertEquals("请选择常驻联系人", ShadowToast.getTextOfLatestToast());

        // A row view is built for the item click so the list has a view for the chosen position.
        guests.performItemClick(guests.getAdapter().getView(0, null, guests), 0, 0);
        dialog.findViewById(R.id.tv_sendkey).performClick();
        // The dialog closes once the key has been sent.
        Backend.await(() -> !dialog.isShowing());
        assertEquals("钥匙已发送给钱七", ShadowToast.getTextOfLatestToast());

        Backend.login("13800000552");
        // The guest's first key is the copy, tied to the same lock device as the owner's key.
        JsonObject copy = Backend.SERVER.call("lock/lockSendList", single("userId", Backend.SERVER.userId("13800000552")))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(serverKey(keySendId).get("deviceId"), copy.get("deviceId"));
        Intelligent_unlockdetailsActivity guestScreen = details(copy.get("keySendId").getAsString());
        // The guest may not pass the key on, so no dialog opens and the owner's dialog stays the
        // latest.
        guestScreen.bt_send.performClick();
        assertEquals("抱歉您没有权限发送钥匙", ShadowToast.getTextOfLatestToast());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
