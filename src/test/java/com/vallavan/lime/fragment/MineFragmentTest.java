/*
 * Checks the Mine tab of MainActivity for a logged-in user. Its header must show the nickname
 * stored on Backend.SERVER, its customer-service entry must dial the service number after a
 * confirm dialog, and each menu entry must start its own activity. The local click idles the main
 * looper after every tap, so started activities and dialogs are in place when read. mineTab
 * returns the fragment registered under tag 3.
 */
package com.vallavan.lime.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.lime.activity.AboutUsActivity;
import com.vallavan.lime.activity.CommonGuestActivity;
import com.vallavan.lime.activity.Intelligent_unlockingActivity;
import com.vallavan.lime.activity.MainActivity;
import com.vallavan.lime.activity.MineAttentionActivity;
import com.vallavan.lime.activity.MineEnshrineActivity;
import com.vallavan.lime.activity.MineOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppTest {

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MineFragment mineTab(MainActivity main) {
        click(main.findViewById(R.id.rb_mine));
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("3");
    }

    @Test
    public void headerShowsTheUserTheServerHolds() {
        String userId = Backend.login("13710100028");
        Map<String, String> fields = new HashMap<>();
        fields.put("userId", userId);
        fields.put("userNickName", "阿青");
        // The nickname is saved on the server before MainActivity is built, so the header must get
        // it from there.
        Backend.SERVER.call("user/saveByUserIdOnAndroid", fields);
        MineFragment mine = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Backend.await(() -> "阿青".equals(mine.mMineName.getText().toString()));
        // The identification icon must be the one created from icon_identification_no for this
        // user.
        assertEquals(R.drawable.icon_identification_no, shadowOf(mine.mMineIconIdentification.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void customerServiceDialsTheServiceNumberAndEachEntryOpensItsScreen() {
        Backend.login("13710100056");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = mineTab(main);
        click(mine.mMineService);
        // The confirm dialog stands between the tap and the dial; its positive button starts the
        // ACTION_DIAL intent checked next.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-55500000", dial.getData().toString());

        // Each row pairs a view id with the activity its tap must start; every tap pops one intent
        // off the queue right after the click, so the order of rows does not matter.
        Object[][] entries = {{R.id.mine_order, MineOrderActivity.class}, {R.id.mine_enshrine, MineEnshrineActivity.class},
                {R.id.mine_attention, MineAttentionActivity.class}, {R.id.mine_common_guest, CommonGuestActivity.class},
                {R.id.mine_Intelligent_unlocking, Intelligent_unlockingActivity.class}, {R.id.mine_about_us, AboutUsActivity.class}};
        for (Object[] entry : entries) {
            click(mine.getView().findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        TextView version = Robolectric.buildActivity(AboutUsActivity.class).setup().get().findViewById(R.id.about_us_version);
        assertEquals("版本号：1.0", version.getText().toString());
        // A height above zero shows the version text is laid out, not only set.
        assertTrue(version.getHeight() > 0);
    }
}
