/*
 * Adds a HomeFragment into MainActivity's content view, drives its search popup and category row,
 * and reads the Params each action hands to the next activity. Setup waits for three category
 * views, opens the popup from the search icon and keeps its content view, so each test types
 * straight into it.
 */
package com.vallavan.lime.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.lime.activity.MainActivity;
import com.vallavan.timolib.base.Params;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home page (not joined into MainActivity, so added to it here): its search and categories open FiltrateActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTest {

    private MainActivity activity;
    private HomeFragment home;
    /**
     * Content view of the search popup, taken from the latest popup window after the search icon
     * is tapped in setup.
     */
    private View popup;

    @Before
    public void start() {
        Backend.SERVER.url();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = new HomeFragment();
        // commitNow adds the fragment at once, so its views exist when the wait below starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        Backend.await(() -> home.mClassifyRoot.getChildCount() == 3);
        Backend.quiet();
        home.mHomeSearchIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Searches with the keyword typed and returns the params FiltrateActivity is opened with. */
    private Params search(String keyword) {
        ((EditText) popup.findViewById(R.id.popup_search_keyword)).setText(keyword);
        popup.findViewById(R.id.bt_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (Params) shadowOf(activity).getNextStartedActivity().getSerializableExtra("parames");
    }

    @Test
    public void aClearedKeywordIsNotSearchedAgainNorCarriedIntoACategory() {
        assertEquals("外滩", search("外滩").getSearchBean().getKeyWords());
        // An emptied keyword must come through as null, not as the keyword searched before it.
        assertNull(search("").getSearchBean().getKeyWords());

        // A keyword is searched first, and the category tap that follows must still carry no
        // search bean.
        search("外滩");
        home.mClassifyRoot.getChildAt(2).performClick();
        Params category = (Params) shadowOf(activity).getNextStartedActivity().getSerializableExtra("parames");
        assertEquals(2, category.getIntType());
        assertEquals("2,3,8,9,10,12", category.getClassfyBean().getRoomTypeId());
        assertNull(category.getSearchBean());
    }
}
