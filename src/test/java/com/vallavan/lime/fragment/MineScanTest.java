/*
 * Scans QR codes from the Mine tab of MainActivity and checks what each one leads to: a room code
 * opens HouseProfileActivity, other text draws the wrong-code toast, and an unknown room draws the
 * no-house toast. The scan helper renders the text into a PNG, names it in the lime.qr.image
 * system property, taps the scan entry and feeds CaptureActivity's result back to MainActivity.
 * clear() removes the property and the user after each test.
 */
package com.vallavan.lime.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.lime.activity.HouseProfileActivity;
import com.vallavan.lime.activity.MainActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.manager.AppInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** J18 scanning a room's QR code from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineScanTest extends AppTest {

    private MainActivity activity;

    @After
    public void clear() {
        System.clearProperty("lime.qr.image");
        AppInfo.getInstance().clearUser();
    }

    /** Scans a QR code holding text with the Mine tab's scan entry. */
    private void scan(String text) throws Exception {
        // ZXing encodes the text at 200 by 200; each set bit is painted black (0) and each clear
        // one white (0xFFFFFF) in a matching RGB image.
        BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, bits.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("t11qr", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty("lime.qr.image", file.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        // Clears earlier started activities so the next one read is the capture intent from this
        // tap.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.mine_rich_scan).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, capture).setup().get();
        shadowOf(activity).receiveResult(capture, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void roomCodeOpensTheHouseOtherTextAndUnknownRoomsSaySo() throws Exception {
        Backend.SERVER.url();
        Backend.login("13800001118");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        scan("lykj102");
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent house = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseProfileActivity.class.getName(), house.getComponent().getClassName());
        // The code lykj102 must open the house whose Params id is 102, the part after that prefix.
        assertEquals("102", ((Params) house.getSerializableExtra("parames")).getId());

        scan("https://example.com/102");
        assertEquals(activity.getString(R.string.get_right_qr), ShadowToast.getTextOfLatestToast());

        // The same prefix with a room the server lacks must end in the have-no-house toast once
        // its answer arrives.
        scan("lykj999");
        Backend.await(() -> activity.getString(R.string.have_no_house).equals(ShadowToast.getTextOfLatestToast()));
    }
}
