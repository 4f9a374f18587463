/*
 * Robolectric tests drive the QR order form for house 107 against the test Backend server and
 * check both the form's text and what the server stored. Each helper plays one user step: open()
 * builds the form and waits for its house data, pickDates() and pickGuests() run the activity the
 * form starts and hand its result back with receiveResult, and commit() fills the contact fields
 * and taps commit. Each helper pops the form's next started activity, so the steps must run one
 * after another.
 */
package com.vallavan.lime.activity;

import static com.vallavan.lime.activity.EditOrderActivityTest.fields;
import static com.vallavan.lime.activity.EditOrderActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.HouseBean;
import com.vallavan.timolib.common.BaseConstancts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** J17: the QR order form with its price calendar and guest choice (ChoiceCommonGuestActivity). */
@RunWith(RobolectricTestRunner.class)
public class EditQROrderActivityTest extends AppTest {

    /** The form's start on a house (house 107: cleaning 50, deposit 200, up to 2 rooms). */
    private static Intent house() {
        // Fetches room 107 from the server and turns its data object into the HouseBean that the
        // form reads from its Params.
        Params params = new Params();
        params.setHouseData(new Gson().fromJson(Backend.SERVER.call("room/getRoomByRoomId",
                fields("roomId", "107")).get("data"), HouseBean.class));
        return new Intent().putExtra(BaseConstancts.PARAMES, params);
    }

