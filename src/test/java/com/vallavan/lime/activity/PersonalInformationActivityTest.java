/*
 * Checks the profile screen and ID verification against the Backend server double. Edits run
 * through real child activities started for a result, a sex dialog fragment, a date wheel and a
 * city picker dialog, and each change is checked both on the server's user JSON and on a freshly
 * built profile. Two helpers play the other side of startActivityForResult: forResult runs the
 * requested screen, and pick answers a system content picker with a cache file. Verification is
 * followed from its input checks, through upload, to the verified mark on the profile and on
 * MainActivity's mine tab.
 */
package com.vallavan.lime.activity;

import static com.vallavan.lime.activity.LoginActivityTest.click;
import static com.vallavan.lime.activity.LoginActivityTest.next;
import static com.vallavan.lime.activity.LoginActivityTest.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.timolib.activity.SelectTimeActivity;
import com.vallavan.timolib.dialog.SexChoiceDialog;
import com.vallavan.timolib.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PersonalInformationActivityTest extends AppTest {

    /**
     * Returns only after the nickname loaded from the server matches nick, so later clicks act on
     * a filled profile.
     */
    private static PersonalInformationActivity open(String nick) {
        PersonalInformationActivity profile = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        Backend.await(() -> nick.equals(profile.mPersonalNick.getText().toString()));
        return profile;
    }

    /** Starts the screen the caller asked a result from, lets it act, and hands its result back. */
    private static <T extends Activity> void forResult(Activity caller, Class<T> cls, java.util.function.Consumer<T> act) {
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(cls.getName(), asked.intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, asked.intent).setup().get();
        act.accept(screen);
        shadowOf(caller).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The picture the system picker would return for the caller's request. */
    private static byte[] pick(Activity caller, String name) throws IOException {
        byte[] bytes = ("picture " + name).getBytes();
        File file = new File(caller.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        shadowOf(caller).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return bytes;
    }

    /**
     * offset moves the year wheel relative to its current item; confirm then returns the chosen
     * date to the caller.
     */
    private static void setYear(SelectTimeActivity time, int offset) {
        WheelView years = time.findViewById(R.id.wv_year);
        years.setCurrentItem(years.getCurrentItem() + offset);
        time.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void nicknameSexBirthdayAndCityAreSavedAndShownAfterReload() {
        String userId = Backend.login("13710100029");
        PersonalInformationActivity profile = open("用户0029");

        click(profile.mPersonalNickRoot);
        forResult(profile, EditUserNameActivity.class, edit -> {
            assertEquals("用户0029", edit.mEditUserName.getText().toString());
            // A nickname of only a space is refused with a toast, and the screen stays open for
            // the second attempt.
            edit.mEditUserName.setText(" ");
            click(edit.mTitleConfirm);
            assertEquals(edit.getString(R.string.please_edit_nick_name), toast());
            edit.mEditUserName.setText("小林");
            click(edit.mTitleConfirm);
        });
        Backend.await(() -> "小林".equals(profile.mPersonalNick.getText().toString()));
        assertEquals(profile.getString(R.string.modification_nick_success), toast());

        click(profile.mPersonalSexRoot);
        // SexChoiceDialog is a DialogFragment, found through the support fragment manager by its
        // tag.
        SexChoiceDialog sex = (SexChoiceDialog) profile.getSupportFragmentManager().findFragmentByTag("SexChoiceDialog");
        click(sex.getView().findViewById(R.id.tag_woman));
        // Picking tag_woman is saved on the server as userSex 2.
        Backend.await(() -> Backend.SERVER.user(userId).get("userSex").getAsInt() == 2);

        click(profile.mPersonalBirthdayRoot);
        // One year forward is refused with choice_right_time, and userBirthday stays unset.
        forResult(profile, SelectTimeActivity.class, time -> setYear(time, 1));
        assertEquals(profile.getString(R.string.choice_right_time), toast());
        assertFalse(Backend.SERVER.user(userId).has("userBirthday"));
        click(profile.mPersonalBirthdayRoot);
        forResult(profile, SelectTimeActivity.class, time -> setYear(time, -30));
        // The expected year assumes the wheel starts at the current year, so 30 steps back gives
        // the current year minus 30.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 30;
        Backend.await(() -> Backend.SERVER.user(userId).has("userBirthday"));
        assertTrue(Backend.SERVER.user(userId).get("userBirthday").getAsString().startsWith(year + "-"));

        click(profile.mPersonalCityRoot);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> confirm = new ArrayList<>();
        // The picker's confirm button is found by its text "确定"; confirming the default choice
        // saves the city string checked below.
        picker.findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        click(confirm.get(0));
        Backend.await(() -> profile.getString(R.string.modification_city_success).equals(toast()));

        JsonObject saved = Backend.SERVER.user(userId);
        assertEquals("江苏省南京市秦淮区", saved.get("userCityName").getAsString());
        // A newly built profile shows the sex, birthday and city read back from the server, not
        // the values held by the edited screen.
        PersonalInformationActivity reloaded = open("小林");
        assertEquals(profile.getString(R.string.sex_woman), reloaded.mPersonalSex.getText().toString());
        assertEquals(saved.get("userBirthday").getAsString(), reloaded.mPersonalBirthday.getText().toString());
        assertEquals("江苏省南京市秦淮区", reloaded.mPersonalCity.getText().toString());
    }

    @Test
    public void avatarPictureIsUploaded() throws IOException {
        String userId = Backend.login("13710100030");
        PersonalInformationActivity profile = open("用户0030");
        click(profile.mPersonalPhotoRoot);
        byte[] picture = pick(profile, "avatar.jpg");
        Backend.await(() -> profile.getString(R.string.commit_success).equals(toast()));
        // The uploaded avatar on the server must match the picked bytes exactly.
        assertArrayEquals(picture, Backend.SERVER.file(Backend.SERVER.user(userId).get("userImgUrl").getAsString()));
    }

    @Test
    public void approvalOpensWhileTheProfileLoadFails() {
        Backend.login("13710100034");
        // Even with the profile load failing, the approval entry still opens ApproveActivity.
        Backend.SERVER.fail("user/userByUserId");
        PersonalInformationActivity profile = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        Backend.await(() -> "服务器错误（503）".equals(toast()));
        click(profile.mPersonalApproveRoot);
        next(profile, ApproveActivity.class);
    }

    @Test
    public void idCardVerificationChecksItsInputUploadsAndThenShowsVerified() throws IOException {
        String userId = Backend.login("13710100032");
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        click(main.mRbMine);
        ImageView mark = main.findViewById(R.id.mine_icon_identification);
        // Before verification, the mine tab's identification icon is the "no" drawable.
        Backend.await(() -> shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.icon_identification_no);
        click(main.findViewById(R.id.mine_to_user));
        // The profile is built from the intent MainActivity started, so it is the same screen the
        // user would reach.
        ActivityController<PersonalInformationActivity> profileController =
                Robolectric.buildActivity(PersonalInformationActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        PersonalInformationActivity profile = profileController.get();
        Backend.await(() -> "用户0032".equals(profile.mPersonalNick.getText().toString()));
        click(profile.mPersonalApproveRoot);
        ApproveActivity approve = next(profile, ApproveActivity.class);

        // Each row gives a name, an ID number and the toast expected when confirming: empty name,
        // a name like "A1", missing ID, a 10-digit ID, and finally a valid 18-character ID without
        // a picture.
        Object[][] refused = {
                {"", "", R.string.please_edit_name},
                {"A1", "", R.string.please_edit_right_name},
                {"张三", "", R.string.please_edit_identification_code},
                {"张三", "1101051949", R.string.please_edit_right_identification_code},
                {"张三", "11010519491231002X", R.string.please_choice_modification}};
        for (Object[] input : refused) {
            approve.mApproveEtName.setText((String) input[0]);
            approve.mApproveEtIdentification.setText((String) input[1]);
            click(approve.mApproveBtConfirm);
            assertEquals(approve.getString((Integer) input[2]), toast());
        }
        // None of the refused attempts reached the server.
        assertNull(Backend.SERVER.user(userId).get("userIdCards"));

        // With a picture picked, the same valid input is accepted, the screen finishes, and the
        // server stores the ID and the image.
        click(approve.mApproveIconChoice);
        byte[] picture = pick(approve, "card.jpg");
        click(approve.mApproveBtConfirm);
        Backend.await(approve::isFinishing);
        assertEquals(approve.getString(R.string.commit_success), toast());
        JsonObject user = Backend.SERVER.user(userId);
        assertEquals("11010519491231002X", user.get("userIdCards").getAsString());
        assertArrayEquals(picture, Backend.SERVER.file(user.get("userIdCardsImg").getAsString()));

        // Resuming reloads the profile, which now shows has_approve. Clearing earlier starts lets
        // the assertNull prove that the next tap only shows a toast.
        profileController.pause().resume();
        Backend.await(() -> profile.getString(R.string.has_approve).equals(profile.mPersonalApprove.getText().toString()));
        shadowOf(profile).clearNextStartedActivities();
        click(profile.mPersonalApproveRoot);
        assertEquals(profile.getString(R.string.has_approved), toast());
        assertNull(shadowOf(profile).getNextStartedActivity());
        // Resuming MainActivity reloads the mine tab, and its icon changes to the "yes" drawable.
        mainController.pause().resume();
        Backend.await(() -> shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.icon_identification_yes);
    }
}
