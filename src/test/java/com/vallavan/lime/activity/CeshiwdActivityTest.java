/*
 * Starts the activity with an empty intent and checks only that the root of its content view is a
 * vertical LinearLayout. The base class settles any in-flight requests afterwards.
 */
package com.vallavan.lime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallavan.lime.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CeshiwdActivityTest extends AppTest {

    @Test
    public void showsItsLayout() {
        CeshiwdActivity activity = Robolectric.buildActivity(CeshiwdActivity.class, new Intent()).setup().get();
        // android.R.id.content holds what setContentView set, so child 0 is the layout's root
        // view.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) content.getChildAt(0)).getOrientation());
    }
}
