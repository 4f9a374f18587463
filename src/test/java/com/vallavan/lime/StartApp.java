/*
 * Drives the manifest's launcher screen under Robolectric against the backend replacement, then
 * records what it shows. Backend.SERVER is touched first, so Backend's static initializer starts
 * the server and sets its system properties before any activity is built. The launch intent comes
 * from the package manager, so the same activity starts that Android would pick. The test then
 * polls through Backend.await until a price text appears, walks the visible view tree for its
 * texts and renders the decor view into a PNG.
 */
package com.vallavan.lime;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start: the host's part only. Starts the backend replacement, starts the manifest's
 * launcher as Android would, lets the first tab load, prints the texts it shows and writes
 * target/start/home.png. Not part of the normal test run (see the pom's surefire excludes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1100dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend replacement at " + Backend.SERVER.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Class.forName only yields Class<?>, so narrowing it to an Activity class needs this
        // unchecked cast.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        final Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        final View root = activity.getWindow().getDecorView();
        // Runs the main looper until any shown text starts with the yuan sign, which is taken as
        // the tab's data having arrived. It fails after Backend.await's ten seconds.
        Backend.await(() -> texts(root, new ArrayList<>()).stream().anyMatch(t -> t.startsWith("¥")));
        for (String text : texts(root, new ArrayList<>())) {
            System.out.println("screen: " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The native graphics mode makes this draw produce real pixels, sized from the screen the
        // qualifiers configure.
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/home.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false when it cannot encode, so a failed write fails the test
            // instead of leaving a bad file.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Collects texts depth-first in child order. isShown is false for a view or any hidden
     * ancestor, so a hidden view drops its whole subtree. Empty TextViews are skipped, and the
     * passed list is returned so callers can build and read it in one call.
     */
    private static List<String> texts(View view, List<String> out) {
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
