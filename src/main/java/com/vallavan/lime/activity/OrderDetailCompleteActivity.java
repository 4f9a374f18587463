/*
 * Shows the details of one order, loaded by order id from the server, and offers actions on it:
 * price breakdown, cancellation rule, calling the landlord, check-in and check-out pictures,
 * evaluation and map navigation. onCreate takes the order from the start params, registers a
 * listener on the application-wide location service and requests the detail; the reply fills mData
 * and the views through setData. Navigation is a chain: a click starts location, the listener
 * hands a usable fix to mHandler, and the handler stores the start point and calls startNavi,
 * whose end point setData parsed from the order.
 */
package com.vallavan.lime.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.vallavan.timolib.utils.BaseTools;

public class OrderDetailCompleteActivity extends BaseActivity {
    @BindView(R.id.order_detail_icon_back)
    ImageView mOrderDetailIconBack;
    @BindView(R.id.order_detail_order_code)
    TextView mOrderDetailOrderCode;
    @BindView(R.id.order_detail_ll_guest)
    LinearLayout mOrderDetailLlGuest;
    @BindView(R.id.order_detail_call_landlord)
    Button mOrderDetailCallLandlord;
    @BindView(R.id.order_detail_name)
    TextView mOrderDetailName;
    @BindView(R.id.order_detail_config)
    TextView mOrderDetailConfig;
    @BindView(R.id.order_detail_all_time)
    TextView mOrderDetailAllTime;
    @BindView(R.id.order_detail_landlord_confirm_detail)
    TextView mOrderDetailLandlordConfirmDetail;
    @BindView(R.id.order_detail_price)
    TextView mOrderDetailPrice;
    @BindView(R.id.order_detail_time_check_in)
    TextView mOrderDetailTimeCheckIn;
    @BindView(R.id.order_detail_time_leave)
    TextView mOrderDetailTimeLeave;
    @BindView(R.id.order_detail_order_time)
    TextView mOrderDetailOrderTime;
    @BindView(R.id.order_detail_contacts_name)
    TextView mOrderDetailContactsName;
    @BindView(R.id.order_detail_contacts_phone)
    TextView mOrderDetailContactsPhone;
    @BindView(R.id.order_detail_to_evaluate)
    Button mOrderDetailToEvaluate;
    @BindView(R.id.order_detail_navigation)
    Button mOrderDetailNavigation;
    @BindView(R.id.picture1)
    RelativeLayout mPicture1;
    @BindView(R.id.picture2)
    RelativeLayout mPicture2;
    @BindView(R.id.edit_order_rule_text)
    TextView mEditOrderRuleText;

    private LocationService locationService;//定位的能力
    /**
     * The order passed in by the starting screen; only its id and status are read here, and
     * everything else shown comes from mData.
     */
    private OrderBean order;
    /**
     * Holds the loaded detail; onViewClicked checks it before any action except back.
     */
    private OrderDetailBean mData;
    /**
     * The start point comes from the latest location fix, and the end point (mEndLat, mEndLon)
     * from the order's coordinates in setData; all four stay 0 until set.
     */
    double mStartLat;// 纬度
    double mStartLon;// 经度
    double mEndLat;// 纬度
    double mEndLon;// 经度
    /**
     * True while a navigation tap waits for a fix; it keeps repeated taps from restarting the
     * service and lets the listener ignore fixes that no tap asked for.
     */
    private boolean getLocation;