    private static EditQROrderActivity open() {
        EditQROrderActivity form = Robolectric.buildActivity(EditQROrderActivity.class, house()).setup().get();
        // setup() runs the activity through create, start and resume, but the form fills its
        // fields only after the server answers, so a non-empty name field marks it ready.
        Backend.await(() -> form.mEditOrderName.getText().length() > 0);
        return form;
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text starts with prefix, or
     * null when none does.
     */
    private static View find(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the day that is `days` from today in the price calendar's month grid. */
    private static void tapDay(PriceCalendarActivity calendar, int days) {
        Calendar now = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        RecyclerView.Adapter adapter = calendar.mCalendarPickerview.getAdapter();
        // The month holder is created and bound by hand, so the month need not be laid out on
        // screen before its days can be tapped.
        RecyclerView.ViewHolder month = adapter.createViewHolder(calendar.mCalendarPickerview, 0);
        // The adapter position is the month offset from today: with the current month at index 11
        // and the target day in month 0 of the next year, 1 x 12 + 0 - 11 = 1, the second page.
        adapter.bindViewHolder(month, (day.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12
                + day.get(Calendar.MONTH) - now.get(Calendar.MONTH));
        // Day cells start with the day number and a line break, so searching for "3\n" finds day 3
        // and never day 13 or 23.
        find(month.itemView, day.get(Calendar.DAY_OF_MONTH) + "\n").performClick();
    }

    private static void pickDates(EditQROrderActivity form, int from, int to) {
        form.mEditOrderModification.performClick();
        // The calendar is built from the intent the form just started, and receiveResult below
        // gets that same intent so Robolectric can match it to the form's request.
        Intent intent = shadowOf(form).getNextStartedActivity();
        PriceCalendarActivity calendar = Robolectric.buildActivity(PriceCalendarActivity.class, intent).setup().get();
        // The adapter is set asynchronously, and tapDay needs it.
        Backend.await(() -> calendar.mCalendarPickerview.getAdapter() != null);
        // The first tap is check-in and the second check-out, so 1 and 3 days ahead give the 2
        // nights the tests assert.
        tapDay(calendar, from);
        tapDay(calendar, to);
        calendar.mCalendarSave.performClick();
        shadowOf(form).receiveResult(intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        idle();
    }

    /** Opens the guest choice, taps the given list rows in turn and confirms. */
    private static ChoiceCommonGuestActivity pickGuests(EditQROrderActivity form, int... rows) {
        form.mEditOrderChoiceCommonGuest.performClick();
        idle();
        Intent intent = shadowOf(form).getNextStartedActivity();
        ChoiceCommonGuestActivity choice = Robolectric.buildActivity(ChoiceCommonGuestActivity.class, intent).setup().get();
        // Adapter position 0 is not a guest, so waiting for position 1 waits for the first guest
        // row, and list row n is tapped at position n + 1.
        Backend.await(() -> choice.mChoiceCommonGuestXrv.findViewHolderForAdapterPosition(1) != null);
        for (int row : rows) {
            // Each tap toggles a guest: rows 0, 1, 0 select the first, add the second, then drop
            // the first again, which is why the first test ends with one guest.
            choice.mChoiceCommonGuestXrv.findViewHolderForAdapterPosition(row + 1).itemView
                    .findViewById(R.id.item_choice_comment_guest_root).performClick();
        }
        choice.mChoiceCommonGuestConfirm.performClick();
        // Confirming with no guest keeps the choice open, and then there is no result to hand
        // back.
        if (choice.isFinishing()) {
            shadowOf(form).receiveResult(intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        }
        idle();
        return choice;
    }

    private static void commit(EditQROrderActivity form, String name, String phone, String email) {
        form.mEditOrderEtContacts.setText(name);
        form.mEditOrderEtPhone.setText(phone);
        form.mEditOrderEtEmail.setText(email);
        form.mEditOrderCommit.performClick();
        idle();
    }

    /**
     * Counts the orders the server lists for the user, so refused submits can be checked as zero.
     */
    private static int orders(String user) {
        return Backend.SERVER.call("order/getOrderList", fields("userId", user)).getAsJsonArray("data").size();
    }

    @Test
    public void ordersTheChosenGuestDatesAndRoomsAtTheTotalTheServerCharges() {
        String user = Backend.login("13800001401");
        // The two common guests become rows 0 and 1 of the guest choice.
        Backend.SERVER.call("user/saveCommonPeople", fields("userId", user, "cpRealName", "张三"));
        Backend.SERVER.call("user/saveCommonPeople", fields("userId", user, "cpRealName", "李四"));
        EditQROrderActivity form = open();

        pickDates(form, 1, 3);
        assertEquals(form.getString(R.string.all) + 2 + form.getString(R.string.night), form.mItemEditOrderAllTime.getText().toString());
        // One tap on the third child of the count row brings the rooms to the 2 the server order
        // records below.
        form.mEditOrderPeopleCount.getChildAt(2).performClick();
        pickGuests(form, 0, 1, 0);
        assertEquals(1, form.mEditOrderLlGuest.getChildCount());
        commit(form, "王五", "13800001401", "ww@example.com");

        // A successful commit finishes the form and starts the pay page, whose Params carry the
        // new order's id.
        Backend.await(form::isFinishing);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(OrderDetailNeedPayActivity.class.getName(), next.getComponent().getClassName());
        String orderId = ((Params) next.getSerializableExtra(BaseConstancts.PARAMES)).getOrderId();
        JsonObject order = Backend.SERVER.order(orderId);
        assertEquals(form.mItemEditOrderTimeCheckIn.getText().toString(), order.get("inTime").getAsString());
        assertEquals(2, order.get("totalDays").getAsInt());
        assertEquals(2, order.get("roomNumber").getAsInt());
        assertEquals("李四", order.getAsJsonObject("orderInfo").get("inPeopleNames").getAsString());
        assertEquals("ww@example.com", order.get("contactEmail").getAsString());
        // the shown online total is what the server charges: nights x rooms + cleaning + deposit
        assertEquals("¥" + order.get("payMoney").getAsInt(), form.mEditOrderAllPrice.getText().toString());
        assertEquals(form.getString(R.string.order_commit_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calendarOffersEveryMonthTheHouseIsPriced() {
        EditQROrderActivity form = open();
        form.mEditOrderModification.performClick();
        PriceCalendarActivity calendar = Robolectric.buildActivity(PriceCalendarActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        Backend.await(() -> calendar.mCalendarPickerview.getAdapter() != null);
        // The last of the server's price dates sets how many months the calendar must offer.
        JsonArray prices = Backend.SERVER.call("room/priceDateByRoomId", fields("roomId", "107")).getAsJsonArray("data");
        String[] last = prices.get(prices.size() - 1).getAsJsonObject().get("priceDate").getAsString().split("-");
        Calendar now = Calendar.getInstance();
        // priceDate split on '-' gives year and month as text; its month counts from 1 while
        // Calendar.MONTH counts from 0, so a last date in month 8 seen from month index 5 gives 8
        // - 5 = 3 months, the current one and the next two.
        int months = (Integer.parseInt(last[0]) - now.get(Calendar.YEAR)) * 12 + Integer.parseInt(last[1]) - now.get(Calendar.MONTH);
        assertEquals(months, calendar.mCalendarPickerview.getAdapter().getItemCount());
    }

    @Test
    public void aStayPickedWhileTheRoomsPricesFailedShowsNoPriceYet() {
        // Only the price request fails, so the form still opens and shows the server error toast.
        Backend.SERVER.fail("room/priceDateByRoomId");
        EditQROrderActivity form = Robolectric.buildActivity(EditQROrderActivity.class, house()).setup().get();
        Backend.await(() -> "服务器错误（503）".equals(ShadowToast.getTextOfLatestToast()));
        // fail() with no endpoint lets requests succeed again before the dates are picked.
        Backend.SERVER.fail();

        pickDates(form, 1, 3);
        assertEquals(form.getString(R.string.all) + 2 + form.getString(R.string.night), form.mItemEditOrderAllTime.getText().toString());
        // Without prices the nights are still counted, but no total is shown and the price detail
        // has nothing to list.
        assertEquals("", form.mEditOrderAllPrice.getText().toString());
        form.mEditOrderRlPriceDetail.performClick();
        assertEquals(form.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesWithoutDatesGuestsOrEmail() {
        String user = Backend.login("13800001402");
        Backend.SERVER.call("user/saveCommonPeople", fields("userId", user, "cpRealName", "赵六"));
        EditQROrderActivity form = open();

        form.mEditOrderRlPriceDetail.performClick();
        assertEquals(form.getString(R.string.please_edit_check_in_time), ShadowToast.getTextOfLatestToast());
        idle();
        pickDates(form, 1, 2);

        // No rows tapped: confirm is refused with a toast and the choice stays open.
        ChoiceCommonGuestActivity none = pickGuests(form);
        assertFalse(none.isFinishing());
        assertEquals(form.getString(R.string.please_choice_common_guest), ShadowToast.getTextOfLatestToast());

        // the only chosen guest removed on the form leaves none to send
        pickGuests(form, 0);
        // subtract removes the guest row from the form, so the commit below is refused for missing
        // guests.
        form.mEditOrderLlGuest.getChildAt(0).findViewById(R.id.subtract).performClick();
        assertEquals(0, form.mEditOrderLlGuest.getChildCount());
        commit(form, "赵六", "13800001402", "z@example.com");
        assertEquals(form.getString(R.string.please_edit_common_guest), ShadowToast.getTextOfLatestToast());

        pickGuests(form, 0);
        // An email of a single space is refused as missing.
        commit(form, "赵六", "13800001402", " ");
        assertEquals(form.getString(R.string.please_edit_email), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(shadowOf(form).getNextStartedActivity() == null);
        assertEquals(0, orders(user));
    }
}
