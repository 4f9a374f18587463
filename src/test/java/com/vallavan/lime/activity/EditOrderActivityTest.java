/*
 * Books a house end to end through its screens and checks the order the backend replacement
 * stored, then checks the booking form's refusals. Robolectric neither launches started activities
 * nor returns their results. So next builds each screen from the exact intent the app started, and
 * deliver hands results back by hand. Guests are seeded and per-night prices are read straight
 * from the server. Expected totals are those nightly sums plus 50 and 200, so they follow whatever
 * prices the server serves.
 */
package com.vallavan.lime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.common.BaseConstancts;
import com.vallavan.timolib.view.calendar.CommonCalendarView;
import com.vallavan.timolib.view.calendar.GridViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

/** J16: book a house from its page, with dates from the price calendar, rooms and common guests. */
@RunWith(RobolectricTestRunner.class)
public class EditOrderActivityTest extends AppTest {

    /**
     * Pairs arguments as key, value, key, value. An odd count throws when the last key's value is
     * read.
     */
    static Map<String, String> fields(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    static String addGuest(String userId, String name) {
        // Returns the id the server assigned to the new guest, as needed for inPeopleIds.
        return Backend.SERVER.call("user/saveCommonPeople", fields("userId", userId, "cpRealName", name))
                .getAsJsonObject("data").get("commonPeopleId").getAsString();
    }

    /**
     * The next started activity of this type, built from exactly the intent the app started. The
     * started intents are kept in one queue for the whole app; starts of other screens are skipped.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // A one-element array lets the lambda hand out the found intent. Each poll drains the
        // queue: intents for other classes are taken and dropped, and await keeps running the
        // looper until a match arrives or ten seconds pass.
        Intent[] intent = new Intent[1];
        Backend.await(() -> {
            do {
                intent[0] = shadowOf(from).getNextStartedActivity();
            } while (intent[0] != null && !type.getName().equals(intent[0].getComponent().getClassName()));
            return intent[0] != null;
        });
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Hands what the finished screen set as its result to the screen that started it. */
    static void deliver(Activity caller, Intent started, Activity result) {
        // Fails here if the screen is still open, instead of delivering a result the screen has
        // not finished setting.
        assertTrue(result.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int nightsPrice(String roomId, LocalDate in, LocalDate out) {
        // Sums nights from in up to but not including out. For example, in on the 10th and out on
        // the 12th counts the 10th and the 11th.
        int sum = 0;
        for (JsonElement e : Backend.SERVER.call("room/priceDateByRoomId", fields("roomId", roomId)).getAsJsonArray("data")) {
            LocalDate d = LocalDate.parse(e.getAsJsonObject().get("priceDate").getAsString());
            if (!d.isBefore(in) && d.isBefore(out)) {
                sum += e.getAsJsonObject().get("price").getAsInt();
            }
        }
        return sum;
    }

    /** Taps a day of the house page's calendar, paging forward to its month. */
    private static void tapHouseDay(CommonCalendarView calendar, LocalDate day) {
        // Child 0 is the header, holding the month title at index 1 and the next-month button at
        // index 2. Child 2 holds the month grids. The expected title is year, 年, unpadded month,
        // 月.
        ViewGroup header = (ViewGroup) calendar.getChildAt(0);
        ViewGroup months = (ViewGroup) calendar.getChildAt(2);
        String title = day.getYear() + "年" + day.getMonthValue() + "月";
        // Pages forward only, so the day must lie in the shown month or a later one.
        while (!title.contentEquals(((TextView) header.getChildAt(1)).getText())) {
            header.getChildAt(2).performClick();
        }
        for (int i = 0; i < months.getChildCount(); i++) {
            ViewGroup grid = (ViewGroup) months.getChildAt(i);
            // Searches only visible grids and matches a cell by the day number in its
            // GridViewHolder tag. The first match is tapped.
            for (int r = 0; grid.getVisibility() == View.VISIBLE && r < grid.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) grid.getChildAt(r);
                for (int c = 0; c < row.getChildCount(); c++) {
                    Object tag = row.getChildAt(c).getTag();
                    if (tag instanceof GridViewHolder && String.valueOf(day.getDayOfMonth()).contentEquals(((GridViewHolder) tag).mTextView.getText())) {
                        row.getChildAt(c).performClick();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no cell for " + day);
    }

    /** Taps a day of the price calendar (one month per row, from the current month). */
    private static void tapPriceDay(RecyclerView picker, LocalDate day) {
        // The row is the whole-month distance from the current month; a day next month is position
        // 1.
        int position = (int) ChronoUnit.MONTHS.between(LocalDate.now().withDayOfMonth(1), day.withDayOfMonth(1));
        picker.scrollToPosition(position);
        Backend.await(() -> picker.findViewHolderForAdapterPosition(position) != null);
        ViewGroup month = (ViewGroup) picker.findViewHolderForAdapterPosition(position).itemView;
        // Month rows from index 2 on hold the day cells. A cell's text starts with the day number
        // and a newline, for example 5 and a newline for the 5th.
        for (int r = 2; r < month.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) month.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                if (((TextView) row.getChildAt(c)).getText().toString().startsWith(day.getDayOfMonth() + "\n")) {
                    row.getChildAt(c).performClick();
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("no cell for " + day);
    }

    private static void pickGuest(EditOrderActivity order, int room, int guestIndex) {
        ((ViewGroup) order.mEditOrderLlGuest.getChildAt(room)).findViewById(R.id.edit_order_choice_common_guest).performClick();
        // The intent is peeked, not taken, so the same intent both builds the screen in next and
        // is handed to deliver.
        Intent started = shadowOf(order).peekNextStartedActivity();
        SelectCommonUserActivity select = next(order, SelectCommonUserActivity.class);
        RecyclerView list = select.mChoiceCommonGuestXrv;
        // Adapter positions sit one past the guest index, so the first guest is at position 1.
        Backend.await(() -> list.findViewHolderForAdapterPosition(guestIndex + 1) != null);
        list.findViewHolderForAdapterPosition(guestIndex + 1).itemView.performClick();
        select.mChoiceCommonGuestConfirm.performClick();
        deliver(order, started, select);
    }

    @Test
    public void bookHouseWithCalendarDatesRoomsAndGuestsCreatesTheOrder() {
        String user = Backend.login("13912000016");
        addGuest(user, "张三");
        addGuest(user, "李四");
        // house 103 (2 rooms, pay at once): another guest takes both rooms on the sold night
        String other = Backend.login("13912000017");
        String otherGuest = addGuest(other, "王五");
        LocalDate now = LocalDate.now();
        // The sold night is the 20th of next month, or the 21st of this month when today is the
        // 1st. The first stay, from the 10th to the 12th of next month, never touches it.
        LocalDate sold = now.getDayOfMonth() == 1 ? now.plusDays(20) : now.withDayOfMonth(1).plusMonths(1).plusDays(19);
        // A status of 0 means the server accepted the order. This other user's order takes both
        // rooms for the sold night.
        assertEquals(0, Backend.SERVER.call("order/createOrder", fields("userId", other, "roomId", "103", "inTime", sold.toString(),
                "leaveTime", sold.plusDays(1).toString(), "roomNumber", "2", "inPeopleIds", otherGuest,
                "contactsName", "王五", "contactPhone", "13912000017")).get("status").getAsInt());
        // Login replaces the app's saved user, so the booking user is logged in again.
        Backend.login("13912000016");

        Params house = new Params();
        house.setId("103");
        HouseProfileActivity profile = Robolectric.buildActivity(HouseProfileActivity.class,
                new Intent().putExtra(BaseConstancts.PARAMES, house)).setup().get();
        // The apply button becomes clickable once the house page has loaded.
        Backend.await(() -> profile.mHouseToApply.isClickable());
        // Check-in on the 10th of next month and leave on the 12th gives two nights. The expected
        // total is those nights' prices plus 50 and 200.
        LocalDate in = now.withDayOfMonth(1).plusMonths(1).plusDays(9);
        tapHouseDay(profile.mHousePriceCalendar, in);
        tapHouseDay(profile.mHousePriceCalendar, in.plusDays(2));
        profile.mHouseToApply.performClick();
        EditOrderActivity order = next(profile, EditOrderActivity.class);
        assertEquals(in.toString(), order.mItemEditOrderTimeCheckIn.getText().toString());
        assertEquals("¥" + (nightsPrice("103", in, in.plusDays(2)) + 50 + 200), order.mEditOrderAllPrice.getText().toString());

        // other dates: the sold night cannot start a stay nor lie inside one
        order.mEditOrderModification.performClick();
        Intent started = shadowOf(order).peekNextStartedActivity();
        PriceCalendarActivity calendar = next(order, PriceCalendarActivity.class);
        Backend.await(() -> calendar.mCalendarPickerview.getAdapter() != null);
        // This tap sequence does not give a range that saving accepts, so saving only toasts the
        // calendar error.
        tapPriceDay(calendar.mCalendarPickerview, sold);
        tapPriceDay(calendar.mCalendarPickerview, sold.minusDays(2));
        tapPriceDay(calendar.mCalendarPickerview, sold.plusDays(1));
        calendar.mCalendarSave.performClick();
        assertEquals(calendar.getString(R.string.select_calendar_error), ShadowToast.getTextOfLatestToast());
        // These taps end with a range from the day after the sold night to three days after it.
        // That is two nights, as the day count and the leave date confirm.
        tapPriceDay(calendar.mCalendarPickerview, sold.minusDays(1));
        tapPriceDay(calendar.mCalendarPickerview, sold.plusDays(1));
        tapPriceDay(calendar.mCalendarPickerview, sold.plusDays(3));
        assertEquals(calendar.getString(R.string.all) + 2 + calendar.getString(R.string.night), calendar.mCalendarDays.getText().toString());
        calendar.mCalendarSave.performClick();
        deliver(order, started, calendar);
        LocalDate from = sold.plusDays(1), to = sold.plusDays(3);
        assertEquals(to.toString(), order.mItemEditOrderTimeLeave.getText().toString());

        // two rooms, a guest each: the first and the second of the list
        ViewGroup count = order.mEditOrderPeopleCount;
        // Child 2 of the count control adds a room. The first tap reaches two rooms; the second
        // goes past house 103's two and is refused with the max-count toast.
        count.getChildAt(2).performClick();
        count.getChildAt(2).performClick();
        assertEquals(order.getString(R.string.max_count_beyond), ShadowToast.getTextOfLatestToast());
        // Two rooms double the nightly sum, while 50 and 200 are added once.
        int total = nightsPrice("103", from, to) * 2 + 50 + 200;
        assertEquals("¥" + total, order.mEditOrderAllPrice.getText().toString());
        // Room 0 gets the list's first guest and room 1 the second, which sets the stored name
        // order.
        pickGuest(order, 0, 0);
        pickGuest(order, 1, 1);
        assertEquals("李四", ((TextView) order.mEditOrderLlGuest.getChildAt(1).findViewById(R.id.add_check_in_user_et_name)).getText().toString());

        // The idles let posted work run so that the price-detail dialog fragment is committed and
        // is the first fragment found.
        idle();
        order.mEditOrderRlPriceDetail.performClick();
        idle();
        DialogFragment detail = (DialogFragment) order.getSupportFragmentManager().getFragments().get(0);
        assertEquals("¥" + total, ((TextView) detail.getDialog().findViewById(R.id.price_online)).getText().toString());

        order.mEditOrderEtContacts.setText("张三");
        order.mEditOrderEtPhone.setText("13912000016");
        order.mEditOrderCommit.performClick();
        // Committing starts the pay screen and finishes the form. The order is then read from the
        // server by the id the pay screen was started with.
        OrderDetailNeedPayActivity pay = next(order, OrderDetailNeedPayActivity.class);
        assertTrue(order.isFinishing());
        JsonObject created = Backend.SERVER.order(pay.getStartParams().getOrderId());
        // The stored order must start on the chosen check-in day, charge the computed total and
        // list the two guests in room order.
        assertEquals(2, created.get("orderStatus").getAsInt());
        assertEquals(from.toString(), created.get("inTime").getAsString());
        assertEquals(total, created.get("payMoney").getAsInt());
        assertEquals("张三,李四", created.getAsJsonObject("orderInfo").get("inPeopleNames").getAsString());
        // The pay screen loads the house's name on its own, so its text is awaited.
        Backend.await(() -> "三里屯LOFT公寓".contentEquals(pay.mOrderDetailName.getText()));
    }

    @Test
    public void bookingFormRefusesMissingGuestContactAndPhone() {
        String user = Backend.login("13912000018");
        addGuest(user, "赵六");
        Params house = new Params();
        house.setId("104");
        HouseProfileActivity profile = Robolectric.buildActivity(HouseProfileActivity.class,
                new Intent().putExtra(BaseConstancts.PARAMES, house)).setup().get();
        Backend.await(() -> profile.mHouseToApply.isClickable());
        // Check-in on the 5th of next month. With only one day tapped, applying is refused and no
        // screen starts.
        LocalDate in = LocalDate.now().withDayOfMonth(1).plusMonths(1).plusDays(4);
        tapHouseDay(profile.mHousePriceCalendar, in);
        profile.mHouseToApply.performClick();
        assertEquals(profile.getString(R.string.please_check_right_check_in_time), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(profile).peekNextStartedActivity());
        // Tapping the next day completes a one-night stay, so applying now opens the form.
        tapHouseDay(profile.mHousePriceCalendar, in.plusDays(1));
        idle();
        profile.mHouseToApply.performClick();
        EditOrderActivity order = next(profile, EditOrderActivity.class);

        // The form checks the guest, then the contact name, then the phone. Each missing field
        // toasts and nothing starts.
        order.mEditOrderCommit.performClick();
        assertEquals(order.getString(R.string.please_edit_common_guest), ShadowToast.getTextOfLatestToast());
        pickGuest(order, 0, 0);
        idle();
        order.mEditOrderCommit.performClick();
        assertEquals(order.getString(R.string.please_edit_contacts), ShadowToast.getTextOfLatestToast());
        order.mEditOrderEtContacts.setText("赵六");
        idle();
        order.mEditOrderCommit.performClick();
        assertEquals(order.getString(R.string.please_edit_phone), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(order).peekNextStartedActivity());
    }
}
