/*
 * Lets the user review and submit a booking for one room. onCreate loads the room's daily prices
 * and then calls initData, which sets up the count selector and the room texts. onActivityResult
 * stores the stay dates from the calendar screen and the guest list from the guest chooser.
 * onViewClicked handles navigation, the rule and price dialogs, and order submission. These
 * methods share housePriceData, selectedDays, allTime, commonGuestListData and removeId. Prices
 * can only be worked out once housePriceData has loaded and allTime is above zero.
 */
package com.vallavan.lime.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.vallavan.lime.api.ApiHousePrice;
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
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class EditQROrderActivity extends BaseActivity {

    @BindView(R.id.edit_order_icon_back)
    ImageView mEditOrderIconBack;
    @BindView(R.id.edit_order_modification)
    TextView mEditOrderModification;
    @BindView(R.id.item_edit_order_time_check_in)
    TextView mItemEditOrderTimeCheckIn;
    @BindView(R.id.item_edit_order_time_leave)
    TextView mItemEditOrderTimeLeave;
    @BindView(R.id.item_edit_order_all_time)
    TextView mItemEditOrderAllTime;
    @BindView(R.id.edit_order_people_count)
    SelectCountView mEditOrderPeopleCount;
    @BindView(R.id.edit_order_name)
    TextView mEditOrderName;
    @BindView(R.id.edit_order_config)
    TextView mEditOrderConfig;
    @BindView(R.id.edit_order_rule)
    TextView mEditOrderRule;
    @BindView(R.id.tag_edit_order_rule_root)
    RelativeLayout mTagEditOrderRuleRoot;
    @BindView(R.id.edit_order_rl_price_detail)
    RelativeLayout mEditOrderRlPriceDetail;
    @BindView(R.id.edit_order_all_price)
    TextView mEditOrderAllPrice;
    @BindView(R.id.edit_order_choice_common_guest)
    ImageView mEditOrderChoiceCommonGuest;
    @BindView(R.id.edit_order_ll_guest)
    LinearLayout mEditOrderLlGuest;
    @BindView(R.id.edit_order_et_contacts)
    EditText mEditOrderEtContacts;
    @BindView(R.id.edit_order_et_phone)
    EditText mEditOrderEtPhone;
    @BindView(R.id.edit_order_et_email)
    EditText mEditOrderEtEmail;
    @BindView(R.id.edit_order_commit)
    Button mEditOrderCommit;

    /**
     * The two request codes are matched in onActivityResult to tell a calendar result from a
     * guest-chooser result, so they must stay different.
     */
    private int mCalendarRequestCode = 699;
    private int mChoiceCommonGuestRequestCode = 698;
    /**
     * Stays null until the calendar screen returns a range. While it is null, getPriceDetailBean
     * falls back to the order limit's in and leave times from the start params.
     */
    private ArrayList<SimpleMonthAdapter.CalendarDay> selectedDays;
    private Dialog checkOutRule;
    private HouseBean houseData;
    private List<CalendarPriceBean> housePriceData;
    /**
     * Number of nights between the first and last selected day. It is zero until a range is
     * chosen, and while it is zero the total is not worked out and the price detail is refused.
     */
    private int allTime;
    private List<CommonGuestBean> commonGuestListData;
    /**
     * Parses price dates and selected days to whole days, so a priced day can be compared with the
     * stay bounds.
     */
    private SimpleDateFormat format;
    private PriceDetailBean priceBean;
    /**
     * Original positions in commonGuestListData of the guest rows the user removed. It is cleared
     * whenever a new guest list arrives, because old positions would point into the previous list.
     */
    private List<Integer> removeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_edit_orderdw);

        ButterKnife.bind(this);
        format = new SimpleDateFormat("yyyy-MM-dd");

        // Every later method reads houseData, so the start params must carry a house.
        houseData = getStartParams().getHouseData();

        Params httpParams = getHttpParams();
        httpParams.setRoomId(houseData.getRoomId());
        // On success the prices are stored before initData runs, so initData and the count
        // listener it installs always see a loaded list. On error only a toast is shown:
        // housePriceData stays null and initData never runs.
        Http
                .getInstance()
                .getData(this, HttpUrlConstants.house_price,
                        httpParams, ApiHousePrice.class, new HttpListener<ApiHousePrice>() {
                            @Override
                            public void data(ApiHousePrice data) {
                                housePriceData = data.getData();
                                initData();
                            }

                            @Override
                            public void error(String error) {
                                BaseTools.getInstance().showToast(error);
                            }
                        });
    }

    @NonNull
    private PriceDetailBean getPriceDetailBean() {
        PriceDetailBean bean = new PriceDetailBean();
        bean.setOfflinePayment("0");
        bean.setPledge("" + houseData.getRoomPriceRule().getDeposit());

        List<OrderPriceBean> priceList = new ArrayList<>();
        for (int i = 0; i < housePriceData.size(); i++) {
            // If a price date fails to parse, aimDate stays null and is still passed to
            // betweenDates.
            Date aimDate = null;
            try {
                aimDate = format.parse(housePriceData.get(i).getPriceDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date startDate = null;
            Date endDate = null;
            // The stay bounds are parsed again on every pass of the loop. They come out the same
            // each time, from the calendar selection if there is one, otherwise from the order
            // limit.
            if (selectedDays != null) {
                try {
                    // Each CalendarDay is turned into text by BaseTools and parsed back with
                    // format, so both bounds are compared as plain dates like aimDate.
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
            // Only days that betweenDates puts inside the stay go into priceList, which the price
            // detail dialog shows.
            if (BaseTools.getInstance().betweenDates(aimDate, startDate, endDate)) {
                CalendarPriceBean calendarPriceBean = housePriceData.get(i);
                OrderPriceBean orderPriceBean = new OrderPriceBean();
                orderPriceBean.setPrice(calendarPriceBean.getPrice());
                orderPriceBean.setPriceDate(calendarPriceBean.getPriceDate());
                priceList.add(orderPriceBean);
            }
        }
        bean.setPriceList(priceList);

        // Worked example: stay days priced 100 and 120 with a count of 2 give (100+120)*2 = 440;
        // cleaning 50 makes 490 and deposit 200 makes 690, which becomes the online payment.
        int totlaPrice = 0;
        for (int i = 0; i < priceList.size(); i++) {
            int p = priceList.get(i).getPrice();
            totlaPrice = totlaPrice + p;
        }
        totlaPrice = totlaPrice * mEditOrderPeopleCount.getCurrentNumber();
        // The zero checks change nothing in the sum; adding zero would give the same total.
        if (houseData.getRoomPriceRule().getCleaningMoney() != 0) {
            totlaPrice = totlaPrice + houseData.getRoomPriceRule().getCleaningMoney();
        }
        if (houseData.getRoomPriceRule().getDeposit() != 0) {
            totlaPrice = totlaPrice + houseData.getRoomPriceRule().getDeposit();
        }
        // The online amount is totlaPrice as computed above (cleaning money already included).
        bean.setOnlinePayment("" + totlaPrice);
        // The bean also carries cleaning money and deposit (as pledge) as separate fields, with
        // offline payment fixed at "0".
        bean.setClear("" + houseData.getRoomPriceRule().getCleaningMoney());
        return bean;
    }

    private void initData() {
        // The count can go up to the chamber number, or 5 when that is 0, and starts at 1. Going
        // past the maximum shows a toast.
        mEditOrderPeopleCount.setBuyMax(houseData.getChamberNumber() != 0 ? houseData.getChamberNumber() : 5)
                .setCurrentNumber(1)
                .setOnWarnListener(new SelectCountView.OnWarnListener() {
                    @Override
                    public void onWarningForBuyMax(int buyMax) {
                        BaseTools.getInstance().showToast(getString(R.string.max_count_beyond));
                    }

                    @Override
                    public void onWarningForInventory(int inventory) {

                    }
                });

        mEditOrderPeopleCount.setOnChangeListener(new SelectCountView.ChangeListener() {
            @Override
            public void onChange() {
                // Changing the count reprices the stay only once nights are chosen. housePriceData
                // is loaded by then, because this listener is installed from initData.
                if (allTime > 0) {
                    priceBean = getPriceDetailBean();
                    mEditOrderAllPrice.setText("¥" + priceBean.getOnlinePayment());
                }
            }
        });

        BaseTools.getInstance().setText(getDescription(), mEditOrderConfig);
        BaseTools.getInstance().setText(houseData.getRoomName(), mEditOrderName);

        // Rule codes 1 to 4 each pick a text. Any other code leaves the rule view as the layout
        // set it.
        if (houseData.getRoomPriceRule().getUnsubscribeRule() == 1) {
            BaseTools.getInstance().setText(getString(R.string.order_rule_1), mEditOrderRule);
        } else if (houseData.getRoomPriceRule().getUnsubscribeRule() == 2) {
            BaseTools.getInstance().setText(getString(R.string.order_rule_2), mEditOrderRule);
        } else if (houseData.getRoomPriceRule().getUnsubscribeRule() == 3) {
            BaseTools.getInstance().setText(getString(R.string.order_rule_3), mEditOrderRule);
        } else if (houseData.getRoomPriceRule().getUnsubscribeRule() == 4) {
            BaseTools.getInstance().setText(getString(R.string.order_rule_4), mEditOrderRule);
        }

        // Dates may have been picked before the prices arrived. onActivityResult skips pricing in
        // that case, so the stay is priced here.
        if (allTime > 0) {
            priceBean = getPriceDetailBean();
            mEditOrderAllPrice.setText("¥" + priceBean.getOnlinePayment());
        }
    }

    /**
     * Builds the room summary only from the parts that are set, skipping an empty type name and
     * zero numbers. For example, type "Suite", area 40 and 2 beds with the other numbers 0 give
     * "Suite 40㎡ " followed by "2" and the bed unit string.
     */
    public String getDescription() {
        StringBuilder sb = new StringBuilder();
        if (BaseTools.getInstance().isNotEmpty(houseData.getRoomTypeName())) {
            sb.append(houseData.getRoomTypeName() + " ");
        }
        if (houseData.getArea() != 0) {
            sb.append(houseData.getArea() + "㎡ ");
        }
        if (houseData.getEligiblePopulation() != 0) {
            sb.append(getString(R.string.suitable) + houseData.getEligiblePopulation() + getString(R.string.ren_1));
        }
        if (houseData.getMaxPopulation() != 0) {
            sb.append(getString(R.string.max) + houseData.getMaxPopulation() + getString(R.string.ren_2));
        }
        if (houseData.getBedNumber() != 0) {
            sb.append(houseData.getBedNumber() + getString(R.string.bed_zhang));

        }
        return sb.toString();
    }

    @OnClick({R.id.edit_order_icon_back, R.id.edit_order_modification, R.id.edit_order_choice_common_guest,
            R.id.edit_order_commit, R.id.edit_order_rl_price_detail, R.id.tag_edit_order_rule_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_order_icon_back:
                finish();
                break;
            case R.id.edit_order_modification:
                // Hands room id, normal price and house to the calendar screen. Its chosen range
                // comes back through onActivityResult under mCalendarRequestCode.
                setParams().setRoomId(houseData.getRoomId());
                setParams().setNormalPrice(houseData.getNormalPrice());
                setParams().setHouseData(houseData);
                startActivityForMyResult(PriceCalendarActivity.class, mCalendarRequestCode);
                break;
            case R.id.tag_edit_order_rule_root:
                // Passes the room's rule code, which picks which rule layout the dialog shows.
                getCheckOutRuleDialog(houseData.getRoomPriceRule().getUnsubscribeRule());
                break;
            case R.id.edit_order_rl_price_detail:
                // With no nights chosen there are no stay days to list.
                if (allTime == 0) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_check_in_time));
                    return;
                }
                // Nor is there a detail while the room's prices have not loaded.
                if (housePriceData == null) {
                    BaseTools.getInstance().showToast(getString(R.string.no_data));
                    return;
                }

                // Built fresh rather than reusing priceBean, so the dialog reflects the current
                // count and dates.
                PriceDetailBean bean = getPriceDetailBean();

                final PriceDetailDialog dialog = new PriceDetailDialog(bean);
                dialog.setMyClickListener(new PriceDetailDialog.MyClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.edit_order_commit:
                // The in and leave times are read back from the displayed text views, not from
                // selectedDays, and the total days come from allTime.
                Params httpParams = getHttpParams();
                httpParams.setRoomId(houseData.getRoomId());
                httpParams.setUserId(AppInfo.getInstance().getUser().getUserId());
                httpParams.setLandlordId(houseData.getLandlordId());
                httpParams.setInTime(mItemEditOrderTimeCheckIn.getText().toString().trim());
                httpParams.setLeaveTime(mItemEditOrderTimeLeave.getText().toString().trim());
                httpParams.setTotalDays("" + allTime);
                // The room number sent is the selector's getNumber, while pricing uses
                // getCurrentNumber.
                httpParams.setRoomNumber("" + mEditOrderPeopleCount.getNumber());

                // Work on a copy so repeated commits don't drop guests again
                List<CommonGuestBean> guests = commonGuestListData;
                // Removals index into the list as it was loaded. The positions are sorted and
                // removed from the highest down, so earlier removals never shift later ones.
                // Example: guests A,B,C,D with removeId [2,0] sort to [0,2]; removing 2 gives
                // A,B,D, then removing 0 gives B,D.
                if (removeId != null && removeId.size() > 0) {
                    guests = new ArrayList<>(commonGuestListData);
                    Collections.sort(removeId);
                    for (int i = removeId.size() - 1; i >= 0; i--) {
                        guests.remove(removeId.get(i).intValue());
                    }
                }

                // An empty or null guest list stops the submission with a toast. Otherwise the ids
                // are joined with commas and no trailing comma, for example ids 7 and 9 give
                // "7,9".
                if (guests != null && guests.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < guests.size(); i++) {
                        if (i < guests.size() - 1) {
                            sb.append(guests.get(i).getCommonPeopleId() + ",");
                        } else {
                            sb.append(guests.get(i).getCommonPeopleId());
                        }
                    }
                    httpParams.setInPeopleIds(sb.toString().trim());
                } else {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_common_guest));
                    return;
                }

                // Contact name, phone and email are checked in that order. The first empty one
                // shows its toast and returns before any request is sent.
                String name = mEditOrderEtContacts.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(name)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_contacts));
                    return;
                }
                httpParams.setContactsName(name);

                String phone = mEditOrderEtPhone.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(phone)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_phone));
                    return;
                }
                httpParams.setContactPhone(phone);

                String email = mEditOrderEtEmail.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(email)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_email));
                    return;
                }
                httpParams.setContactEmail(email);

                Http
                        .getInstance()
                        .getData(this, HttpUrlConstants.createOrder,
                                httpParams, ApiOrderDetail.class, new HttpListener<ApiOrderDetail>() {
                                    @Override
                                    public void data(ApiOrderDetail data) {
                                        // The created order is handed on before either screen
                                        // opens. Status 2 also passes the order id and opens the
                                        // screen that needs payment; any other status opens the
                                        // online order detail.
                                        setParams().setCreateOrder(data.getData());
                                        if (data.getData().getOrderStatus() == 2) {
                                            setParams().setOrderId(data.getData().getOrderId());
                                            startActivity(OrderDetailNeedPayActivity.class);
                                        } else {
                                            startActivity(OrderDetailOnlineActivity.class);
                                        }
                                        BaseTools.getInstance().showToast(getString(R.string.order_commit_success));
                                    }

                                    @Override
                                    public void error(String error) {
                                        BaseTools.getInstance().showToast(error);
                                    }
                                });
                break;
            case R.id.edit_order_choice_common_guest:
                // The chosen guests come back through onActivityResult under
                // mChoiceCommonGuestRequestCode.
                startActivityForMyResult(ChoiceCommonGuestActivity.class, mChoiceCommonGuestRequestCode);
                break;
        }
    }

    /**
     * Type 0 means there is no rule, so only a toast is shown. The dialog object is created once
     * and reused, and its content is replaced on every call.
     */
    public void getCheckOutRuleDialog(int type) {
        if (type == 0) {
            BaseTools.getInstance().showToast(getString(R.string.no_data));
            return;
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
        // The "calendar" extra holds the chosen days in order. The first day is shown as check-in
        // and the last as leave.
        if (requestCode == mCalendarRequestCode && resultCode == Activity.RESULT_OK) {
            selectedDays = (ArrayList<SimpleMonthAdapter.CalendarDay>) data.getExtras().get("calendar");

            BaseTools.getInstance().setText(BaseTools.getInstance().getTime(selectedDays.get(0).getDate()),
                    mItemEditOrderTimeCheckIn);
            BaseTools.getInstance().setText(BaseTools.getInstance().getTime(selectedDays.get(selectedDays.size() - 1).getDate()),
                    mItemEditOrderTimeLeave);
            // The night count is the day difference between the first and last selected day; it
            // feeds the "all N nights" label, pricing and the commit params.
            allTime = DateUtils.getInstance().getDifferDays(selectedDays.get(0).getDate(), selectedDays.get(selectedDays.size() - 1).getDate());
            BaseTools.getInstance().setText(getString(R.string.all) + allTime + getString(R.string.night),
                    mItemEditOrderAllTime);

            // Without the room's prices (still loading or failed) there is nothing to price yet;
            // initData prices the stay once they arrive.
            if (housePriceData != null) {
                priceBean = getPriceDetailBean();

                mEditOrderAllPrice.setText("¥" + priceBean.getOnlinePayment());
            }
        } else if (requestCode == mChoiceCommonGuestRequestCode && resultCode == Activity.RESULT_OK) {
            // A new guest list replaces the old one completely. The rows are rebuilt and removeId
            // is reset to match it.
            final Params intentData = getIntentData(data);
            commonGuestListData = intentData.getCommonGuestListData();
            mEditOrderLlGuest.removeAllViews();
            if (removeId == null) {
                removeId = new ArrayList<>();
            } else {
                removeId.clear();
            }
            for (int i = 0; i < commonGuestListData.size(); i++) {
                // Each row is inflated against mEditOrderLlGuest and added at the end of the loop,
                // so rows keep the list's order.
                final View view = BaseTools.getInstance().getFragmentView(this, R.layout.item_order_common_guest, mEditOrderLlGuest);
                TextView name = (TextView) view.findViewById(R.id.name);
                ImageView subtract = (ImageView) view.findViewById(R.id.subtract);
                name.setText(commonGuestListData.get(i).getCpRealName());
                // guestIndex is the guest's position in commonGuestListData as it was loaded. It is
                // not the row's current position in the layout, so removing other rows never
                // changes what it refers to.
                final int guestIndex = i;
                subtract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the index is recorded and the row taken off the screen. The guest
                        // stays in commonGuestListData and is dropped from the copy built at
                        // commit.
                        removeId.add(guestIndex);
                        mEditOrderLlGuest.removeView(view);
                    }
                });
                mEditOrderLlGuest.addView(view);
            }
        }
    }
}
