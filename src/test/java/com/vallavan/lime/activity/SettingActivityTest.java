/*
 * Exercises the settings screens of a logged-in user: logging out from SettingActivity and from
 * PersonalInformationActivity, the cache-size and version rows, cache clearing behind a confirm
 * dialog, and the feedback form's checks. Every test first logs a user in through Backend. The
 * logout test reuses one MainActivity for both paths, so the shared helper checks the same tabs
 * each time.
 */
package com.vallavan.lime.activity;

import static com.vallavan.lime.activity.LoginActivityTest.click;
import static com.vallavan.lime.activity.LoginActivityTest.next;
import static com.vallavan.lime.activity.LoginActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.timolib.manager.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTest {

    /** After a logout: the first tab shows, and the Mine tab asks for login again. */
    private static void assertLoggedOutOnFirstTab(MainActivity main) {
        assertFalse(AppInfo.getInstance().isLogin());
        assertTrue(main.mRbMain.isChecked());
        // Tag 3 is the fragment of the Mine tab, which must be hidden once the first tab is back.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("3").isHidden());
        click(main.mRbMine);
        // While logged out, a tap on Mine does not select the tab; it starts LoginActivity
        // instead, which the next assertion takes from the started-activity queue.
        assertFalse(main.mRbMine.isChecked());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutFromSettingsAndFromTheProfile() {
        String phone = "13710100027";
        Backend.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.mRbMine);
        Backend.quiet();
        click(main.findViewById(R.id.mine_setting));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting.mSettingLoginOut);
        assertTrue(setting.isFinishing());
        assertLoggedOutOnFirstTab(main);

        // Logs the same phone back in, so the second path starts from the state the first logout
        // undid.
        Backend.login(phone);
        click(main.mRbMine);
        click(main.findViewById(R.id.mine_to_user));
        PersonalInformationActivity profile = next(main, PersonalInformationActivity.class);
        Backend.quiet();
        click(profile.mPersonalLoginOut);
        assertTrue(profile.isFinishing());
        assertLoggedOutOnFirstTab(main);
    }

    @Test
    public void settingsShowsTheVersionAndTheCacheSizeAndClearsItAfterConfirmation() throws IOException {
        Backend.login("13710100031");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.tmp");
        // The 2048 bytes are written before SettingActivity is built, so the size it reads when
        // created is 2048 / 1024 = 2.00 KB.
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("2.00KB", setting.mSettingCache.getText().toString());
        assertEquals("1.0", setting.mSettingVersion.getText().toString());

        click(setting.mSettingCacheRoot);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button must leave the file in place; the positive one below clears the
        // cache, after which the row reads 0.00KB and the file is gone.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(cached.exists());
        click(setting.mSettingCacheRoot);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("0.00KB", setting.mSettingCache.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void feedbackRefusesEmptyAndOverlongTextAndSendsTheRest() {
        Backend.login("13710100033");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.mSettingSuggestRoot);
        EditSuggestActivity suggest = next(setting, EditSuggestActivity.class);

        // Two spaces count as empty, so the form answers with the can-not-be-null toast.
        suggest.mEditSuggestEtContent.setText("  ");
        click(suggest.mEditSuggestCommit);
        assertEquals(suggest.getString(R.string.suggest_can_not_null), toast());
        // 501 copies of one character are refused with the max-words toast, while the short
        // message below is accepted.
        char[] tooLong = new char[501];
        java.util.Arrays.fill(tooLong, '好');
        suggest.mEditSuggestEtContent.setText(new String(tooLong));
        click(suggest.mEditSuggestCommit);
        assertEquals(suggest.getString(R.string.suggest_max_words), toast());

        // The message is entered with spaces around it; the feedback Backend.SERVER stores is then
        // checked to contain the inner text.
        suggest.mEditSuggestEtContent.setText(" 房间很干净，希望多些早餐选择 ");
        click(suggest.mEditSuggestCommit);
        Backend.await(suggest::isFinishing);
        assertEquals(suggest.getString(R.string.suggest_success), toast());
        assertTrue(Backend.SERVER.feedback().contains("房间很干净，希望多些早餐选择"));
    }
}
