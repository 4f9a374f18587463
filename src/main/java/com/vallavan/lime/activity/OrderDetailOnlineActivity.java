/*
 * Shows one online order's details, fills the views from them and enables or hides controls
 * according to the order status. The detail comes either ready-made from the start parameters or
 * from an order_info request keyed by an order id. onViewClicked then routes every user action:
 * the price breakdown, cancelling or refunding, the rule dialogs, calling the landlord, photo
 * screens, navigation and the Bluetooth unlock. Navigation runs as a chain: the tap starts the
 * shared location service, mListener takes one fix and posts it to mHandler, and mHandler calls
 * startNavi with the stored coordinates. Unlocking runs bluetoothKaisuo, then the lock connector's
 * callbacks, with isShowing tracking the one loading dialog across those steps.
 */
package com.vallavan.lime.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zelkova.lockprotocol.BleLockConnector;
import cn.zelkova.lockprotocol.LockCommOpen;
import cn.zelkova.lockprotocol.LockCommOpenResponse;
import cn.zelkova.lockprotocol.LockCommResponse;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.LimeApplication;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiObject;
import com.vallavan.lime.api.ApiOrderDetail;
import com.vallavan.lime.api.ApiOrderPictureList;
import com.vallavan.lime.service.LocationService;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.OrderBean;
import com.vallavan.timolib.bean.OrderDetailBean;
import com.vallavan.timolib.bean.PriceDetailBean;
import com.vallavan.timolib.dialog.PriceDetailDialog;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.listener.DialogListener;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.DialogUtils;

