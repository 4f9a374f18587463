/*
 * Checks OrderDetailOfflineActivity started with an empty Intent: four action buttons each answer
 * with a toast of their own label, the screen stays open after them, and the back icon finishes
 * it.
 */
package com.vallavan.lime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.vallavan.lime.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The offline order detail: its buttons answer with their labels, back closes it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailOfflineActivityTest extends AppTest {

    /**
     * Runs the main looper after the click so posted work has run. The result is the latest toast,
     * which may still be one from an earlier tap if this click showed none.
     */
    private static String tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void buttonsAnswerWithTheirLabelsAndBackCloses() {
        OrderDetailOfflineActivity detail = Robolectric.buildActivity(OrderDetailOfflineActivity.class, new Intent()).setup().get();
        assertEquals("取消订单", tap(detail.mOrderDetailCancelOrder));
        assertEquals("明细", tap(detail.mOrderDetailLandlordConfirmDetail));
        assertEquals("联系房东", tap(detail.mOrderDetailCallLandlord));
        assertEquals("导航", tap(detail.mToNavigation));
        assertFalse(detail.isFinishing());
        tap(detail.mOrderDetailIconBack);
        assertTrue(detail.isFinishing());
    }
}
