/*
 * Opens AllStudyActivity with and without Params in its intent and checks which of its two pages,
 * domestic or abroad, is shown and which tab is selected. The open helper idles the main looper
 * after setup so the pager and tabs are settled before any assertion. The tab helper digs the
 * label views out of the slide layout.
 */
package com.vallavan.lime.activity.allstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavan.lime.AppTest;
import com.vallavan.lime.fragment.incountry.InCountryFragment;
import com.vallavan.lime.fragment.outcountry.OutCountryFragment;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.common.BaseConstancts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J63: the two study-route tabs; intType 1 opens the second. */
@RunWith(RobolectricTestRunner.class)
public class AllStudyActivityTest extends AppTest {

    private static AllStudyActivity open(Intent intent) {
        AllStudyActivity activity = Robolectric.buildActivity(AllStudyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static TextView tab(AllStudyActivity activity, int i) {
        // Tab labels are the children of the slide layout's first child, and their indexes match
        // the pager's pages, as the click on label 1 moving to page 1 shows.
        return (TextView) ((ViewGroup) activity.mSlideLayout.getChildAt(0)).getChildAt(i);
    }

    @Test
    public void tabsSwitchThePagesAndIntTypeOneOpensTheSecond() {
        AllStudyActivity plain = open(new Intent());
        // the domestic page carries the domestic title, the abroad page the abroad one
        assertEquals("国内研学", tab(plain, 0).getText().toString());
        assertEquals("出国游学", tab(plain, 1).getText().toString());
        assertEquals(0, plain.mViewPager.getCurrentItem());
        assertTrue(plain.getSupportFragmentManager().getFragments().get(0) instanceof InCountryFragment);
        // A tap on the second label must move the pager to page 1 and mark that label selected.
        tab(plain, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, plain.mViewPager.getCurrentItem());
        assertTrue(tab(plain, 1).isSelected());

        Params params = new Params();
        params.setIntType(1);
        AllStudyActivity second = open(new Intent().putExtra(BaseConstancts.PARAMES, params));
        assertEquals(1, second.mViewPager.getCurrentItem());
        assertTrue(tab(second, 1).isSelected());
        // Scans every fragment instead of indexing one, so the check holds whatever order the
        // manager keeps them in; it passes once any OutCountryFragment is visible to the user.
        boolean out = false;
        for (Object f : second.getSupportFragmentManager().getFragments()) {
            out |= f instanceof OutCountryFragment && ((OutCountryFragment) f).getUserVisibleHint();
        }
        assertTrue(out);
    }
}
