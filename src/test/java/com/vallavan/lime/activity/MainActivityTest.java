package com.vallavan.lime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.vallavan.lime.Backend;
import com.vallavan.lime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTheFirstTabWithHousesFromTheServer() {
        Backend.SERVER.url();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.lv_listview);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
        assertTrue(activity.mRbMain.isChecked());
        assertEquals(4, activity.mRgBottom.getChildCount());
    }
}
