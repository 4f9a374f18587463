/*
 * Checks the order list screen by status. Helpers create orders through the server and force each
 * into a status. The tests then read every row's label, action button and price, tap rows and
 * buttons, and compare the started intent's screen class and Params. The row helper scrolls and
 * polls until a holder exists, and labels uses it for every row, so comparing against expected
 * label lists also works as a wait inside tab. Tests cover the five tabs, a failing list load, an
 * adapter row rebound to another order, and opening the list from a push intent on the main
 * screen.
 */
package com.vallavan.lime.activity;

import static com.vallavan.lime.activity.EditOrderActivityTest.addGuest;
import static com.vallavan.lime.activity.EditOrderActivityTest.fields;
import static com.vallavan.lime.activity.EditOrderActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.vallavan.lime.AppTest;
import com.vallavan.lime.Backend;
import com.vallavan.lime.R;
import com.vallavan.lime.adapter.MineOrderAdapter;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.base.adapter.ViewHolder;
import com.vallavan.timolib.bean.OrderBean;
import com.vallavan.timolib.common.BaseConstancts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J34 my orders by status tab (and from a push), J45 rebook from the list. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderActivityTest extends AppTest {

    /** Creates an order the server prices (house 105 waits for the landlord: 1; house 113 waits for payment: 2). */
    static String order(String userId, String guestId, String roomId, int daysAhead) {
        // Check-in is daysAhead days from today and check-out two days later, for one room and the
        // one guest id given. Callers space daysAhead apart: with 200 + status * 3, status 1 stays
        // from day 203 to 205 and status 2 from 206 to 208, so the stays never overlap.
        LocalDate in = LocalDate.now().plusDays(daysAhead);
        // Returns the orderId from the data object of the server's reply.
        return Backend.SERVER.call("order/createOrder", fields("userId", userId, "roomId", roomId, "inTime", in.toString(),
                "leaveTime", in.plusDays(2).toString(), "roomNumber", "1", "inPeopleIds", guestId,
                "contactsName", "联系人", "contactPhone", "13900000000")).getAsJsonObject("data").get("orderId").getAsString();
    }

    /** Creates one order per status 1..11 (newest first in the list); returns their ids by status. */
    static String[] ordersInEveryStatus(String phone) {
        String user = Backend.login(phone);
        String guest = addGuest(user, "钱七");
        // Sized 12 so that index equals status; index 0 stays null.
        String[] ids = new String[12];
        for (int status = 1; status <= 11; status++) {
            // Status 1 uses house 105 and every later status uses house 113. Statuses 1 and 2 keep
            // the state the server set, and the rest are forced by setOrderStatus. For example,
            // status 5 books 113 at day 215 and is then set to 5.
            ids[status] = order(user, guest, status == 1 ? "105" : "113", 200 + status * 3);
            if (status > 2) {
                Backend.SERVER.setOrderStatus(ids[status], status);
            }
        }
        return ids;
    }

    static int rows(RecyclerView list) {
        // Item count minus the refresh slot. It is -1 while no adapter is set, which matches none
        // of the counts the tests expect, so await conditions keep polling.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount() - 1;
    }

    /** The index-th order row, scrolled into view (the list's refresh slot comes first). */
    static View row(RecyclerView list, int index) {
        // Scrolls first, since a RecyclerView only lays out holders near its visible range. The
        // wait ends once the holder for index + 1 exists.
        Backend.await(() -> {
            // again on each try: a reload of the list sets a new layout manager
            list.scrollToPosition(index + 1);
            return list.findViewHolderForAdapterPosition(index + 1) != null;
        });
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // A hidden view reads as "-", so an order with no action button matches "-" in the action
        // table.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "-";
    }

    private static List<String> labels(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Each row is scrolled into view in turn, so this walks the whole list, not only the rows
        // on screen.
        for (int i = 0; i < rows(list); i++) {
            out.add(text(row(list, i), R.id.item_mine_order_status));
        }
        return out;
    }

    private static void tab(MineOrderActivity activity, View tab, List<String> expected) {
        idle();
        tab.performClick();
        // Both the count and the labels must match, so a list left over from the previous tab
        // keeps the wait going. Labels are newest first: the has-paid tab expects statuses 7, 5,
        // 4.
        Backend.await(() -> rows(activity.mMineOrderXrv) == expected.size() && expected.equals(labels(activity.mMineOrderXrv)));
        assertTrue(tab.isSelected());
    }

    @Test
    public void eachTabListsItsOrdersWithLabelActionAndScreenByStatus() {
        String[] ids = ordersInEveryStatus("13912000034");
        MineOrderActivity activity = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        RecyclerView list = activity.mMineOrderXrv;
        // All eleven orders must show on the default tab before any row is read.
        Backend.await(() -> rows(list) == 11);
        // All three tables are indexed by status, with index 0 unused. A "-" in action marks a
        // hidden button, and each screen entry is the detail screen that a row of that status
        // opens.
        String[] label = {"", "待确认", "待支付", "已取消", "已支付", "入住中", "已退房", "申诉中", "已完成", "待评价", "已评价", "已退款"};
        String[] action = {"", "-", "去支付", "再次预定", "-", "-", "再次预定", "-", "再次预定", "评价", "-", "再次预定"};
        Class<?>[] screen = {null, OrderDetailOnlineActivity.class, OrderDetailNeedPayActivity.class, OrderDetailOnlineActivity.class,
                OrderDetailOnlineActivity.class, OrderDetailOnlineActivity.class, OrderDetailOnlineActivity.class, OrderDetailOnlineActivity.class,
                OrderDetailCompleteActivity.class, OrderDetailCompleteActivity.class, OrderDetailCompleteActivity.class, OrderDetailOnlineActivity.class};
        // Newest orders come first, so status s sits at index 11 - s: status 11 at row 0, status 1
        // at row 10.
        for (int status = 11; status >= 1; status--) {
            View row = row(list, 11 - status);
            assertEquals(label[status], text(row, R.id.item_mine_order_status));
            assertEquals(action[status], text(row, R.id.item_mine_order_handle));
            assertEquals("共1间", text(row, R.id.item_mine_order_all_house));
            row.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screen[status].getName(), started.getComponent().getClassName());
            assertEquals(ids[status], ((Params) started.getSerializableExtra(BaseConstancts.PARAMES)).getOrder().getOrderId());
        }
        // Row 10 is the status 1 order; its price is the server's payMoney prefixed with "¥".
        assertEquals("¥" + Backend.SERVER.order(ids[1]).get("payMoney").getAsInt(), text(row(list, 10), R.id.item_mine_order_price));

        // Row 9 holds the status 2 order, whose action button opens the payment detail screen.
        row(list, 11 - 2).findViewById(R.id.item_mine_order_handle).performClick();
        assertEquals(OrderDetailNeedPayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Row 2 holds status 9. Its action opens the review editor, with the order id in
        // Params.getOrderId rather than getOrder.
        row(list, 11 - 9).findViewById(R.id.item_mine_order_handle).performClick();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditCommonActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(ids[9], ((Params) review.getSerializableExtra(BaseConstancts.PARAMES)).getOrderId());
        // J45: rebook opens the house of the order
        row(list, 11 - 3).findViewById(R.id.item_mine_order_handle).performClick();
        Intent rebook = shadowOf(activity).getNextStartedActivity();
        assertEquals(HouseProfileActivity.class.getName(), rebook.getComponent().getClassName());
        // Building the house screen from the rebook intent shows the intent carries the house: the
        // status 3 order was made for house 113, whose name is awaited.
        HouseProfileActivity house = Robolectric.buildActivity(HouseProfileActivity.class, rebook).setup().get();
        Backend.await(() -> "武侯祠快捷酒店".contentEquals(house.mHouseHouseName.getText()));

        tab(activity, activity.mMineOrderStatusNeedPay, Arrays.asList("待支付"));
        tab(activity, activity.mMineOrderStatusHasPay, Arrays.asList("申诉中", "入住中", "已支付"));
        tab(activity, activity.mMineOrderStatusCancel, Arrays.asList("已退款", "已取消"));
        tab(activity, activity.mMineOrderStatusComplete, Arrays.asList("已评价", "待评价", "已完成", "已退房"));
        // The All tab expects the labels of statuses 1 to 11 in reverse order, newest first.
        List<String> all = new ArrayList<>(Arrays.asList(label).subList(1, 12));
        java.util.Collections.reverse(all);
        tab(activity, activity.mMineOrderStatusAll, all);
        // Selecting All clears the pending-payment tab's selection.
        assertFalse(activity.mMineOrderStatusNeedPay.isSelected());
    }

    @Test
    public void aTabWhoseOrdersFailToLoadSaysSo() {
        String user = Backend.login("13912000057");
        order(user, addGuest(user, "卫五"), "113", 262);
        MineOrderActivity activity = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        // The list must load successfully once, so the later failure comes from the tab switch.
        Backend.await(() -> rows(activity.mMineOrderXrv) == 1);
        Backend.SERVER.fail("order/getOrderList");
        idle();
        activity.mMineOrderStatusComplete.performClick();
        Backend.await(() -> "服务器错误（503）".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRowReusedForAnOrderWithNothingToPayShowsNoPrice() {
        Backend.login("13912000030");
        MineOrderActivity activity = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        Gson gson = new Gson();
        // Builds the adapter directly with two hand-made orders so one holder can be bound twice:
        // first status 2 with payMoney 560, then status 8 with 0.
        MineOrderAdapter adapter = new MineOrderAdapter(activity, R.layout.item_mine_order, Arrays.asList(
                gson.fromJson("{orderStatus: 2, payMoney: 560}", OrderBean.class), gson.fromJson("{orderStatus: 8, payMoney: 0}", OrderBean.class)));
        ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertEquals("¥560", text(holder.itemView, R.id.item_mine_order_price));
        adapter.onBindViewHolder(holder, 1);
        // text gives "-" for a hidden view, so the empty string shows the reused price view stays
        // visible with its text cleared.
        assertEquals("", text(holder.itemView, R.id.item_mine_order_price));
    }

    @Test
    public void pushOpensTheOrderListOnThePendingPaymentTab() {
        String user = Backend.login("13912000035");
        String guest = addGuest(user, "孙八");
        // One order per house: the 105 order waits for the landlord and the 113 order waits for
        // payment, so the pending-payment tab should list only one.
        order(user, guest, "105", 230);
        order(user, guest, "113", 233);
        // The isPush extra makes the main screen start the order list at once; the started intent
        // is then used to build that list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("isPush", true)).setup().get();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MineOrderActivity.class.getName(), started.getComponent().getClassName());
        MineOrderActivity activity = Robolectric.buildActivity(MineOrderActivity.class, started).setup().get();
        // The tab is already selected on create, before any list data arrives.
        assertTrue(activity.mMineOrderStatusNeedPay.isSelected());
        Backend.await(() -> rows(activity.mMineOrderXrv) == 1);
        assertEquals(Arrays.asList("待支付"), labels(activity.mMineOrderXrv));
    }
}
