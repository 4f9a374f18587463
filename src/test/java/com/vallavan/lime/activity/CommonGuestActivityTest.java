/*
 * Drives the common-guest screens through Robolectric against the backend replacement and checks
 * both what the screens show and what the server stored. Each test logs in its own phone number,
 * so no guest list carries over between tests. Guests are seeded by direct user/saveCommonPeople
 * calls and read back through guests(). Dialog fragments and slide animations need the main looper
 * to run, hence the idle calls between taps. An outage set with SERVER.fail(path) is lifted by
 * fail() with no path, here and in AppTest.
 */
package com.vallavan.lime.activity;

import static com.vallavan.lime.activity.EditOrderActivityTest.idle;
import static com.vallavan.lime.activity.MineListsTest.row;
import static com.vallavan.lime.activity.MineListsTest.single;
import static com.vallavan.lime.activity.MineListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.lime.dialog.RxDialogSure;
import com.vallavan.timolib.activity.SelectTimeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** J49 common guests list, J50 add by form, J51 add by face check, J52 view and delete one. */
@RunWith(RobolectricTestRunner.class)
public class CommonGuestActivityTest extends AppTest {

    @After
    public void clear() {
        // With lime.realperson set to pass, the face check below succeeds. System properties are
        // JVM-wide, so clearing it keeps later tests on the failing outcome seen first.
        System.clearProperty("lime.realperson");
    }

    private static JsonArray guests(String user) {
        // Reads the user's guest list straight from the server, as the truth the screens are
        // compared with.
        return Backend.SERVER.call("user/commonPeopleListByUserId", single("userId", user)).getAsJsonArray("data");
    }