public class OrderDetailOnlineActivity extends BaseActivity {
    @BindView(R.id.order_detail_online_icon_back)
    ImageView mOrderDetailOnlineIconBack;
    @BindView(R.id.order_detail_name)
    TextView mOrderDetailName;
    @BindView(R.id.order_detail_config)
    TextView mOrderDetailConfig;
    @BindView(R.id.order_detail_all_time)
    TextView mOrderDetailAllTime;
    @BindView(R.id.order_detail_price)
    TextView mOrderDetailPrice;
    @BindView(R.id.order_detail_time_check_in)
    TextView mOrderDetailTimeCheckIn;
    @BindView(R.id.order_detail_time_leave)
    TextView mOrderDetailTimeLeave;
    @BindView(R.id.order_detail_ll_guest)
    LinearLayout mOrderDetailLlGuest;
    @BindView(R.id.order_detail_order_time)
    TextView mOrderDetailOrderTime;
    @BindView(R.id.order_detail_order_code)
    TextView mOrderDetailOrderCode;
    @BindView(R.id.order_detail_online_contacts_name)
    TextView mOrderDetailOnlineContactsName;
    @BindView(R.id.order_detail_online_contacts_phone)
    TextView mOrderDetailOnlineContactsPhone;
    @BindView(R.id.order_detail_online_cancel_order)
    TextView mOrderDetailOnlineCancelOrder;
    @BindView(R.id.order_detail_online_call_landlord)
    Button mOrderDetailOnlineCallLandlord;
    @BindView(R.id.order_detail_online_navigation)
    Button mOrderDetailOnlineNavigation;
    @BindView(R.id.order_detail_landlord_confirm_detail)
    TextView mOrderDetailLandlordConfirmDetail;
    @BindView(R.id.tag_order_detail_landlord_confirm_right_icon)
    ImageView mTagOrderDetailLandlordConfirmRightIcon;
    @BindView(R.id.rule)
    TextView mRule;
    @BindView(R.id.confirm_message)
    TextView mConfirmMessage;
    @BindView(R.id.bt_bluetoothkaisuo)
    Button btBluetoothkaisuo;
    @BindView(R.id.take_picture1)
    RelativeLayout mTakePicture1;
    @BindView(R.id.check_out)
    Button mCheckOut;
    @BindView(R.id.take_picture2)
    RelativeLayout mTakePicture2;
    @BindView(R.id.tag_take_picture1)
    ImageView mTagTakePicture1;
    @BindView(R.id.tag_take_picture2)
    ImageView mTagTakePicture2;
    @BindView(R.id.ll_bluetooth)
    LinearLayout ll_Bluetooth;
    @BindView(R.id.rl_appeal)
    RelativeLayout mRlAppeal;
    @BindView(R.id.house_tips)
    TextView mHouseTips;
    @BindView(R.id.rl_tips)
    RelativeLayout mRlTips;
    @BindView(R.id.tag_tips_line)
    View mTagTipsLine;
    /**
     * Set only when the screen is started with an OrderBean. It is used just for its order id in
     * the detail request.
     */
    private OrderBean order;
    /**
     * mStartLat and mStartLon come from the location fix delivered through mHandler. mEndLat and
     * mEndLon are parsed from the order in setData, so navigation needs both a loaded order and a
     * fix.
     */
    double mStartLat;
    double mStartLon;
    double mEndLat;
    double mEndLon;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * True while loadingDialog is on screen. Every unlock exit path checks it before dismissing,
     * so a dialog is never dismissed twice and never stacked on another.
     */
    private boolean isShowing;
    /**
     * True from a navigation tap until the next location result reaches mListener. It stops
     * repeated taps from restarting the service, and it tells the listener that a fix is wanted.
     */
    private boolean getLocation;
    private Dialog loadingDialog;
    private Dialog checkOutRule;
    /**
     * The loaded order detail. It stays null until a load succeeds, and onViewClicked refuses
     * every action except back while it is null.
     */
    private OrderDetailBean mData;
    /**
     * Minimum gap in milliseconds between unlock attempts: 10000 ms, which is 10 seconds.
     */
    public final static long TIME_INTERVAL = 10000;
    private long mLastClickTime = 0;
    private LocationService locationService;
    /**
     * Reused refund-confirmation dialog. It is created on first use and dismissed by its cancel
     * button or by a successful refund.
     */
    private Dialog checkOutConfirm;
    // One tone generator serves every unlock on this screen; it is released in onDestroy.
    private ToneGenerator toneG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_order_detail_online);
        ButterKnife.bind(this);
        // An int type of 3 hides the cancel/status view. setData only changes its text, colour and
        // clickability, never its visibility, so it stays hidden for the whole session.
        if (getStartParams().getIntType() == 3) {
            mOrderDetailOnlineCancelOrder.setVisibility(View.GONE);
        }
        //获取locationservice实例
        locationService = ((LimeApplication) getApplication()).locationService;
        //注册监听
        locationService.registerListener(mListener);
        // Registering and configuring happen before any start() call, so the first navigation tap
        // already has mListener attached.
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        // The start sources are tried in this order: a ready detail, then an OrderBean, then a
        // bare order id. If none is present, nothing loads, mData stays null and every tap other
        // than back shows no_data.
        if (getStartParams().getCreateOrder() != null) {
            mData = getStartParams().getCreateOrder();
            setData();
        } else if (getStartParams().getOrder() != null) {
            order = getStartParams().getOrder();
            Params params = getHttpParams();
            params.setOrderId(order.getOrderId());
            // The request is asynchronous, and setData runs only in the success callback. On error
            // only a toast appears, and mData keeps its previous value.
            Http.getInstance().getData(OrderDetailOnlineActivity.this, HttpUrlConstants.order_info, params, ApiOrderDetail.class, new HttpListener<ApiOrderDetail>() {
                @Override
                public void data(ApiOrderDetail data) {
                    mData = data.getData();
                    setData();
                }

                @Override
                public void error(String error) {
                    BaseTools.getInstance().showToast(error);
                }
            });
        } else if (getStartParams().getOrderId() != null) {
            // This is the same order_info request as the branch above, keyed by the raw id from
            // the start parameters instead of an OrderBean.
            Params params = getHttpParams();
            params.setOrderId(getStartParams().getOrderId());
            Http.getInstance().getData(OrderDetailOnlineActivity.this, HttpUrlConstants.order_info, params, ApiOrderDetail.class, new HttpListener<ApiOrderDetail>() {
                @Override
                public void data(ApiOrderDetail data) {
                    mData = data.getData();
                    setData();
                }

                @Override
                public void error(String error) {
                    BaseTools.getInstance().showToast(error);
                }
            });
        }
    }

    /**
     * Copies mData into the views and then picks controls by status. It runs once per successful
     * load, from onCreate's paths.
     */
    private void setData() {
        BaseTools.getInstance().setText(mData.getOrderStatusMessage(), mConfirmMessage);
        BaseTools.getInstance().setText(mData.getRoomName(), mOrderDetailName);
        BaseTools.getInstance().setText(mData.getRoomInformation(), mOrderDetailConfig);
        BaseTools.getInstance().setText(getString(R.string.all) + mData.getTotalDays() + getString(R.string.day), mOrderDetailAllTime);
        // The empty-string prefix turns numbers and possibly null values into text. A null getter
        // shows as the word "null" rather than throwing.
        BaseTools.getInstance().setText("" + mData.getPayMoney(), mOrderDetailPrice);
        BaseTools.getInstance().setText("" + mData.getInTime(), mOrderDetailTimeCheckIn);
        BaseTools.getInstance().setText("" + mData.getLeaveTime(), mOrderDetailTimeLeave);
        BaseTools.getInstance().setText("" + mData.getCreateTime(), mOrderDetailOrderTime);
        BaseTools.getInstance().setText("" + mData.getOrderNumber(), mOrderDetailOrderCode);
        BaseTools.getInstance().setText("" + mData.getContactsName(), mOrderDetailOnlineContactsName);
        BaseTools.getInstance().setText("" + mData.getContactPhone(), mOrderDetailOnlineContactsPhone);
        // Guest names are added as new TextViews, appended after whatever the container already
        // holds. Empty names are skipped, so a list of three names with one blank adds two rows.
        for (int i = 0; i < mData.getOrderInfo().getInPeopleName().size(); i++) {
            if (!BaseTools.getInstance().isEmpty(mData.getOrderInfo().getInPeopleName().get(i))) {
                TextView textView = new TextView(OrderDetailOnlineActivity.this);
                textView.setText(mData.getOrderInfo().getInPeopleName().get(i));
                mOrderDetailLlGuest.addView(textView);
            }
        }
        // The order must carry its latitude and longitude as numeric strings. Double.parseDouble
        // throws on null or non-numeric text, and this runs inside the load callback.
        mEndLat = Double.parseDouble(mData.getOrderInfo().getLatitude());
        mEndLon = Double.parseDouble(mData.getOrderInfo().getLongitude());
        // Status chooses the Bluetooth block and the cancel view's text and clickability. Statuses
        // 1 and 2 both allow cancelling, 4 offers a refund, and 5 and above only show a label. A
        // status outside 1–11 leaves the layout defaults untouched.
        if (mData.getOrderStatus() == 1 || mData.getOrderStatus() == 2) {
            ll_Bluetooth.setVisibility(View.GONE);
            mOrderDetailOnlineCancelOrder.setText(getString(R.string.order_detail_cancel_order));
            mOrderDetailOnlineCancelOrder.setClickable(true);
        } else if (mData.getOrderStatus() == 3) {
            ll_Bluetooth.setVisibility(View.GONE);
            mOrderDetailOnlineCancelOrder.setText(getString(R.string.has_cancel));
            mOrderDetailOnlineCancelOrder.setClickable(false);
        } else if (mData.getOrderStatus() == 4) {
            // Statuses 4 and 5 show the unlock block only when a key has been sent. The unlock
            // code also checks for a key password.
            if (mData.getKeySend() != null) {
                ll_Bluetooth.setVisibility(View.VISIBLE);
            } else {
                ll_Bluetooth.setVisibility(View.GONE);
            }
            mOrderDetailOnlineCancelOrder.setText(getString(R.string.appeal_refund));
            mOrderDetailOnlineCancelOrder.setClickable(true);
        } else if (mData.getOrderStatus() == 5) {
            if (mData.getKeySend() != null) {
                ll_Bluetooth.setVisibility(View.VISIBLE);
            } else {
                ll_Bluetooth.setVisibility(View.GONE);
            }
            // Only status 5 reveals both photo entries and the check-out button. Status 5 also
            // makes the label non-clickable, so refunding then goes through the check-out button.
            mTakePicture1.setVisibility(View.VISIBLE);
            mTakePicture2.setVisibility(View.VISIBLE);
            mCheckOut.setVisibility(View.VISIBLE);
            mOrderDetailOnlineCancelOrder.setTextColor(Color.parseColor("#05BCA5"));
            mOrderDetailOnlineCancelOrder.setText(getString(R.string.check_in_now));
            mOrderDetailOnlineCancelOrder.setClickable(false);
        } else if (mData.getOrderStatus() == 6) {
            ll_Bluetooth.setVisibility(View.GONE);
            mOrderDetailOnlineCancelOrder.setTextColor(Color.parseColor("#05BCA5"));
            mOrderDetailOnlineCancelOrder.setText(getString(R.string.has_check_out));
            mOrderDetailOnlineCancelOrder.setClickable(false);
        } else if (mData.getOrderStatus() == 7) {
            ll_Bluetooth.setVisibility(View.GONE);
            mOrderDetailOnlineCancelOrder.setTextColor(Color.parseColor("#05BCA5"));
            mOrderDetailOnlineCancelOrder.setText(getString(R.string.appeal_now));
            mOrderDetailOnlineCancelOrder.setClickable(false);
            // Only status 7 reveals the appeal row.
            mRlAppeal.setVisibility(View.VISIBLE);
        } else if (mData.getOrderStatus() == 8) {
            ll_Bluetooth.setVisibility(View.GONE);
            mOrderDetailOnlineCancelOrder.setTextColor(Color.parseColor("#05BCA5"));
            mOrderDetailOnlineCancelOrder.setText(getString(R.string.completed));
            mOrderDetailOnlineCancelOrder.setClickable(false);
        } else if (mData.getOrderStatus() == 9) {
            ll_Bluetooth.setVisibility(View.GONE);
            mOrderDetailOnlineCancelOrder.setTextColor(Color.parseColor("#05BCA5"));
            mOrderDetailOnlineCancelOrder.setText(getString(R.string.completed));
            mOrderDetailOnlineCancelOrder.setClickable(false);
        } else if (mData.getOrderStatus() == 10) {
            ll_Bluetooth.setVisibility(View.GONE);
            mOrderDetailOnlineCancelOrder.setTextColor(Color.parseColor("#05BCA5"));
            mOrderDetailOnlineCancelOrder.setText(getString(R.string.completed));
            mOrderDetailOnlineCancelOrder.setClickable(false);
        } else if (mData.getOrderStatus() == 11) {
            ll_Bluetooth.setVisibility(View.GONE);
            mOrderDetailOnlineCancelOrder.setTextColor(Color.parseColor("#05BCA5"));
            mOrderDetailOnlineCancelOrder.setText(getString(R.string.has_refund));
            mOrderDetailOnlineCancelOrder.setClickable(false);
        }
        // The unsubscribe rule picks one of four fixed texts. Any other value leaves mRule as the
        // layout set it.
        if (mData.getOrderInfo().getUnsubscribeRule() == 1) {
            BaseTools.getInstance().setText(getString(R.string.order_rule_1), mRule);
        } else if (mData.getOrderInfo().getUnsubscribeRule() == 2) {
            BaseTools.getInstance().setText(getString(R.string.order_rule_2), mRule);
        } else if (mData.getOrderInfo().getUnsubscribeRule() == 3) {
            BaseTools.getInstance().setText(getString(R.string.order_rule_3), mRule);
        } else if (mData.getOrderInfo().getUnsubscribeRule() == 4) {
            BaseTools.getInstance().setText(getString(R.string.order_rule_4), mRule);
        }
        // Tips appear only for statuses 4 and 5 with non-null tips. In all other cases the tips
        // row and its divider line are both hidden, so no empty gap remains.
        if (mData.getOrderInfo().getHiddenTips()!=null&&mData.getOrderStatus() >= 4 && mData.getOrderStatus() <= 5) {
            BaseTools.getInstance().setText(mData.getOrderInfo().getHiddenTips(), mHouseTips);
        } else {
            mRlTips.setVisibility(View.GONE);
            mTagTipsLine.setVisibility(View.GONE);
        }
    }

    /**
     * Every case except back reads mData (navigation its coordinates), which is set only after the
     * detail has loaded; until then such a tap only shows no_data.
     */
    @OnClick({R.id.order_detail_online_icon_back, R.id.order_detail_online_cancel_order, R.id.rule, R.id.order_detail_online_call_landlord, R.id.order_detail_online_navigation, R.id.order_detail_landlord_confirm_detail, R.id.take_picture1, R.id.take_picture2, R.id.check_out, R.id.bt_bluetoothkaisuo})
    public void onViewClicked(View view) {
        if (mData == null && view.getId() != R.id.order_detail_online_icon_back) {
            BaseTools.getInstance().showToast(getString(R.string.no_data));
            return;
        }
        switch (view.getId()) {
            case R.id.order_detail_landlord_confirm_detail:
                // Builds the breakdown from mData: the offline amount comes from getRefurnMoney,
                // the online amount from the paid money, and the pledge from the deposit. A
                // cleaning fee is added only when it is above zero, so a zero fee leaves that line
                // unset.
                PriceDetailBean priceDetailBean = new PriceDetailBean();
                priceDetailBean.setOfflinePayment(mData.getRefurnMoney() + "");
                priceDetailBean.setOnlinePayment(mData.getPayMoney() + "");
                priceDetailBean.setPledge(mData.getOrderInfo().getDeposit() + "");
                priceDetailBean.setPriceList(mData.getOrderInfo().getDatePriceList());
                if (mData.getOrderInfo().getCleaningMoney() > 0) {
                    priceDetailBean.setClear(mData.getOrderInfo().getCleaningMoney() + "");
                }
                PriceDetailDialog dialog = new PriceDetailDialog(priceDetailBean);
                // The dialog has no close of its own here, so this listener dismisses it when its
                // button is tapped.
                dialog.setMyClickListener(new PriceDetailDialog.MyClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.order_detail_online_icon_back:
                finish();
                break;
            case R.id.order_detail_online_cancel_order:
                // Statuses below 3 open the cancel confirmation, and 4 or 5 open the refund
                // confirmation for the order's rule. Status 3 or anything above 5 falls through
                // with no action.
                if (mData.getOrderId() != null) {
                    if (mData.getOrderStatus() < 3) {
                        showCancleDialog();
                    } else if (mData.getOrderStatus() == 4 || mData.getOrderStatus() == 5) {
                        checkOutConfirmDialog(mData.getOrderInfo().getUnsubscribeRule());
                    }
                }
                break;
            case R.id.rule:
                getCheckOutRuleDialog(mData.getOrderInfo().getUnsubscribeRule());
                break;
            case R.id.order_detail_online_call_landlord:
                // The call is placed only when a landlord phone number is present, so an empty
                // number makes the tap do nothing.
                if (BaseTools.getInstance().isNotEmpty(mData.getLandlordPhone())) {
                    callPhone(mData.getLandlordPhone());
                }
                break;
            case R.id.order_detail_online_navigation:
                // The first tap sets getLocation and starts the service. Later taps do nothing
                // until mListener clears the flag after one result.
                if (!getLocation) {
                    getLocation = true;
                    locationService.start();
                }
                break;
            case R.id.bt_bluetoothkaisuo:
                long nowTime = System.currentTimeMillis();
                // Unlock attempts are throttled to one per TIME_INTERVAL. mLastClickTime starts at
                // 0, so the first tap always passes. The time is recorded before the attempt, and
                // only a tap that finds Bluetooth off clears it again, so the retry it asks for
                // passes.
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    BaseTools.getInstance().showToast("开锁中请稍等...");
                    mLastClickTime = nowTime;
                    bluetoothKaisuo();
                } else {
                    BaseTools.getInstance().showToast("开锁中...，请勿重复点击");
                }
                break;
            case R.id.take_picture1:
                // Asks for the order's existing photos first. If the check-in list is null or
                // empty, it opens the upload screen with type 1 and the room and order ids.
                // Otherwise it opens the picture viewer with type 1 and the fetched lists.
                Params checkInParams = getHttpParams();
                checkInParams.setRoomId(mData.getRoomId());
                checkInParams.setOrderId(mData.getOrderId());
                Http.getInstance().getData(OrderDetailOnlineActivity.this, HttpUrlConstants.get_order_picture, checkInParams, ApiOrderPictureList.class, new HttpListener<ApiOrderPictureList>() {
                    @Override
                    public void data(ApiOrderPictureList data) {
                        if (data.getData().getOrderImgListOn() == null || data.getData().getOrderImgListOn().size() == 0) {
                            setParams().setIntType(1);
                            setParams().setRoomId(mData.getRoomId());
                            setParams().setOrderId(mData.getOrderId());
                            startActivityNoFinish(UploadPictureActivity.class);
                        } else {
                            setParams().setIntType(1);
                            setParams().setOrderPictures(data.getData());
                            startActivityNoFinish(OrderHousePictureActivity.class);
                        }
                    }

                    @Override
                    public void error(String error) {
                        BaseTools.getInstance().showToast(error);
                    }
                });
                break;
            case R.id.take_picture2:
                // This mirrors take_picture1 for the leave list and uses type 2. Type 1 always
                // pairs with getOrderImgListOn, and type 2 always pairs with getOrderImgListLeave.
                Params checkOutParams = getHttpParams();
                checkOutParams.setRoomId(mData.getRoomId());
                checkOutParams.setOrderId(mData.getOrderId());
                Http.getInstance().getData(OrderDetailOnlineActivity.this, HttpUrlConstants.get_order_picture, checkOutParams, ApiOrderPictureList.class, new HttpListener<ApiOrderPictureList>() {
                    @Override
                    public void data(ApiOrderPictureList data) {
                        if (data.getData().getOrderImgListLeave() == null || data.getData().getOrderImgListLeave().size() == 0) {
                            setParams().setIntType(2);
                            setParams().setRoomId(mData.getRoomId());
                            setParams().setOrderId(mData.getOrderId());
                            startActivityNoFinish(UploadPictureActivity.class);
                        } else {
                            setParams().setIntType(2);
                            setParams().setOrderPictures(data.getData());
                            startActivityNoFinish(OrderHousePictureActivity.class);
                        }
                    }

                    @Override
                    public void error(String error) {
                        BaseTools.getInstance().showToast(error);
                    }
                });
                break;
            case R.id.check_out:
                // Check-out reuses the refund confirmation dialog with the order's unsubscribe
                // rule.
                checkOutConfirmDialog(mData.getOrderInfo().getUnsubscribeRule());
                break;
        }
    }

    /**
     * Sends one open command to the order's lock. The checks run in order: BLE support, then
     * whether Bluetooth is on, then whether a key password is present. Only after all three pass
     * is a connector created and the command posted. The result arrives later in
     * onExecutionResult, which beeps, closes the loading dialog and shows a message per result
     * code.
     */
    private void bluetoothKaisuo() {
        // Without Bluetooth Low Energy the screen cannot continue. A non-cancelable dialog appears
        // whose only button finishes the activity.
        boolean is_support_ble = getPackageManager().hasSystemFeature(getPackageManager().FEATURE_BLUETOOTH_LE);
        if (!is_support_ble) {
            AlertDialog.Builder aDlg = new AlertDialog.Builder(OrderDetailOnlineActivity.this);
            aDlg.setTitle("手机不支持蓝牙，无法继续使用");
            aDlg.setCancelable(false);
            aDlg.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            OrderDetailOnlineActivity.this.finish();
                        }
                    }
            );
            aDlg.show();
        } else {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // With Bluetooth off, this only asks the system to turn it on. Nothing here retries
            // the unlock, so the user has to tap again, which the throttle then lets through.
            if (!bluetoothAdapter.isEnabled()) {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 999);
                BaseTools.getInstance().showToast("请确认打开蓝牙后，再次点击开锁");
                mLastClickTime = 0;
            } else {
                // Opens at most one loading dialog even if unlocks overlap. Each exit path below
                // closes it and clears the flag.
                if (!isShowing) {
                    loadingDialog = DialogUtils.getInstance().getLoadingDialog(this);
                    loadingDialog.show();
                    isShowing = true;
                }
                if (mData.getKeySend() != null && mData.getKeySend().getKeyPassword() != null) {
                    // Any exception from here on is caught below, which closes the loading dialog
                    // and shows the error. This covers a key password shorter than 48
                    // characters, text that is not valid Base64, or a failure while creating the
                    // connector.
                    try {
                        // the key bytes follow a 48-character prefix
                        byte[] bytes = Base64.decode(mData.getKeySend().getKeyPassword().substring(48), Base64.DEFAULT);
                        Log.i("lockdebug", bytes.toString());
                        if (bytes != null) {
                            // The connector targets the order's lock id. The callback is attached
                            // before post, so the result of the command below has somewhere to go.
                            BleLockConnector connector = BleLockConnector.create(
                                    OrderDetailOnlineActivity.this, mData.getKeySend().getLockId());
                            connector.setResultCallback(new BleLockConnector.IResultCallback() {
                                @Override
                                public void onConnectionState(String mac, BleLockConnector.ConnectionStateEnum state, Exception ex) {
                                    // The tone generator is created lazily by whichever callback
                                    // fires first. Both callbacks check for null, and onDestroy
                                    // releases it.
                                    if (toneG == null) {
                                        toneG = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
                                    }
                                    if (state == BleLockConnector.ConnectionStateEnum.Connected) {
                                        BaseTools.getInstance().showToast("锁连接成功");
                                    }
                                    // Connection errors are only logged here. Closing the dialog
                                    // and showing an error are left to onExecutionResult.
                                    if (ex != null) {
                                        Log.i("lockdebug", "onConnectionState:" + ex.getMessage() + "类名:" + ex.getClass().getSimpleName());
                                    }
                                }

                                @Override
                                public void onExecutionResult(String mac, Exception ex, LockCommResponse result) {
                                    if (toneG == null) {
                                        toneG = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
                                    }
                                    // Beeps for 100 ms on every execution result, whether it
                                    // succeeded or failed.
                                    toneG.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 100);

                                    // An exception closes the dialog and shows its message, with a
                                    // suffix of "" so that a null message prints as "null". A
                                    // non-null result is still handled below.
                                    if (ex != null) {
                                        Log.i("lockdebug", "onExecutionResult:" + ex.getMessage() + "类名:" + ex.getClass().getSimpleName());
                                        if (isShowing) {
                                            loadingDialog.dismiss();
                                            isShowing = false;
                                        }
                                        BaseTools.getInstance().showToast(ex.getMessage() + "");
                                    }
                                    if (result != null) {
                                        // The cast relies on the response to a LockCommOpen being
                                        // a LockCommOpenResponse.
                                        LockCommOpenResponse openResponse = (LockCommOpenResponse) result;
                                        // Code 0 is success. Codes 1 through 17 each close the
                                        // dialog and show their own fixed message. For example, a
                                        // result code of 9 shows the message about the phone's
                                        // time differing too much from the lock's.
                                        if (openResponse.getResultCode() == 0) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("开锁成功");
                                        } else if (openResponse.getResultCode() == 1) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("锁命令解密失败");
                                        } else if (openResponse.getResultCode() == 2) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("无效的钥匙");
                                        } else if (openResponse.getResultCode() == 3) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("命令过期");
                                        } else if (openResponse.getResultCode() == 4) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("不在指定的周期内");
                                        } else if (openResponse.getResultCode() == 5) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("Open超过执行次数");
                                        } else if (openResponse.getResultCode() == 6) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("钥匙被其它设备绑定");
                                        } else if (openResponse.getResultCode() == 7) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("不在指定状态");
                                        } else if (openResponse.getResultCode() == 8) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("溢出");
                                        } else if (openResponse.getResultCode() == 9) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("手机时间和蓝牙锁的时间误差过大");
                                        } else if (openResponse.getResultCode() == 10) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("发生未知错误");
                                        } else if (openResponse.getResultCode() == 11) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("开锁解析命令格式错误");
                                        } else if (openResponse.getResultCode() == 12) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("开锁MAC不匹配 ");
                                        } else if (openResponse.getResultCode() == 13) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("开锁SessionKey无效 ");
                                        } else if (openResponse.getResultCode() == 14) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("开锁不支持密钥交换方式 ");
                                        } else if (openResponse.getResultCode() == 15) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("开锁不能识别的协议 ");
                                        } else if (openResponse.getResultCode() == 16) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("开锁参数不在可接受范围 ");
                                        } else if (openResponse.getResultCode() == 17) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("开锁丢包 ");
                                        } else {
                                            // Any code outside 0–17 closes the loading dialog
                                            // without showing a message.
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                        }
                                    }

                                }
                            });
                            // Posting sends the open command built from the decoded key bytes.
                            // Nothing else in this method waits for the result.
                            connector.post(new LockCommOpen(bytes));
                        } else {
                            if (isShowing) {
                                loadingDialog.dismiss();
                                isShowing = false;
                            }
                        }
                    } catch (Exception e) {
                        if (isShowing) {
                            loadingDialog.dismiss();
                            isShowing = false;
                        }
                        BaseTools.getInstance().showToast(e.getMessage() + "");
                    }
                } else {
                    // With no key or key password, the dialog just closes. No message is shown and
                    // nothing is sent.
                    if (isShowing) {
                        loadingDialog.dismiss();
                        isShowing = false;
                    }
                }

            }
        }
    }

    /**
     * Asks for confirmation before cancelling. Confirm sends orderCancel for mData's order id:
     * success toasts and finishes the screen, while an error toasts and leaves it open. The cancel
     * choice does nothing.
     */
    private void showCancleDialog() {
        DialogUtils.getInstance().showTwoChoiceDialog(this, getString(R.string.order_cancel_confirm), new DialogListener() {
            @Override
            public void confirm() {
                Params params = getHttpParams();
                params.setOrderId(mData.getOrderId());
                Http.getInstance().getData(OrderDetailOnlineActivity.this, HttpUrlConstants.orderCancel, params, ApiObject.class, new HttpListener() {
                    @Override
                    public void data(Object data) {
                        BaseTools.getInstance().showToast(getString(R.string.order_cancel_success));
                        finish();
                    }

                    @Override
                    public void error(String error) {
                        BaseTools.getInstance().showToast(error);
                    }
                });
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * rule is the order's unsubscribe rule. 0 only shows a no-data toast, and 1–4 pick a layout.
     * One dialog instance is reused with its content replaced on each call, and back can dismiss
     * it.
     */
    public void getCheckOutRuleDialog(int rule) {
        if (rule == 0) {
            BaseTools.getInstance().showToast(getString(R.string.no_data));
        } else {
            if (checkOutRule == null) {
                // The dialog uses the loading_dialog style and is built only once. Later calls
                // swap in new content.
                checkOutRule = new Dialog(this, R.style.loading_dialog);
            }
            checkOutRule.setCancelable(true);
            View view = null;
            if (rule == 1) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_a);
            } else if (rule == 2) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_b);
            }else if (rule == 3) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_c);
            }else if (rule == 4) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_d);
            }
            checkOutRule.setContentView(view);
            checkOutRule.show();
        }
    }

    /**
     * rule 0 shows a no-data toast. 2–4 pick their own layout, and any other value uses layout a.
     * The dialog cannot be cancelled, so only its cancel button or a successful refund closes it;
     * the instance is reused with new content each time.
     */
    public void checkOutConfirmDialog(int rule) {
        if (rule == 0) {
            BaseTools.getInstance().showToast(getString(R.string.no_data));
        } else {
            if (checkOutConfirm == null) {
                checkOutConfirm = new Dialog(this, R.style.loading_dialog);
            }
            checkOutConfirm.setCancelable(false);
            View view;
            if (rule == 2) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_confirm_b);
            } else  if (rule == 3) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_confirm_c);
            }else if (rule == 4) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_confirm_d);
            }else {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_confirm_a);
            }
            // Every confirm layout must contain views with ids cancel and confirm, because they
            // are used here without a null check.
            TextView cancel = view.findViewById(R.id.cancel);
            TextView confirm = view.findViewById(R.id.confirm);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkOutConfirm != null) {
                        checkOutConfirm.dismiss();
                    }
                }
            });
            // Confirm does not close the dialog itself. applyRefund closes it only on success, so
            // after a failed request it stays open for another try or a cancel.
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyRefund();
                }
            });
            checkOutConfirm.setContentView(view);
            checkOutConfirm.show();
        }
    }

    /**
     * Sends orderRefund for the loaded order. On success it shows the refund-applied toast, closes
     * the confirmation dialog if one exists and finishes the screen. On error it only toasts.
     */
    private void applyRefund() {
        Params params = getHttpParams();
        params.setOrderId(mData.getOrderId());
        Http.getInstance().getData(OrderDetailOnlineActivity.this, HttpUrlConstants.orderRefund, params, ApiObject.class, new HttpListener<ApiObject>() {
            @Override
            public void data(ApiObject data) {
                BaseTools.getInstance().showToast(getString(R.string.has_appeal_refund));
                if (checkOutConfirm != null) {
                    checkOutConfirm.dismiss();
                }
                finish();
            }

            @Override
            public void error(String error) {
                BaseTools.getInstance().showToast(error);
            }
        });
    }

    /**
     * Receives location fixes posted by mListener as what 99 and turns each one into a navigation
     * launch. Other message codes are ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 99:
                    // An empty obj is ignored. Otherwise the fix becomes the start point and
                    // startNavi runs at once.
                    if (BaseTools.getInstance().isNotEmpty(msg.obj)) {
                        BDLocation location = (BDLocation) msg.obj;
                        mStartLat = location.getLatitude();
                        mStartLon = location.getLongitude();
                        startNavi();
                    }
                    break;
            }
        }
    };
    /*****
     * 定位结果回调
     *
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            locationService.stop(); // 停止定位服务
            // Results that arrive when no navigation is pending are dropped after stopping the
            // service.
            if (getLocation) {
                // A null result or a server error shows location_error. A fix without an address
                // string is dropped silently, and no navigation starts.
                if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                    if (location.getAddrStr() != null) {
                        Message message = Message.obtain();
                        message.what = 99;
                        message.obj = location;
                        mHandler.sendMessage(message);
                    }

                } else {
                    BaseTools.getInstance().showToast(getString(R.string.location_error));
                }
                // Cleared for every handled result, so the next navigation tap can start the
                // service again.
                getLocation = false;
            }

        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };


    /**
     * 调起百度地图客户端进行导航
     */
    public void startNavi() {
        // Uses the start fields stored by mHandler and the end fields parsed in setData. The
        // labels shown for the two points come from string resources.
        LatLng start = new LatLng(mStartLat, mStartLon);
        LatLng end = new LatLng(mEndLat, mEndLon);
        // 构建 导航参数
        NaviParaOption para = new NaviParaOption().startPoint(start).endPoint(end)
                .startName(getString(R.string.address_start)).endName(getString(R.string.address_end));

        // Opening navigation throws BaiduMapAppNotSupportNaviException when the installed Baidu
        // Map app cannot navigate. That case falls to the install prompt.
        try {
            BaiduMapNavigation.openBaiduMapNavi(para, this);
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            showDialog();
        }
    }

    /**
     * Offers to get the Baidu Map app. Confirm closes the prompt and calls
     * OpenClientUtil.getLatestBaiduMapApp, while cancel only closes it.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.install_baidu));
        builder.setTitle(getString(R.string.hint));
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OpenClientUtil.getLatestBaiduMapApp(OrderDetailOnlineActivity.this);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.order_detail_online_icon_back)
    public void onViewClicked() {
    }

    @Override
    protected void onDestroy() {
        // The location service belongs to the application and outlives this screen.
        locationService.unregisterListener(mListener);
        // The tone generator exists only if an unlock callback has fired, so it is released only
        // in that case.
        if (toneG != null) {
            toneG.release();
        }
        super.onDestroy();
    }

}
