/*
 * Checks both sources of the video screen, recording and picking, which must end the same way.
 * assertSent requires that the screen finished with RESULT_OK, carries the path in the "result"
 * extra, and that the last update the AppManager listener recorded is video_update for that path.
 * The listener is added before and removed after each test because AppManager is one shared
 * instance.
 */
package com.vallavan.timolib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.vallavan.lime.AppTest;
import com.vallavan.timolib.R;
import com.vallavan.timolib.manager.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The video choice: record or pick a video; its path goes back as "result" and as update(path, "video_update"). */
@RunWith(RobolectricTestRunner.class)
public class SelectVideoActivityTest extends AppTest {

    private final List<String> sent = new ArrayList<>();
    private final AppManager.AppListener listener = (data, tag) -> sent.add(tag + ":" + data);

    @Before
    public void listen() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppManager.getInstance().addListener(listener);
    }

    @After
    public void stop() {
        AppManager.getInstance().removeListener(listener);
    }

    /**
     * Only the last recorded update is checked, so earlier updates in the list do not fail it.
     */
    private static void assertSent(SelectVideoActivity select, String path, List<String> sent) {
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(path, shadowOf(select).getResultIntent().getStringExtra("result"));
        assertEquals("video_update:" + path, sent.get(sent.size() - 1));
        assertTrue(select.isFinishing());
    }

    @Test
    public void aRecordedVideoIsReturnedAndSent() {
        SelectVideoActivity select = Robolectric.buildActivity(SelectVideoActivity.class, new Intent()).setup().get();
        select.findViewById(R.id.bt_takeVideo).performClick();
        Intent camera = shadowOf(select).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // The expected path is the output Uri the screen put into the camera intent; the camera
        // answers with an empty intent, so the screen has to keep that path itself.
        String path = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        shadowOf(select).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertSent(select, path, sent);
    }

    @Test
    public void aPickedVideoIsReturnedAndSent() {
        SelectVideoActivity select = Robolectric.buildActivity(SelectVideoActivity.class, new Intent()).setup().get();
        select.findViewById(R.id.bt_pickVideo).performClick();
        Intent picker = shadowOf(select).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("video/*", picker.getType());
        // The file is never written: only its path travels in the Uri, and the test passes without
        // it existing.
        File video = new File(select.getCacheDir(), "clip.mp4");
        shadowOf(select).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertSent(select, video.getPath(), sent);
    }
}
