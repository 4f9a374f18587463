/*
 * Exercises the payment screen of an unpaid order under Robolectric, from booking through the
 * server double in Backend to the screens that payment opens. Each test books house "113" for a
 * fresh guest, opens that single order from the MineOrderActivity list, and waits for the detail
 * to load before tapping anything. A payment goes from OrderDetailNeedPayActivity through
 * WXPayEntryActivity to either OrderPayFailureActivity or OrderPaySuccessActivity, and the static
 * PayAPI.paid flag decides which one. The other tests check that taps after a failed detail load
 * answer with a no-data toast, and that a confirmed cancel changes the order's server status.
 */
package com.vallavan.lime.activity;

import static com.vallavan.lime.activity.EditOrderActivityTest.addGuest;
import static com.vallavan.lime.activity.EditOrderActivityTest.idle;
import static com.vallavan.lime.activity.EditOrderActivityTest.next;
import static com.vallavan.lime.activity.MineOrderActivityTest.order;
import static com.vallavan.lime.activity.OrderDetailOnlineActivityTest.openFromList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.lime.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.github.mayubao.pay_library.PayAPI;

/** J37 pay an order (Alipay, WeChat through WXPayEntryActivity), J38 pay again / paid, J39 cancel before paying. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailNeedPayActivityTest extends AppTest {

    @After
    public void unpaid() {
        // PayAPI.paid is static, so its value survives from one test to the next in the same JVM;
        // without this reset, a test that sets it true would make later payments succeed.
        PayAPI.paid = false;
    }

    /**
     * Returns only after the hotel name has loaded, so callers tap a filled detail. The user must
     * have no other order, because openFromList waits for exactly one row.
     */
    private static OrderDetailNeedPayActivity open(String phone, String guest, int daysAhead) {
        String user = Backend.login(phone);
        order(user, addGuest(user, guest), "113", daysAhead);
        OrderDetailNeedPayActivity pay = openFromList(Robolectric.buildActivity(MineOrderActivity.class).setup(), OrderDetailNeedPayActivity.class);
        Backend.await(() -> "武侯祠快捷酒店".contentEquals(pay.mOrderDetailName.getText()));
        return pay;
    }

    @Test
    public void unpaidAnswersOpenPayFailureAndAPaidRetryOpensTheOrder() {
        OrderDetailNeedPayActivity pay = open("13912000037", "陈三", 253);
        String orderId = pay.getStartParams().getOrder().getOrderId();

        // The method button is tapped first; the next tap on mOrderDetailToEvaluate is what moves
        // on to OrderPayFailureActivity while PayAPI.paid is false.
        pay.mOrderPayZhifubao.performClick();
        idle();
        pay.mOrderDetailToEvaluate.performClick();
        next(pay, OrderPayFailureActivity.class);

        // WeChat: the stand-in answers through the app's WXPayEntryActivity, which sends "payTag"
        idle();
        pay.mOrderPayWeixin.performClick();
        idle();
        pay.mOrderDetailToEvaluate.performClick();
        // WXPayEntryActivity is started and is already finishing, and the failure screen comes
        // next, started from pay and carrying the same order id.
        WXPayEntryActivity wx = next(pay, WXPayEntryActivity.class);
        assertTrue(wx.isFinishing());
        OrderPayFailureActivity failure = next(pay, OrderPayFailureActivity.class);
        assertEquals(orderId, failure.getStartParams().getOrderId());
        // After the failed payment, the server still reports status 2 for the order.
        assertEquals(2, Backend.SERVER.orderStatus(orderId));

        // J38: paying again is still unpaid and shows the failure screen again
        idle();
        // A retry from the failure screen opens a new failure screen and finishes the old one, so
        // the next retry has to go through again rather than failure.
        failure.mPayFailurePayAgain.performClick();
        next(failure, WXPayEntryActivity.class);
        OrderPayFailureActivity again = next(failure, OrderPayFailureActivity.class);
        assertTrue(failure.isFinishing());

        // Set before the tap, so this retry takes the success path and opens
        // OrderPaySuccessActivity.
        PayAPI.paid = true;
        idle();
        again.mPayFailurePayAgain.performClick();
        next(again, WXPayEntryActivity.class);
        OrderPaySuccessActivity success = next(again, OrderPaySuccessActivity.class);
        // The server status is changed before the order is opened from the success screen, so the
        // online detail loads it with the paid message and the appeal-refund button.
        Backend.SERVER.setOrderStatus(orderId, 4);
        idle();
        success.mPaySuccessToOrder.performClick();
        OrderDetailOnlineActivity detail = next(success, OrderDetailOnlineActivity.class);
        Backend.await(() -> "已付款".contentEquals(detail.mConfirmMessage.getText()));
        assertEquals(detail.getString(R.string.appeal_refund), detail.mOrderDetailOnlineCancelOrder.getText().toString());
    }

    @Test
    public void tapsAfterTheDetailFailedToLoadShowNoData() {
        String user = Backend.login("13912000136");
        order(user, addGuest(user, "沈八"), "113", 268);
        // Forcing order/getOrderInfo to fail leaves the detail empty; the wait for the 503 toast
        // makes sure every button below is tapped only after the load has failed.
        Backend.SERVER.fail("order/getOrderInfo");
        OrderDetailNeedPayActivity pay = openFromList(Robolectric.buildActivity(MineOrderActivity.class).setup(), OrderDetailNeedPayActivity.class);
        Backend.await(() -> "服务器错误（503）".equals(ShadowToast.getTextOfLatestToast()));
        for (View button : new View[]{pay.mOrderDetailToEvaluate, pay.mOrderDetailCancelOrder, pay.mOrderRuleText,
                pay.mOrderDetailLandlordConfirmDetail, pay.mOrderDetailCallLandlord}) {
            // Runs pending main-thread work, so the toast read after each tap is the one that tap
            // produced.
            idle();
            button.performClick();
            assertEquals(pay.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        }

        // the order opened again (as from a push) is paid by WeChat; the first screen ignores that result
        Backend.SERVER.fail();
        OrderDetailNeedPayActivity again = openFromList(Robolectric.buildActivity(MineOrderActivity.class).setup(), OrderDetailNeedPayActivity.class);
        Backend.await(() -> "武侯祠快捷酒店".contentEquals(again.mOrderDetailName.getText()));
        again.mOrderDetailToEvaluate.performClick();
        next(again, WXPayEntryActivity.class);
        next(again, OrderPayFailureActivity.class);
    }

    @Test
    public void pendingPaymentIsCancelledAfterConfirm() {
        OrderDetailNeedPayActivity pay = open("13912000038", "褚四", 256);
        String orderId = pay.getStartParams().getOrder().getOrderId();
        pay.mOrderDetailCancelOrder.performClick();
        // Cancelling goes through an AlertDialog; nothing changes until its positive button is
        // pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The cancel request is asynchronous, so the test waits for the screen to finish before it
        // reads status 3 and the success toast.
        Backend.await(pay::isFinishing);
        assertEquals(3, Backend.SERVER.orderStatus(orderId));
        assertEquals(pay.getString(R.string.order_cancel_success), ShadowToast.getTextOfLatestToast());
    }
}
