/*
 * Checks the knife-photo screen under Robolectric. A button press starts the camera or the
 * gallery, and the test plays that app by writing a JPEG and feeding its result back. It then runs
 * the crop screen that the selection screen started and feeds the crop result back in turn. Each
 * test sees the outcome through the AppManager listener added in setup, which records every update
 * as "tag:data" in the sent list. External storage is mounted before any screen is built, and the
 * listener is removed after each test.
 */
package com.vallavan.timolib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Button;

import com.vallavan.lime.AppTest;
import com.vallavan.timolib.R;
import com.vallavan.timolib.manager.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The knife photo: take or pick a picture, crop it in KnifePhotoActivity, send update(path, "image_knife"). */
@RunWith(RobolectricTestRunner.class)
public class SelectKnifePhotoActivityTest extends AppTest {

    /**
     * JUnit makes a new test instance per method, so each test starts with an empty list; only the
     * listener below adds to it.
     */
    private final List<String> sent = new ArrayList<>();
    /**
     * Records each update as tag + ":" + data, so an image_knife update for /a.jpg becomes
     * "image_knife:/a.jpg", which the tests split by prefix length.
     */
    private final AppManager.AppListener listener = (data, tag) -> sent.add(tag + ":" + data);

    @Before
    public void listen() {
        // Set before any activity is built so the screens under test see mounted external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // AppManager is one shared instance across tests, so this listener has to be removed in
        // stop() or it would keep filling a finished test's list.
        AppManager.getInstance().addListener(listener);
    }

    @After
    public void stop() {
        AppManager.getInstance().removeListener(listener);
    }

    /** A picture as a camera or gallery leaves it on the device. */
    private static void picture(File file) throws Exception {
        // Creates the parent folders first because the camera's output path may point into a
        // folder that does not exist yet, and writing the image there would fail.
        file.getParentFile().mkdirs();
        // A 1200x900 black RGB image encoded as a real JPEG, so the crop screen has something it
        // can decode.
        ImageIO.write(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    /** Runs the crop screen started for this intent, tapping the button with this label. */
    private static void crop(SelectKnifePhotoActivity select, Intent intent, String button) {
        KnifePhotoActivity knife = Robolectric.buildActivity(KnifePhotoActivity.class, intent).setup().get();
        // Finds the buttons by position: the content view's first child is the crop layout's root,
        // and that root's second child holds the buttons, so a layout that moves them breaks this
        // lookup.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) knife.findViewById(android.R.id.content)).getChildAt(0);
        buttons = (ViewGroup) buttons.getChildAt(1);
        // Clicks every button whose label matches; a label that matches none clicks nothing and
        // leaves the crop screen's result unset.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (button.equals(((Button) buttons.getChildAt(i)).getText().toString())) {
                buttons.getChildAt(i).performClick();
            }
        }
        // Passes the crop screen's result back to the selection screen with the same intent it
        // started, so the result reaches the handler under the matching request code.
        shadowOf(select).receiveResult(intent, shadowOf(knife).getResultCode(), shadowOf(knife).getResultIntent());
        // Runs the main-looper work that handling the result posts, so the update and the finish
        // have happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTakenPictureIsCroppedAndSent() throws Exception {
        SelectKnifePhotoActivity select = Robolectric.buildActivity(SelectKnifePhotoActivity.class, new Intent()).setup().get();
        select.findViewById(R.id.bt_takePhoto).performClick();
        Intent camera = shadowOf(select).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent carries the file Uri the screen wants the picture written to; the test
        // writes it there itself, playing the camera.
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        picture(shot);
        // The camera answers with empty data, so the screen must find the picture by the output
        // path it chose.
        shadowOf(select).receiveResult(camera, Activity.RESULT_OK, new Intent());

        Intent intent = shadowOf(select).getNextStartedActivity();
        // The crop screen receives the raw shot's path in the "path" extra.
        assertEquals(shot.getPath(), intent.getStringExtra("path"));
        // 确定 is the label of the crop screen's confirm button.
        crop(select, intent, "确定");

        assertEquals(1, sent.size());
        String path = sent.get(0).substring("image_knife:".length());
        assertTrue(sent.get(0).startsWith("image_knife:"));
        // The sent path has to differ from the shot and point to a non-empty file, which shows the
        // crop saved a new picture instead of passing the original along.
        assertNotEquals(shot.getPath(), path);
        assertTrue(new File(path).length() > 0);
        assertTrue(select.isFinishing());
    }

    @Test
    public void aPickedPictureGoesToTheCropAndACancelledCropSendsNothing() throws Exception {
        SelectKnifePhotoActivity select = Robolectric.buildActivity(SelectKnifePhotoActivity.class, new Intent()).setup().get();
        select.findViewById(R.id.bt_pickPhoto).performClick();
        Intent gallery = shadowOf(select).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picked file is placed in the app's cache dir and returned as a file Uri, the way a
        // gallery answer looks here.
        File picked = new File(select.getCacheDir(), "picked.jpg");
        picture(picked);
        shadowOf(select).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals(picked.getPath(), intent.getStringExtra("path"));
        // 取消 is the cancel label: a cancelled crop sends no update but still finishes the
        // selection screen.
        crop(select, intent, "取消");
        assertTrue(sent.isEmpty());
        assertTrue(select.isFinishing());

        SelectKnifePhotoActivity again = Robolectric.buildActivity(SelectKnifePhotoActivity.class, new Intent()).setup().get();
        again.findViewById(R.id.bt_pickPhoto).performClick();
        // A cancelled gallery with null data must leave a fresh screen open and send nothing.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertFalse(again.isFinishing());
        assertTrue(sent.isEmpty());
    }

    /** Media providers that find no row, or a row without a file, answer "not found" and no crop starts. */
    @Test
    public void aPickedPictureThatCannotBeFoundIsToldAndNotCropped() {
        // Two cases: null gives an empty cursor, {null} one row whose DATA column is null.
        for (Object[] row : new Object[][] {null, {null}}) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            if (row != null) {
                cursor.addRow(row);
            }
            // Registers a provider for the "media" authority so the content Uri below resolves to
            // this cursor.
            ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
                public boolean onCreate() { return true; }
                public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return cursor; }
                public String getType(Uri uri) { return null; }
                public Uri insert(Uri uri, ContentValues values) { return null; }
                public int delete(Uri uri, String where, String[] args) { return 0; }
                public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
            });
            SelectKnifePhotoActivity select = Robolectric.buildActivity(SelectKnifePhotoActivity.class, new Intent()).setup().get();
            select.findViewById(R.id.bt_pickPhoto).performClick();
            shadowOf(select).receiveResult(shadowOf(select).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://media/external/images/media/7")));
            assertEquals("图片没找到", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(select).getNextStartedActivity());
            // The cursor must be closed in both cases, including the one where no row was found.
            assertTrue(cursor.isClosed());
        }
    }
}