    private static void tapInDialog(AddCheckInUserActivity activity, String tag, int id) {
        // The first idle lets the dialog's fragment transaction commit, so findFragmentByTag can
        // see it. The second idle runs whatever the tap posts back.
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.getView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void addByFormRefusesAnEmptyNameThenSavesTheGuestAndTheListShowsIt() {
        // A fresh phone number, so the server starts with zero guests for this user.
        String user = Backend.login("13800000501");
        ActivityController<CommonGuestActivity> controller = Robolectric.buildActivity(CommonGuestActivity.class).setup();
        CommonGuestActivity list = controller.get();
        Backend.quiet();
        list.mCommonGuestAddRoot.performClick();
        // The add panel is visible right after the click, before its animation has run.
        assertEquals(View.VISIBLE, list.botton_layout.getVisibility());
        idle();
        list.tv_default.performClick();
        // Robolectric does not launch started activities, so the form is built from the intent the
        // list started.
        Intent intent = shadowOf(list).getNextStartedActivity();
        AddCheckInUserActivity add = Robolectric.buildActivity(AddCheckInUserActivity.class, intent).setup().get();
        // A positive height shows the name field was laid out, not just inflated.
        assertTrue(add.findViewById(R.id.add_check_in_user_et_name).getHeight() > 0);

        // Saving with an empty name only toasts, so the server still holds zero guests.
        add.findViewById(R.id.add_check_in_user_save).performClick();
        assertEquals(add.getString(R.string.please_edit_name), ShadowToast.getTextOfLatestToast());
        assertEquals(0, guests(user).size());

        ((EditText) add.findViewById(R.id.add_check_in_user_et_name)).setText("李四");
        ((EditText) add.findViewById(R.id.add_check_in_user_number)).setText("110101199001020011");
        // The birthday opens SelectTimeActivity. Confirming its default date and handing the
        // result back fills the birthday field, which is compared below with the stored
        // cpBirthDate.
        add.findViewById(R.id.add_check_in_user_birthday).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        SelectTimeActivity time = Robolectric.buildActivity(SelectTimeActivity.class, pick).setup().get();
        time.findViewById(R.id.btn_confirm).performClick();
        shadowOf(add).receiveResult(pick, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        add.findViewById(R.id.add_check_in_user_sex).performClick();
        // The woman choice is expected to be stored as cpSex 0, and the first certificate choice
        // as cpCertificatesType 0.
        tapInDialog(add, "SexChoiceDialog", R.id.tag_woman);
        add.findViewById(R.id.add_check_in_user_certificate).performClick();
        tapInDialog(add, "CertificateChoiceDialog", R.id.certificate1);
        add.findViewById(R.id.add_check_in_user_save).performClick();
        // The form finishes only once the save has been answered, so this waits for the round
        // trip.
        Backend.await(add::isFinishing);

        JsonObject guest = guests(user).get(0).getAsJsonObject();
        assertEquals("李四", guest.get("cpRealName").getAsString());
        assertEquals("110101199001020011", guest.get("cpIdCards").getAsString());
        assertEquals(0, guest.get("cpSex").getAsInt());
        assertEquals(0, guest.get("cpCertificatesType").getAsInt());
        assertEquals(((TextView) add.findViewById(R.id.add_check_in_user_birthday)).getText().toString(),
                guest.get("cpBirthDate").getAsString());
        // The date is stored as year-month-day with one- or two-digit month and day, for example a
        // month of 1 and a day of 2 as -1-2.
        assertTrue(guest.get("cpBirthDate").getAsString().matches("\\d{4}-\\d{1,2}-\\d{1,2}"));

        // The list is expected to reload on resume, after which row 0 shows the new guest and the
        // list is visible.
        controller.pause().resume();
        Backend.await(() -> "李四".equals(text(row(list.mCommonGuestXrv, 0), R.id.item_comment_guest_name)));
        assertEquals(View.VISIBLE, list.mCommonGuestXrv.getVisibility());
    }

    @Test
    public void cancelSlidesThePanelOutBeforeHidingIt() {
        Backend.login("13800000561");
        CommonGuestActivity list = Robolectric.buildActivity(CommonGuestActivity.class).setup().get();
        Backend.quiet();
        list.mCommonGuestAddRoot.performClick();
        idle();
        // Cancel starts a slide-out: the panel stays visible until 300 ms of main-looper time
        // pass, and only then is GONE.
        list.layout_cancel.performClick();
        assertEquals(View.VISIBLE, list.botton_layout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, list.botton_layout.getVisibility());
    }

    @Test
    public void aFailedGuestListLoadSaysSo() {
        Backend.login("13800000562");
        // Only the guest-list path answers 503. Each of the three screens that load that list must
        // toast the server error on its own.
        Backend.SERVER.fail("user/commonPeopleListByUserId");
        Robolectric.buildActivity(CommonGuestActivity.class).setup();
        Backend.await(() -> "服务器错误（503）".equals(ShadowToast.getTextOfLatestToast()));
        Backend.quiet();
        // Resetting between screens makes each await see that screen's toast, not the previous
        // screen's.
        ShadowToast.reset();
        ActivityController<SelectCommonUserActivity> select = Robolectric.buildActivity(SelectCommonUserActivity.class).setup();
        Backend.await(() -> "服务器错误（503）".equals(ShadowToast.getTextOfLatestToast()));
        Backend.quiet();
        ShadowToast.reset();
        ActivityController<ChoiceCommonGuestActivity> choice = Robolectric.buildActivity(ChoiceCommonGuestActivity.class).setup();
        Backend.await(() -> "服务器错误（503）".equals(ShadowToast.getTextOfLatestToast()));
        // both listen for guest picks until destroyed
        select.destroy();
        choice.destroy();
    }

    @Test
    public void faceCheckAddsTheCheckedUserOnlyWhenPassed() {
        String user = Backend.login("13800000511");
        CommonGuestActivity list = Robolectric.buildActivity(CommonGuestActivity.class).setup().get();
        Backend.quiet();
        list.mCommonGuestAddRoot.performClick();
        idle();
        // Without the pass property the face check ends in the not-verified toast and adds nobody
        // on the server.
        list.tv_ali.performClick();
        Backend.await(() -> "未认证，取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, guests(user).size());

        System.setProperty("lime.realperson", "pass");
        list.mCommonGuestAddRoot.performClick();
        idle();
        list.tv_ali.performClick();
        // Waits for both the success toast and the refreshed list's first row, which must show the
        // one guest the server now has.
        Backend.await(() -> "认证成功".equals(ShadowToast.getTextOfLatestToast()) && row(list.mCommonGuestXrv, 0) != null);
        assertEquals(1, guests(user).size());
        assertEquals(guests(user).get(0).getAsJsonObject().get("cpRealName").getAsString(),
                text(row(list.mCommonGuestXrv, 0), R.id.item_comment_guest_name));
    }

    /**
     * Scrolls the list to its end a little at a time; at each step every row on screen shows its
     * own guest's ID (empty when it has none) and, where the row has a status mark, is marked
     * only when its guest is one of the chosen.
     */
    private static void scrollThrough(ViewGroup list, Runnable step, Map<String, String> ids, int nameId, int idId, Set<String> chosen) {
        // Rows are checked before each canScrollVertically test, so the last screenful is checked
        // too. Only children that contain the name view count, which leaves out slots without it.
        do {
            step.run();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.findViewById(nameId) != null) {
                    String name = text(row, nameId);
                    // The row's name labels a failure. A guest without an ID must show an empty
                    // text, not an ID left over from the guest the reused view showed before.
                    assertEquals(name, ids.get(name), text(row, idId));
                    View status = row.findViewById(R.id.item_choice_comment_guest_status);
                    // A row without a status view counts as unmarked, so on screens without marks
                    // the chosen set must be empty.
                    assertEquals(name, chosen.contains(name), status != null && status.isSelected());
                }
            }
        } while (list.canScrollVertically(1));
    }

    @Test
    public void reusedRowsShowOnlyTheirOwnGuestsIdAndChoice() {
        String user = Backend.login("13800000533");
        Map<String, String> fields = single("userId", user);
        Map<String, String> ids = new HashMap<>();
        // Thirty guests are more than a screen holds, so scrolling recycles row views. Guests 0 to
        // 14 get IDs ending 10 to 24; for example guest 3 gets 110101199001020013. Guests 15 to 29
        // get empty IDs.
        for (int i = 0; i < 30; i++) {
            fields.put("cpRealName", "住客" + i);
            // the first half has ID numbers, the rows after them reuse those rows' views
            fields.put("cpIdCards", i < 15 ? "1101011990010200" + (10 + i) : "");
            ids.put("住客" + i, i < 15 ? "1101011990010200" + (10 + i) : "");
            Backend.SERVER.call("user/saveCommonPeople", fields);
        }

        CommonGuestActivity list = Robolectric.buildActivity(CommonGuestActivity.class).setup().get();
        Backend.await(() -> row(list.mCommonGuestXrv, 0) != null);
        Backend.quiet();
        RecyclerView guests = list.mCommonGuestXrv;
        // Scrolling 30 pixels at a time checks each row at several offsets while views are being
        // reused.
        scrollThrough(guests, () -> guests.scrollBy(0, 30), ids, R.id.item_comment_guest_name,
                R.id.item_common_guest_identification, Collections.emptySet());

        ActivityController<ChoiceCommonGuestActivity> choiceController = Robolectric.buildActivity(ChoiceCommonGuestActivity.class).setup();
        ChoiceCommonGuestActivity choice = choiceController.get();
        Backend.await(() -> row(choice.mChoiceCommonGuestXrv, 0) != null);
        Backend.quiet();
        // Chooses the first row's guest. That guest stays marked, and no reused view may carry the
        // mark onto another guest.
        row(choice.mChoiceCommonGuestXrv, 0).findViewById(R.id.item_choice_comment_guest_root).performClick();
        String first = text(row(choice.mChoiceCommonGuestXrv, 0), R.id.item_choice_comment_guest_name);
        RecyclerView choices = choice.mChoiceCommonGuestXrv;
        scrollThrough(choices, () -> choices.scrollBy(0, 30), ids, R.id.item_choice_comment_guest_name,
                R.id.item_choice_comment_guest_identification, Collections.singleton(first));

        ActivityController<SelectCommonUserActivity> selectController = Robolectric.buildActivity(SelectCommonUserActivity.class).setup();
        SelectCommonUserActivity select = selectController.get();
        Backend.await(() -> row(select.mChoiceCommonGuestXrv, 0) != null);
        Backend.quiet();
        RecyclerView selects = select.mChoiceCommonGuestXrv;
        scrollThrough(selects, () -> selects.scrollBy(0, 30), ids, R.id.item_choice_comment_guest_name,
                R.id.item_choice_comment_guest_identification, Collections.emptySet());

        // the lock key dialog lists the same guests
        RxDialogSure dialog = new RxDialogSure(select, "1");
        dialog.show();
        ListView keys = dialog.findViewById(R.id.lv_dialoglistview);
        // Waits until the dialog's list has an adapter and at least one laid-out child before
        // scrolling it.
        Backend.await(() -> keys.getAdapter() != null && keys.getChildCount() > 0);
        scrollThrough(keys, () -> keys.scrollListBy(30), ids, R.id.item_comment_guest_name,
                R.id.item_common_guest_identification, Collections.emptySet());
        dialog.dismiss();
        // Both screens listen for guest picks until destroyed, as in the failed-load test.
        choiceController.destroy();
        selectController.destroy();
    }

    @Test
    public void detailShowsTheTappedGuestAndDeletesItOnTheServer() {
        String user = Backend.login("13800000521");
        Map<String, String> fields = single("userId", user);
        fields.put("cpRealName", "王五");
        // The first guest has no ID or phone. The map is then reused for the second guest with
        // those fields added, and the test expects that guest at row 1.
        Backend.SERVER.call("user/saveCommonPeople", fields);
        fields.put("cpRealName", "赵六");
        fields.put("cpIdCards", "110101198001010022");
        fields.put("cpPhone", "13900000522");
        Backend.SERVER.call("user/saveCommonPeople", fields);
        CommonGuestActivity list = Robolectric.buildActivity(CommonGuestActivity.class).setup().get();
        Backend.await(() -> row(list.mCommonGuestXrv, 1) != null);
        // Tapping the row starts the detail screen, which is built from the started intent.
        row(list.mCommonGuestXrv, 1).performClick();

        CommonGuestDetailActivity detail = Robolectric.buildActivity(CommonGuestDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("赵六", detail.mCommonGuestName.getText().toString());
        assertEquals("110101198001010022", detail.mCommonGuestPapersCode.getText().toString());
        assertEquals("13900000522", detail.mTv_show_phone_code.getText().toString());
        // a failed delete says so and leaves the screen open
        Backend.SERVER.fail("user/deleteCommonPeople");
        detail.mCommonGuestBtDelete.performClick();
        Backend.await(() -> "服务器错误（503）".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        // fail() with no path lifts the outage, so the second delete reaches the server.
        Backend.SERVER.fail();
        detail.mCommonGuestBtDelete.performClick();
        Backend.await(detail::isFinishing);
        assertEquals(detail.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        // Only the tapped guest is gone; the other stays on the server.
        assertEquals(1, guests(user).size());
        assertEquals("王五", guests(user).get(0).getAsJsonObject().get("cpRealName").getAsString());
    }
}
