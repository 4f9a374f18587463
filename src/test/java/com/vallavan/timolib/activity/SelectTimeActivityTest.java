/*
 * Checks the date-picker screen by turning its year, month and day wheels directly and reading
 * what the confirm button returns. The helper confirm presses the button, requires RESULT_OK and
 * unwraps the date string from the returned Params. lastDayOfFebruary builds a fresh screen on
 * each call so the cases do not share wheel state.
 */
package com.vallavan.timolib.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.vallavan.lime.AppTest;
import com.vallavan.timolib.R;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.common.BaseConstancts;
import com.vallavan.timolib.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The date wheels: confirm returns the chosen date as unpadded "year-month-day". */
@RunWith(RobolectricTestRunner.class)
public class SelectTimeActivityTest extends AppTest {

    private static String confirm(SelectTimeActivity select) {
        select.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Params result = (Params) shadowOf(select).getResultIntent().getSerializableExtra(BaseConstancts.result_data);
        return result.getParamsData();
    }

    /** Turns the wheels to February of the given year and its last day. */
    private static String lastDayOfFebruary(int year) {
        SelectTimeActivity select = Robolectric.buildActivity(SelectTimeActivity.class, new Intent()).setup().get();
        // Wheel indexes are zero-based; index 44 of the year wheel is this year, so a year two
        // before this one is index 42, month index 1 is February and day index 30 asks for the
        // 31st.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        ((WheelView) select.findViewById(R.id.wv_year)).setCurrentItem(44 + year - thisYear);
        ((WheelView) select.findViewById(R.id.wv_month)).setCurrentItem(1);
        ((WheelView) select.findViewById(R.id.wv_day)).setCurrentItem(30);
        // The expected results show the screen clamps the requested 31st to February's last day.
        return confirm(select);
    }

    @Test
    public void confirmReturnsTheShownDateUnpadded() {
        Calendar now = Calendar.getInstance();
        SelectTimeActivity select = Robolectric.buildActivity(SelectTimeActivity.class, new Intent()).setup().get();
        // Unpadded: a fifth of March would come back as year-3-5, not year-03-05.
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH), confirm(select));
    }

    @Test
    public void februaryHasTwentyNineDaysOnlyInLeapYears() {
        assertEquals("2024-2-29", lastDayOfFebruary(2024));
        assertEquals("2023-2-28", lastDayOfFebruary(2023));
        // 2000 covers a century year that is still a leap year because it divides by 400.
        assertEquals("2000-2-29", lastDayOfFebruary(2000));
    }

    @Test
    public void aThirtyFirstBecomesTheLastDayOfAShorterMonth() {
        SelectTimeActivity select = Robolectric.buildActivity(SelectTimeActivity.class, new Intent()).setup().get();
        ((WheelView) select.findViewById(R.id.wv_year)).setCurrentItem(44 + 2024 - Calendar.getInstance().get(Calendar.YEAR));
        ((WheelView) select.findViewById(R.id.wv_month)).setCurrentItem(0);
        ((WheelView) select.findViewById(R.id.wv_day)).setCurrentItem(30);
        ((WheelView) select.findViewById(R.id.wv_month)).setCurrentItem(3);
        // Day 31 was chosen in January; moving the month to April must clamp it to 30.
        assertEquals("2024-4-30", confirm(select));
        ((WheelView) select.findViewById(R.id.wv_month)).setCurrentItem(1);
        // Moving on from the clamped 30 to February of leap year 2024 gives 29.
        assertEquals("2024-2-29", confirm(select));
    }
}