    /**
     * Created on first use and reused; each call to getCheckOutRuleDialog replaces its content
     * view.
     */
    private Dialog checkOutRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_order_detail_complete);
        ButterKnife.bind(this);
        // getOrder() must return an order here, because its status and id are read at once.
        order = getStartParams().getOrder();
        // Sets the first visibility from the passed order's status; setData replaces it once the
        // detail arrives. For example, status 8 shows the button now, and it is hidden again after
        // loading unless the detail has status 9 and isAppeal 0.
        if (order.getOrderStatus() == 8) {
            mOrderDetailToEvaluate.setVisibility(View.VISIBLE);
        } else {
            mOrderDetailToEvaluate.setVisibility(View.GONE);
        }

        //-----------location config ------------
        locationService = ((LimeApplication) getApplication()).locationService;
        //获取locationservice实例
        locationService.registerListener(mListener);
        //注册监听
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());

        Params httpParams = getHttpParams();
        httpParams.setOrderId(order.getOrderId());
        // Asynchronous; mData stays null until this returns, and until then the click handlers
        // only show no_data.
        Http.getInstance().getData(this, HttpUrlConstants.order_info, httpParams, ApiOrderDetail.class, new HttpListener<ApiOrderDetail>() {
            @Override
            public void data(ApiOrderDetail data) {
                // mData is assigned before setData runs because setData reads everything from
                // mData.
                mData = data.getData();
                setData();
            }

            @Override
            public void error(String error) {
                // On failure mData stays null, so every later click except back only shows
                // no_data.
                BaseTools.getInstance().showToast(error);
            }
        });
    }

    private void setData() {
        BaseTools.getInstance().setText(mData.getRoomName(), mOrderDetailName);
        BaseTools.getInstance().setText(mData.getRoomInformation(), mOrderDetailConfig);
        // The total is built as the "all" string, then the day count, then the "day" string; 3
        // days gives all + "3" + day.
        BaseTools.getInstance().setText(getString(R.string.all) + mData.getTotalDays() + getString(R.string.day), mOrderDetailAllTime);
        // Appending "" turns each value into text; a null object value shows as the word null.
        BaseTools.getInstance().setText(mData.getPayMoney() + "", mOrderDetailPrice);
        BaseTools.getInstance().setText(mData.getInTime() + "", mOrderDetailTimeCheckIn);
        BaseTools.getInstance().setText(mData.getLeaveTime() + "", mOrderDetailTimeLeave);
        BaseTools.getInstance().setText(mData.getCreateTime() + "", mOrderDetailOrderTime);
        BaseTools.getInstance().setText(mData.getOrderNumber() + "", mOrderDetailOrderCode);
        BaseTools.getInstance().setText(mData.getContactsName() + "", mOrderDetailContactsName);
        BaseTools.getInstance().setText(mData.getContactPhone() + "", mOrderDetailContactsPhone);

        //添加入住人名字
        for (int i = 0; i < mData.getOrderInfo().getInPeopleName().size(); i++) {
            if (!BaseTools.getInstance().isEmpty(mData.getOrderInfo().getInPeopleName().get(i))) {
                TextView view = new TextView(this);
                view.setText(mData.getOrderInfo().getInPeopleName().get(i));
                mOrderDetailLlGuest.addView(view);
            }
        }

        // The coordinates arrive as strings and are parsed for navigation; parseDouble throws on
        // text that is not a number, so the detail must carry numeric strings.
        mEndLat = Double.parseDouble(mData.getOrderInfo().getLatitude());
        mEndLon = Double.parseDouble(mData.getOrderInfo().getLongitude());
        // Rules 1 to 4 each pick one of four summary strings; any other value leaves the rule text
        // as the layout set it.
        if (mData.getOrderInfo().getUnsubscribeRule() == 1){
            BaseTools.getInstance().setText(getString(R.string.order_rule_1), mEditOrderRuleText);
        } else if (mData.getOrderInfo().getUnsubscribeRule() == 2){
            BaseTools.getInstance().setText(getString(R.string.order_rule_2), mEditOrderRuleText);
        } else if (mData.getOrderInfo().getUnsubscribeRule() == 3){
            BaseTools.getInstance().setText(getString(R.string.order_rule_3), mEditOrderRuleText);
        } else if (mData.getOrderInfo().getUnsubscribeRule() == 4){
            BaseTools.getInstance().setText(getString(R.string.order_rule_4), mEditOrderRuleText);
        }
        // Final rule for the evaluate button: it is shown only when the detail's status is 9 and
        // isAppeal is 0; status 9 with isAppeal 1 hides it.
        if (mData.getOrderStatus() == 9 && mData.getIsAppeal() == 0) {
            mOrderDetailToEvaluate.setVisibility(View.VISIBLE);
        } else {
            mOrderDetailToEvaluate.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.order_detail_icon_back, R.id.order_detail_landlord_confirm_detail, R.id.order_detail_call_landlord, R.id.order_detail_navigation, R.id.picture1, R.id.picture2, R.id.order_detail_to_evaluate, R.id.edit_order_rule_text})
    public void onViewClicked(View view) {
        // Every case but back needs the loaded detail (navigation its coordinates).
        if (mData == null && view.getId() != R.id.order_detail_icon_back) {
            BaseTools.getInstance().showToast(getString(R.string.no_data));
            return;
        }
        switch (view.getId()) {
            case R.id.order_detail_icon_back:
                finish();
                break;
            case R.id.order_detail_landlord_confirm_detail:
                // Builds the breakdown from the detail: refurnMoney as the offline payment,
                // payMoney as the online payment, the deposit as the pledge, and the list of
                // prices by date.
                PriceDetailBean bean = new PriceDetailBean();
                bean.setOfflinePayment(mData.getRefurnMoney() + "");
                bean.setOnlinePayment(mData.getPayMoney() + "");
                bean.setPledge(mData.getOrderInfo().getDeposit() + "");
                bean.setPriceList(mData.getOrderInfo().getDatePriceList());
                PriceDetailDialog dialog = new PriceDetailDialog(bean);
                // The listener only closes the dialog; dialog is effectively final, so the
                // anonymous class may capture it.
                dialog.setMyClickListener(new PriceDetailDialog.MyClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.edit_order_rule_text:
                // Passes the stored rule code; 0 gives a no_data toast instead of a dialog.
                getCheckOutRuleDialog(mData.getOrderInfo().getUnsubscribeRule());
                break;

            case R.id.order_detail_call_landlord:
                // With an empty landlord phone the button does nothing.
                if (BaseTools.getInstance().isNotEmpty(mData.getLandlordPhone())) {
                    callPhone(mData.getLandlordPhone());
                }
                break;
            case R.id.order_detail_navigation:
                // While a fix is pending, further taps are ignored; the listener clears the flag
                // after the next fix arrives.
                if (!getLocation) {
                    getLocation = true;
                    locationService.start();
                }
                break;
            case R.id.picture1:
                // The two picture buttons send the same room and order ids to the same endpoint;
                // they differ only in which list of the reply they check and which type they pass
                // on.
                Params checkInParams = getHttpParams();
                checkInParams.setRoomId(mData.getRoomId());
                checkInParams.setOrderId(mData.getOrderId());
                //查看订单图片
                Http.getInstance().getData(this, HttpUrlConstants.get_order_picture, checkInParams, ApiOrderPictureList.class, new HttpListener<ApiOrderPictureList>() {
                    @Override
                    public void data(ApiOrderPictureList data) {
                        if (data.getData().getOrderImgListOn() == null || data.getData().getOrderImgListOn().size() == 0) {
                            BaseTools.getInstance().showToast(getString(R.string.no_checke_in_pic));
                        } else {
                            // Type 1 is paired with the "On" list checked above, and the picture2
                            // case pairs type 2 with the "Leave" list. Both are set through
                            // setParams before the picture screen starts, and this activity stays
                            // open.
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
            case R.id.picture2:
                Params checkOutParams = getHttpParams();
                checkOutParams.setRoomId(mData.getRoomId());
                checkOutParams.setOrderId(mData.getOrderId());
                Http.getInstance().getData(this, HttpUrlConstants.get_order_picture, checkOutParams, ApiOrderPictureList.class, new HttpListener<ApiOrderPictureList>() {
                    @Override
                    public void data(ApiOrderPictureList data) {
                        if (data.getData().getOrderImgListLeave() == null || data.getData().getOrderImgListLeave().size() == 0) {
                            BaseTools.getInstance().showToast(getString(R.string.no_checke_out_pic));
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
            case R.id.order_detail_to_evaluate:
                // The evaluation screen gets the room and order ids through setParams before it
                // starts, and this activity stays open underneath it.
                setParams().setRoomId(mData.getRoomId());
                setParams().setOrderId(mData.getOrderId());
                startActivityNoFinish(EditCommonActivity.class);
                break;
            default:
                break;
        }
    }

    /***
     * 接收定位结果消息，用于启动导航
     */
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The service is stopped on the first fix, whether or not a navigation tap is waiting.
            locationService.stop();//停止定位服务，不在接受定位回调
            if (getLocation) {
                // A null fix or a server error shows location_error. A fix with no address string
                // is dropped quietly: no navigation and no message.
                if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                    BaseTools.getInstance().showToast(getString(R.string.location_error));
                } else {
                    if (location.getAddrStr() != null) {
                        Message msg = Message.obtain();
                        msg.what = 99;
                        msg.obj = location;
                        // The fix goes through mHandler, so startNavi runs on the thread that
                        // created the handler along with the activity, not inside the location
                        // callback.
                        mHandler.sendMessage(msg);
                    }
                }
                // Cleared after any fix, good or bad, so the next tap on navigation starts the
                // service again.
                getLocation = false;
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 99:
                    // Only code 99, the one the listener sends, is handled; any other code is
                    // ignored.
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

    /**
     * roleType 0 shows no_data instead of a dialog. Values 1 to 4 each inflate their own layout
     * into the shared dialog, which can be closed with back because it is cancelable.
     */
    public void getCheckOutRuleDialog(int roleType) {
        switch (roleType){
            case 0:
                BaseTools.getInstance().showToast(getString(R.string.no_data));
                break;
            default:
                if(checkOutRule == null){
                    checkOutRule = new Dialog(this, R.style.loading_dialog);
                }
                checkOutRule.setCancelable(true);
                View view = null;
                switch (roleType){
                    case 1:
                        view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_a);
                        break;
                    case 2:
                        view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_b);
                        break;
                    case 3:
                        view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_c);
                        break;
                    case 4:
                        view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_d);
                        break;
                }

                checkOutRule.setContentView(view);
                checkOutRule.show();
                break;

        }
    }

    //启动百度地图导航(Native)
    public void startNavi() {
        // Start is the last fix stored by mHandler and end is the order's location from setData;
        // both go to the map app unchanged, with fixed start and end labels.
        LatLng start = new LatLng(mStartLat, mStartLon);
        LatLng end = new LatLng(mEndLat, mEndLon);
        // 构建 导航参数
        NaviParaOption para = new NaviParaOption()
                .startPoint(start).endPoint(end)
                .startName(getString(R.string.address_start)).endName(getString(R.string.address_end));

        // If the installed map app cannot navigate, the exception is caught and showDialog offers
        // to get the map app instead.
        try {
            BaiduMapNavigation.openBaiduMapNavi(para, this);
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            showDialog();
        }
    }

    //弹窗确认下载百度地图
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.install_baidu));
        builder.setTitle(getString(R.string.hint));
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming hands off to the map SDK helper to get the latest map app; cancelling
                // just closes the dialog.
                OpenClientUtil.getLatestBaiduMapApp(OrderDetailCompleteActivity.this);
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

    @Override
    protected void onDestroy() {
        // The location service belongs to the application and outlives this screen.
        locationService.unregisterListener(mListener);
        super.onDestroy();
    }
}
