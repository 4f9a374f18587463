/*
 * Shows an order form for the room passed in through the start params. The user picks a room
 * count, assigns a saved guest to each room, enters contact details and submits the order to the
 * createOrder endpoint. onCreate fills the header from the house data and the order limit, builds
 * the first guest row and computes a first total. getPriceDetailBean recomputes the total whenever
 * the room count, the date range or the price detail changes. The dates start from the order limit
 * and are replaced by the days PriceCalendarActivity returns. Guest rows live in holders in room
 * order, and each row's picker result comes back through onActivityResult.
 */
package com.vallavan.lime.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.henry.calendarview.SimpleMonthAdapter;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiOrderDetail;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.CommonGuestBean;
import com.vallavan.timolib.bean.HouseBean;
import com.vallavan.timolib.bean.OrderPriceBean;
import com.vallavan.timolib.bean.PriceDetailBean;
import com.vallavan.timolib.dialog.PriceDetailDialog;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.math.DateUtils;
import com.vallavan.timolib.view.SelectCountView;
import com.vallavan.timolib.view.calendar.CalendarPriceBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditOrderActivity extends BaseActivity {

    @BindView(R.id.edit_order_icon_back)
    ImageView mEditOrderIconBack;
    @BindView(R.id.item_edit_order_time_check_in)
    TextView mItemEditOrderTimeCheckIn;
    @BindView(R.id.item_edit_order_time_leave)
    TextView mItemEditOrderTimeLeave;
    @BindView(R.id.item_edit_order_all_time)
    TextView mItemEditOrderAllTime;
    @BindView(R.id.edit_order_modification)
    TextView mEditOrderModification;
    @BindView(R.id.edit_order_people_count)
    SelectCountView mEditOrderPeopleCount;
    @BindView(R.id.edit_order_config)
    TextView mEditOrderConfig;
    @BindView(R.id.edit_order_ll_guest)
    LinearLayout mEditOrderLlGuest;
    @BindView(R.id.edit_order_et_contacts)
    EditText mEditOrderEtContacts;
    @BindView(R.id.edit_order_et_phone)
    EditText mEditOrderEtPhone;
    @BindView(R.id.edit_order_et_email)
    EditText mEditOrderEtEmail;
    @BindView(R.id.edit_order_rule)
    TextView mEditOrderRule;
    @BindView(R.id.edit_order_all_price)
    TextView mEditOrderAllPrice;
    @BindView(R.id.edit_order_commit)
    Button mEditOrderCommit;
    @BindView(R.id.edit_order_name)
    TextView mEditOrderName;
    @BindView(R.id.tag_edit_order_rule_root)
    RelativeLayout mTagEditOrderRuleRoot;
    @BindView(R.id.edit_order_rl_price_detail)
    RelativeLayout mEditOrderRlPriceDetail;


    /**
     * One holder per guest row, in the same order as the rows added to mEditOrderLlGuest, so index
     * 0 is room 1; the commit step reads each holder's commonBean.
     */
    private List<ViewHodler> holders = new ArrayList<>();
    private List<View> peoplecount;
    /**
     * Room count for which rows were last built; the counter's change listener compares against it
     * to choose between adding and removing a row. It starts at 1 to match the row built in
     * onCreate.
     */
    private int selectCreate = 1;
    /**
     * Built on first use and reused each later time a rule is shown.
     */
    private Dialog checkOutRule;
    private HouseBean houseData;
    /**
     * Upper limit for the room counter, taken from the similar room number, or 1 when the house
     * data or that number is missing or empty.
     */
    private int houseCount;
    private PriceDetailBean priceBean;
    /**
     * Per-day prices from the start params; getPriceDetailBean keeps only the days inside the
     * stay.
     */
    private List<CalendarPriceBean> housePriceData;
    private List<Integer> removeId;

    /**
     * Request code for the date picker; it must not collide with the 1000-plus codes the guest
     * pickers use.
     */
    private int mCalendarRequestCode = 699;
    private int mChoiceCommonGuestRequestCode = 698;
    /**
     * Night count sent with the order: parsed from the order limit, then replaced by the day
     * difference of a calendar selection.
     */
    private int allTime;
    /**
     * Pattern shared by the price dates and the order limit dates so they parse into comparable
     * Date values.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Days picked in the calendar. It stays null until the calendar first returns RESULT_OK, and
     * while null getPriceDetailBean falls back to the order limit dates.
     */
    private ArrayList<SimpleMonthAdapter.CalendarDay> selectedDays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_edit_order);
        ButterKnife.bind(this);

        houseData = getStartParams().getHouseData();
        housePriceData = getStartParams().getHousePriceList();
        if (houseData != null && BaseTools.getInstance().isNotEmpty(houseData.getSimilarRoomNumber())) {
            houseCount = Integer.parseInt(houseData.getSimilarRoomNumber());
        } else {
            houseCount = 1;
        }
        // The counter starts at one room and cannot exceed houseCount; an attempt to go past it
        // shows a toast instead.
        mEditOrderPeopleCount.setBuyMax(houseCount).setCurrentNumber(1)
                .setOnWarnListener(new SelectCountView.OnWarnListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {

                    }

                    @Override
                    public void onWarningForBuyMax(int buyMax) {
                        BaseTools.getInstance().showToast(getString(R.string.max_count_beyond));
                    }
                });
        // Builds the guest row for room 1, matching the counter's starting value.
        createLayout(mEditOrderPeopleCount.getNumber());
        mEditOrderPeopleCount.setOnChangeListener(new SelectCountView.ChangeListener() {
            @Override
            public void onChange() {
                //预订房间数改变调用
                priceBean = getPriceDetailBean();
                // The price is recomputed first so the total reflects the new room count before
                // rows change.
                mEditOrderAllPrice.setText("¥" + priceBean.getOnlinePayment());
                // Going from 1 to 2 rooms calls createLayout(2), which adds the room 2 row. Going
                // back from 2 to 1 calls destroyLayout(1), which removes holders index 1 (the room
                // 2 row): after a drop of one, the new count equals the index of the last row.
                if (mEditOrderPeopleCount.getNumber() > selectCreate) {
                    createLayout(mEditOrderPeopleCount.getNumber());
                    selectCreate = mEditOrderPeopleCount.getNumber();
                } else {
                    destroyLayout(mEditOrderPeopleCount.getNumber());
                    selectCreate = mEditOrderPeopleCount.getNumber();
                }
            }
        });

        // Header texts come from the house data and from the order limit in the start params.
        BaseTools.getInstance().setText(getDescription(), mEditOrderConfig);
        BaseTools.getInstance().setText(houseData.getRoomName(), mEditOrderName);
        BaseTools.getInstance().setText(getStartParams().getOrderLimit().getInTime(), mItemEditOrderTimeCheckIn);
        BaseTools.getInstance().setText(getStartParams().getOrderLimit().getLeaveTime(), mItemEditOrderTimeLeave);
        BaseTools.getInstance().setText(getString(R.string.all) + getStartParams().getOrderLimit().getTotalDays() + getString(R.string.night), mItemEditOrderAllTime);
        // The total days string must be an integer, since it is parsed here.
        allTime = Integer.parseInt(getStartParams().getOrderLimit().getTotalDays());
        // Cancellation rules 1 to 4 each pick their own text; any other value leaves the rule view
        // as laid out.
        if (houseData.getRoomPriceRule().getUnsubscribeRule() == 1) {
            BaseTools.getInstance().setText(getString(R.string.order_rule_1), mEditOrderRule);
        } else if (houseData.getRoomPriceRule().getUnsubscribeRule() == 2) {
            BaseTools.getInstance().setText(getString(R.string.order_rule_2), mEditOrderRule);
        } else if (houseData.getRoomPriceRule().getUnsubscribeRule() == 3) {
            BaseTools.getInstance().setText(getString(R.string.order_rule_3), mEditOrderRule);
        } else if (houseData.getRoomPriceRule().getUnsubscribeRule() == 4) {
            BaseTools.getInstance().setText(getString(R.string.order_rule_4), mEditOrderRule);
        }
        // Initial total, using the order limit dates and one room.
        priceBean = getPriceDetailBean();
        mEditOrderAllPrice.setText("¥" + priceBean.getOnlinePayment());

    }

    /**
     * Inflates one guest row into mEditOrderLlGuest and labels it with the room number. Its add
     * icon opens SelectCommonUserActivity under request code roomIndex + 1000; for example, room 3
     * uses 1003, which onActivityResult maps back to holders index 2.
     */
    private void createLayout(final int roomIndex) {
        ViewHodler hodler = new ViewHodler();
        hodler.view = BaseTools.getInstance().getFragmentView(EditOrderActivity.this, R.layout.edit_order_user_item, mEditOrderLlGuest);
        hodler.numbarname = (TextView) hodler.view.findViewById(R.id.add_house_number);
        hodler.numbarname.setText("房间" + roomIndex);
        hodler.tv_name = (TextView) hodler.view.findViewById(R.id.add_check_in_user_et_name);
        hodler.ivadd = (ImageView) hodler.view.findViewById(R.id.edit_order_choice_common_guest);
        hodler.ivadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditOrderActivity.this, SelectCommonUserActivity.class);
                startActivityForResult(intent, roomIndex + 1000);
            }
        });
        mEditOrderLlGuest.addView(hodler.view);
        holders.add(hodler);
    }

    /**
     * Removes the row at the given holders index from both the layout and the list. Nothing is
     * removed while only one row remains, so room 1's row always stays.
     */
    private void destroyLayout(int position) {
        if (holders.size() > 1) {
            mEditOrderLlGuest.removeView(holders.get(position).view);
            holders.remove(position);
        }
    }

    /**
     * Joins the room type, area, suitable and maximum population and bed count, skipping each part
     * that is empty or zero.
     */
    public String getDescription() {
        StringBuilder sb = new StringBuilder();
        if (BaseTools.getInstance().isNotEmpty(houseData.getRoomTypeName()))
            sb.append(houseData.getRoomTypeName() + " ");
        if (houseData.getArea() != 0)
            sb.append(houseData.getArea() + "㎡ ");
        if (houseData.getEligiblePopulation() != 0)
            sb.append(getString(R.string.suitable) + houseData.getEligiblePopulation() + getString(R.string.ren_1));
        if (houseData.getMaxPopulation() != 0)
            sb.append(getString(R.string.max) + houseData.getMaxPopulation() + getString(R.string.ren_2));
        if (houseData.getBedNumber() != 0)
            sb.append(houseData.getBedNumber() + getString(R.string.bed_zhang));
        return sb.toString();
    }

    /**
     * Views of one guest row plus the guest chosen for it; commonBean stays null until the picker
     * returns a guest for that room.
     */
    class ViewHodler {
        View view;
        ImageView ivadd;
        TextView numbarname;
        TextView tv_name;
        CommonGuestBean commonBean;
    }

    @OnClick({R.id.edit_order_icon_back, R.id.edit_order_modification, R.id.tag_edit_order_rule_root, R.id.edit_order_rl_price_detail, R.id.edit_order_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_order_icon_back:
                finish();
                break;
            case R.id.edit_order_modification:
                // Room id, normal price and house data are handed to the calendar screen through
                // the shared params before it starts.
                setParams().setRoomId(houseData.getRoomId());
                setParams().setNormalPrice(houseData.getNormalPrice());
                setParams().setHouseData(houseData);
                startActivityForMyResult(PriceCalendarActivity.class, mCalendarRequestCode);
                break;
            case R.id.tag_edit_order_rule_root:
                // Shows the rule matching the house's cancellation rule number.
                getCheckOutRuleDialog(houseData.getRoomPriceRule().getUnsubscribeRule());
                break;
            case R.id.edit_order_rl_price_detail:
                // Recomputed here because the room count or dates may have changed since the last
                // total.
                priceBean = getPriceDetailBean();
                final PriceDetailDialog dialog = new PriceDetailDialog(priceBean);
                dialog.setMyClickListener(new PriceDetailDialog.MyClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.edit_order_commit:
                // Fields are set on the params before the checks below, so an early return leaves
                // the request unsent.
                Params httpParams = getHttpParams();
                httpParams.setRoomId(houseData.getRoomId());//房间ID
                httpParams.setUserId(AppInfo.getInstance().getUser().getUserId());//用户ID
                httpParams.setLandlordId(houseData.getLandlordId());//房东用户ID
                httpParams.setInTime(mItemEditOrderTimeCheckIn.getText().toString().trim());//入住时间
                httpParams.setLeaveTime(mItemEditOrderTimeLeave.getText().toString().trim());//离开时间
                httpParams.setTotalDays("" + allTime);//总天数
                httpParams.setRoomNumber("" + mEditOrderPeopleCount.getNumber());//房间数
                // Room 1 must have a guest. Later rooms without one are skipped, so rooms 1 and 2
                // with guest ids 11 and 12 give "11,12".
                if (holders.get(0).commonBean == null) {
                    BaseTools.getInstance().showToast(EditOrderActivity.this.getString(R.string.please_edit_common_guest));
                    return;
                } else {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < holders.size(); i++) {
                        if (i < holders.size() - 1) {
                            if (holders.get(i).commonBean != null)
                                sb.append(holders.get(i).commonBean.getCommonPeopleId() + ",");
                        } else if (holders.get(i).commonBean != null) {
                            sb.append(holders.get(i).commonBean.getCommonPeopleId());
                        }
                    }
                    httpParams.setInPeopleIds(sb.toString().trim());//入住人ID
                }
                String name = mEditOrderEtContacts.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(name)) {
                    BaseTools.getInstance().showToast(EditOrderActivity.this.getString(R.string.please_edit_contacts));
                    return;
                }
                httpParams.setContactsName(name);//联系人姓名
                String phone = mEditOrderEtPhone.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(phone)) {
                    BaseTools.getInstance().showToast(EditOrderActivity.this.getString(R.string.please_edit_phone));
                    return;
                }
                httpParams.setContactPhone(phone);//联系人电话
                String email = mEditOrderEtEmail.getText().toString().trim();
                // Email is optional and is only sent when filled in.
                if (!BaseTools.getInstance().isEmpty(email)) {
                    httpParams.setContactEmail(email);//联系人邮箱
                }
                // On success the created order is stored in the params and the next screen depends
                // on its status: status 2 opens the payment screen with the order id, any other
                // status opens the online order detail. This screen is not finished here.
                Http.getInstance().getData(EditOrderActivity.this, HttpUrlConstants.createOrder, httpParams, ApiOrderDetail.class, new HttpListener<ApiOrderDetail>() {
                    @Override
                    public void data(ApiOrderDetail data) {
                        setParams().setCreateOrder(data.getData());
                        if (data.getData().getOrderStatus() == 2) {
                            setParams().setOrderId(data.getData().getOrderId());
                            startActivity(OrderDetailNeedPayActivity.class);
                        } else {
                            startActivity(OrderDetailOnlineActivity.class);
                        }
                        BaseTools.getInstance().showToast(EditOrderActivity.this.getString(R.string.order_commit_success));
                    }

                    @Override
                    public void error(String error) {
                        // The error text is shown as given.
                        BaseTools.getInstance().showToast(error);
                    }
                });

                break;
        }
    }

    /**
     * 计算总账面
     */
    @NonNull
    private PriceDetailBean getPriceDetailBean() {
        // Offline payment is fixed at 0 and the pledge equals the room's deposit.
        PriceDetailBean bean = new PriceDetailBean();
        bean.setOfflinePayment("0");
        bean.setPledge("" + houseData.getRoomPriceRule().getDeposit());

        List<OrderPriceBean> priceList = new ArrayList<>();
        for (int i = 0; i < housePriceData.size(); i++) {
            Date priceDate = null;
            try {
                priceDate = format.parse(housePriceData.get(i).getPriceDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date startDate = null;
            Date endDate = null;

            // The stay runs from the first to the last selected calendar day when a selection
            // exists, otherwise from the order limit's in and leave dates. Both are worked out
            // again on every loop pass, and a parse failure leaves the date null.
            if (selectedDays != null) {
                try {
                    startDate = format.parse(BaseTools.getInstance().getTime(selectedDays.get(0).getDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    endDate = format.parse(BaseTools.getInstance().getTime(selectedDays.get(selectedDays.size() - 1).getDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    startDate = format.parse(getStartParams().getOrderLimit().getInTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    endDate = format.parse(getStartParams().getOrderLimit().getLeaveTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // BaseTools.betweenDates decides whether this price day falls in the stay; only those
            // days enter the price list.
            if (BaseTools.getInstance().betweenDates(priceDate, startDate, endDate)) {
                CalendarPriceBean calendarPriceBean = housePriceData.get(i);
                OrderPriceBean orderPriceBean = new OrderPriceBean();
                orderPriceBean.setPrice(calendarPriceBean.getPrice());
                orderPriceBean.setPriceDate(calendarPriceBean.getPriceDate());
                priceList.add(orderPriceBean);
            }
        }
        bean.setPriceList(priceList);
        // Example: nights priced 200 and 300 for 2 rooms give 1000. A cleaning fee of 50 and a
        // deposit of 100 are then added once each, for 1150.
        int totlaPrice = 0;
        for (int i = 0; i < priceList.size(); i++) {
            int price = priceList.get(i).getPrice();
            totlaPrice += price;
        }
        // Only the nightly sum is multiplied by the room count; cleaning and deposit are charged
        // once per order.
        totlaPrice *= mEditOrderPeopleCount.getCurrentNumber();
        if (houseData.getRoomPriceRule().getCleaningMoney() != 0) {
            totlaPrice += houseData.getRoomPriceRule().getCleaningMoney();
        }
        if (houseData.getRoomPriceRule().getDeposit() != 0) {
            totlaPrice += houseData.getRoomPriceRule().getDeposit();
        }

        // The online payment includes the deposit, which is also reported separately as the
        // pledge.
        bean.setOnlinePayment("" + totlaPrice);
        bean.setClear("" + houseData.getRoomPriceRule().getCleaningMoney());
        return bean;
    }


    /**
     * Rule 0 has no dialog and only shows a toast; rules 1 to 4 each load their own layout into
     * one cancelable dialog.
     */
    public void getCheckOutRuleDialog(int type) {
        if (type == 0) {
            BaseTools.getInstance().showToast(getString(R.string.no_data));
        } else {
            if (checkOutRule == null) {
                checkOutRule = new Dialog(this, R.style.loading_dialog);
            }
            checkOutRule.setCancelable(true);
            View view = null;
            if (type == 1) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_a);
            } else if (type == 2) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_b);
            } else if (type == 3) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_c);
            } else if (type == 4) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_d);
            }
            checkOutRule.setContentView(view);
            checkOutRule.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first and last selected days become check-in and leave dates. The nights come from
        // DateUtils' day difference between them, and the total is recomputed over the new range.
        if (requestCode == mCalendarRequestCode && resultCode == RESULT_OK) {
            selectedDays = (ArrayList<SimpleMonthAdapter.CalendarDay>) data.getExtras().get("calendar");
            BaseTools.getInstance().setText(BaseTools.getInstance().getTime(selectedDays.get(0).getDate()), mItemEditOrderTimeCheckIn);
            BaseTools.getInstance().setText(BaseTools.getInstance().getTime(selectedDays.get(selectedDays.size() - 1).getDate()), mItemEditOrderTimeLeave);
            allTime = DateUtils.getInstance().getDifferDays(selectedDays.get(0).getDate(), selectedDays.get(selectedDays.size() - 1).getDate());
            BaseTools.getInstance().setText(getString(R.string.all) + allTime + getString(R.string.night), mItemEditOrderAllTime);
            priceBean = getPriceDetailBean();
            mEditOrderAllPrice.setText("¥" + priceBean.getOnlinePayment());
        } else {
            // request codes 1000 + room number come from the guest pickers in createLayout
            for (int i = 0; i <= holders.size(); i++) {
                // Only a RESULT_OK whose code is 1000 plus a room number present in holders is
                // handled.
                if (i + 1000 == requestCode && resultCode == RESULT_OK) {
                    Params intentData = getIntentData(data);
                    CommonGuestBean commonGuestBean = intentData.getCommonGuestBean();
                    Log.i("EditOrder", commonGuestBean.toString());
                    // Room numbers start at 1 and holders at 0, so code 1001 gives i = 1 and fills
                    // holders index 0.
                    holders.get(i - 1).tv_name.setText(commonGuestBean.getCpRealName());
                    holders.get(i - 1).commonBean = commonGuestBean;
                    // Stops after the first matching room, since each code belongs to one row.
                    return;
                }
            }
        }
    }
}
