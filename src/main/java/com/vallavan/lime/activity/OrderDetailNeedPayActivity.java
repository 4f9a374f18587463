/*
 * Shows an unpaid order's details and lets the user pay with WeChat Pay or Alipay, cancel the
 * order, see the price breakdown and cancellation rule, call the landlord, or navigate to the
 * room. onCreate binds the views, sets up the WeChat API and the shared location service, then
 * fetches the order detail by id; the response fills mData and setData writes it into the views.
 * Every click goes through onViewClicked, and payType, changed only by the two pay-method rows,
 * decides which payment request the order_detail_to_evaluate button sends. Navigation takes two
 * steps: a click starts a location fix, mListener passes the fix to mHandler, and the handler
 * stores the start point and calls startNavi with the end point that setData parsed. Payment
 * results come back either through the Alipay listener or through update.
 */
package com.vallavan.lime.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.LimeApplication;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiObject;
import com.vallavan.lime.api.ApiOrderDetail;
import com.vallavan.lime.api.ApiPay;
import com.vallavan.lime.service.LocationService;
import com.vallavan.timolib.base.BaseManagerActivity;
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

import io.github.mayubao.pay_library.AliPayReq2;
import io.github.mayubao.pay_library.PayAPI;
import io.github.mayubao.pay_library.WechatPayReq;

/*
订单详情 订单待付款的详情

 */
public class OrderDetailNeedPayActivity extends BaseManagerActivity {

    @BindView(R.id.order_detail_icon_back)
    ImageView mOrderDetailIconBack;
    @BindView(R.id.order_detail_cancel_order)
    TextView mOrderDetailCancelOrder;
    @BindView(R.id.order_detail_name)
    TextView mOrderDetailName;
    @BindView(R.id.order_detail_landlord_confirm_detail)
    TextView mOrderDetailLandlordConfirmDetail;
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
    @BindView(R.id.order_detail_order_time)
    TextView mOrderDetailOrderTime;
    @BindView(R.id.order_detail_order_code)
    TextView mOrderDetailOrderCode;
    @BindView(R.id.order_detail_contacts_name)
    TextView mOrderDetailContactsName;
    @BindView(R.id.order_detail_contacts_phone)
    TextView mOrderDetailContactsPhone;
    @BindView(R.id.order_detail_ll_guest)
    LinearLayout mOrderDetailLlGuest;
    @BindView(R.id.to_navigation)
    Button mToNavigation;
    @BindView(R.id.order_detail_call_landlord)
    Button mOrderDetailCallLandlord;
    @BindView(R.id.order_detail_to_evaluate)
    Button mOrderDetailToEvaluate;
    @BindView(R.id.order_pay_weixin)
    RelativeLayout mOrderPayWeixin;
    @BindView(R.id.order_pay_zhifubao)
    RelativeLayout mOrderPayZhifubao;
    @BindView(R.id.order_pay_zhifubao_img)
    ImageView mOrderPayZhifubaoImg;
    @BindView(R.id.order_pay_weixin_imag)
    ImageView mOrderPayWeixinImag;
    @BindView(R.id.order_rule_text)
    TextView mOrderRuleText;

    /*
    将从网络获取的信息打包
     */
    private String orderId;
    /**
     * Order bean passed in by the starting screen, if there is one; only its id is read here, and
     * it stays null when the caller passed just an order id.
     */
    private OrderBean order;
    /**
     * Detail from the order_info response; it stays null until that response arrives, and the
     * click and payment-result handlers check it before use.
     */
    private OrderDetailBean mData;

    /**
     * Set to 2 in onCreate and changed only by the two pay-method rows, each of which acts only
     * when the other method is selected, so it is 1 or 2 whenever the pay button reads it.
     */
    private int payType;  //1为支付宝，2为微信
    /**
     * Created and registered with WeChat in onCreate, before any payment can be requested.
     */
    private IWXAPI mMsgApi;

    /**
     * Location service shared by the application; this screen registers mListener on it, starts it
     * for navigation and unregisters in onDestroy.
     */
    private LocationService locationService;
    /**
     * Set by the navigation click and cleared once mListener handles a fix, so repeated taps while
     * waiting start the service only once.
     */
    private boolean getLocation;//用来判断是否正在等待地理位置的获取
    /**
     * Start coordinates come from the location fix in mHandler, and end coordinates are parsed
     * from the order detail in setData, so navigation has a destination only after the detail
     * loads.
     */
    double mStartLat;
    double mEndLat;
    double mStartLon;
    double mEndLon;

    /**
     * Rule dialog created on first use and reused after that; its content view is replaced each
     * time it is shown.
     */
    private Dialog checkOutRule;

    /*
    接收定位得到的当前经纬度，并在主线程发起导航
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what 99 carry a location, and mListener posts exactly that code.
            if (msg.what == 99) {
                if (BaseTools.getInstance().isNotEmpty(msg.obj)) {
                    // mListener posts only non-null fixes that have an address, so this cast
                    // receives a BDLocation.
                    BDLocation location = (BDLocation) msg.obj;
                    mStartLat = location.getLatitude();
                    mStartLon = location.getLongitude();
                    // A Handler built with no looper argument in an activity field runs on the
                    // main thread, so the navigation call and any dialog it opens happen on the UI
                    // thread.
                    startNavi();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_order_detail_need_pay);
        // Views must be bound before setData or any click handler touches the @BindView fields.
        ButterKnife.bind(this);

        payType = 2;//默认为微信

        mMsgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);// 创建微信api
        mMsgApi.registerApp("YOUR_WECHAT_APP_ID"); //注册到微信


        // The listener is registered here, before any start call, so the first fix after a
        // navigation click reaches this screen.
        locationService = ((LimeApplication)getApplication()).locationService;
        //获取locationservice实例，建议应用中只初始化1个location实例，然后使用，可以参考其他示例的activity，都是通过此种方式获取locationservice实例的
        locationService.registerListener(mListener);
        //注册监听
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());

        //intent中携带了数据 Params
        if (getStartParams().getOrder() != null) {
            // A passed OrderBean takes priority over a bare order id; in both cases only the id
            // goes into the detail request.
            order = getStartParams().getOrder();//OrderBean携带了所有信息
            orderId = order.getOrderId();
        } else {
            orderId = getStartParams().getOrderId();
        }

        // The request carries only the order id on top of the base parameters from getHttpParams.
        Params params = getHttpParams();
        params.setOrderId(orderId);

        // The detail loads asynchronously; until it arrives the views keep their layout defaults.
        Http.getInstance().getData(this, HttpUrlConstants.order_info, params, ApiOrderDetail.class, new HttpListener<ApiOrderDetail>() {
            @Override
            public void data(ApiOrderDetail data) {
                // The click handlers below read mData, so paying, cancelling, the price detail and
                // the rule dialog only show no_data until this response has arrived.
                mData = data.getData();
                setData();
            }

            @Override
            public void error(String error) {
                // On failure mData stays null, so the buttons that need the detail keep showing
                // the no-data toast.
                BaseTools.getInstance().showToast(error);
            }
        });

    }

    /**
     * Copies the loaded detail into the views; it is called only from the detail response, so
     * mData is set here.
     */
    private void setData(){
        //order_detail_name                 名字
        //order_detail_landlord_confirm_detail  Dialog
        //order_detail_config               描述
        //order_detail_all_time             共几天
        //order_detail_price              总金额

        //order_detail_time_check_in            入住时间
        //order_detail_time_leave               离开时间
        //order_detail_order_time               建立时间
        //order_detail_order_code               订单号
        //order_detail_contacts_name            联系人名字
        //order_detail_contacts_phone           联系人电话号码

        //order_detail_ll_guest         入住人名（可以有多个）

        BaseTools.getInstance().setText(mData.getRoomName(), mOrderDetailName);
        BaseTools.getInstance().setText(mData.getRoomInformation(), mOrderDetailConfig);
        // The day count sits between two strings, e.g. a TotalDays of 3 gives the R.string.all
        // text, then 3, then the R.string.day text.
        BaseTools.getInstance().setText(getString(R.string.all)+mData.getTotalDays()+getString(R.string.day), mOrderDetailAllTime);
        // Appending an empty string turns each value into text; a null value shows as the word
        // null.
        BaseTools.getInstance().setText(mData.getPayMoney()+"", mOrderDetailPrice);
        BaseTools.getInstance().setText(mData.getInTime()+"", mOrderDetailTimeCheckIn);
        BaseTools.getInstance().setText(mData.getLeaveTime()+"", mOrderDetailTimeLeave);
        BaseTools.getInstance().setText(mData.getCreateTime()+"", mOrderDetailOrderTime);
        BaseTools.getInstance().setText(mData.getOrderNumber()+"", mOrderDetailOrderCode);
        BaseTools.getInstance().setText(mData.getContactsName()+"", mOrderDetailContactsName);
        BaseTools.getInstance().setText(mData.getContactPhone()+"", mOrderDetailContactsPhone);

        // Adds one plain TextView for each non-empty guest name, so names A, empty and B produce
        // two rows.
        for(int i=0; i<mData.getOrderInfo().getInPeopleName().size(); i++){
            if(!BaseTools.getInstance().isEmpty(mData.getOrderInfo().getInPeopleName().get(i))){
                TextView textView = new TextView(this);
                textView.setText(mData.getOrderInfo().getInPeopleName().get(i));
                mOrderDetailLlGuest.addView(textView);
            }
        }

        // Destination for startNavi; the detail sends its coordinates as strings.
        mEndLat = Double.parseDouble(mData.getOrderInfo().getLatitude());
        mEndLon = Double.parseDouble(mData.getOrderInfo().getLongitude());

        // Rule codes 1 to 4 each pick their own string; any other code leaves the rule text as the
        // layout has it. getCheckOutRuleDialog later reads the same code.
        if(mData.getOrderInfo().getUnsubscribeRule()==1){
            BaseTools.getInstance().setText(getString(R.string.order_rule_1), mOrderRuleText);
        } else if(mData.getOrderInfo().getUnsubscribeRule()==2){
            BaseTools.getInstance().setText(getString(R.string.order_rule_2), mOrderRuleText);
        } else if(mData.getOrderInfo().getUnsubscribeRule()==3){
            BaseTools.getInstance().setText(getString(R.string.order_rule_3), mOrderRuleText);
        } else if(mData.getOrderInfo().getUnsubscribeRule()==4){
            BaseTools.getInstance().setText(getString(R.string.order_rule_4), mOrderRuleText);
        }

    }

    /**
     * One handler for every clickable view; the guard below runs before the switch.
     */
    @OnClick({R.id.order_detail_icon_back, R.id.order_detail_landlord_confirm_detail, R.id.order_detail_call_landlord, R.id.order_detail_to_evaluate, R.id.order_detail_cancel_order, R.id.order_rule_text, R.id.to_navigation, R.id.order_pay_weixin, R.id.order_pay_zhifubao})
    public void onViewClicked(View view) {
        // Back and the choice of pay method work at once; every other case needs the loaded detail
        // (navigation its coordinates).
        if (mData == null && view.getId() != R.id.order_detail_icon_back
                && view.getId() != R.id.order_pay_weixin && view.getId() != R.id.order_pay_zhifubao) {
            BaseTools.getInstance().showToast(getString(R.string.no_data));
            return;
        }
        switch (view.getId()) {
            case R.id.order_detail_icon_back:
                finish();
                break;

            case R.id.order_detail_landlord_confirm_detail:

                // Price breakdown: the refund money goes in as the offline amount, the pay money
                // as the online amount, the deposit as the pledge, and the per-date price list
                // unchanged.
                final PriceDetailBean priceDetailBean = new PriceDetailBean();
                priceDetailBean.setOfflinePayment(mData.getRefurnMoney()+"");
                priceDetailBean.setOnlinePayment(mData.getPayMoney()+"");
                priceDetailBean.setPledge(mData.getOrderInfo().getDeposit()+"");
                priceDetailBean.setPriceList(mData.getOrderInfo().getDatePriceList());
                PriceDetailDialog dialog = new PriceDetailDialog(priceDetailBean);
                // The listener captures dialog so that the dialog's own button can dismiss it.
                dialog.setMyClickListener(new PriceDetailDialog.MyClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager());

                break;

            case R.id.order_detail_call_landlord:
                //给房东打电话
                if (BaseTools.getInstance().isNotEmpty(mData.getLandlordPhone())) {
                    callPhone(mData.getLandlordPhone());
                }

                break;

            case R.id.order_detail_to_evaluate:
                // payType 1 calls the pay endpoint with type 0 and hands the returned signed order
                // string to Alipay; payType 2 calls it with type 1 and builds a WeChat request
                // from the returned fields.
                if (payType == 1) {
                    Params params = getHttpParams();
                    params.setType("" + 0);
                    params.setOrderId(mData.getOrderId());

                    Http.getInstance().getData(
                            this,
                            HttpUrlConstants.pay,
                            params,
                            ApiPay.class,
                            new HttpListener<ApiPay>() {
                                @Override
                                public void data(ApiPay data) {
                                    // A response without data sends no payment request and shows
                                    // nothing.
                                    if (data.getData() != null) {
                                        Log.i("OrderDetail", data.getData().toString());
                                        AliPayReq2 aliPayReq = new AliPayReq2.Builder()
                                                .with(OrderDetailNeedPayActivity.this)
                                                .setSignedAliPayOrderInfo(data.getData().getAliParam())
                                                .create()
                                                .setOnAliPayListener(new AliPayReq2.OnAliPayListener() {
                                                    //对支付结果的回调处理，若是在支付宝发送支付请求时，设置的callBackUrl，此处也是可以为空的
                                                    @Override
                                                    public void onPaySuccess(String resultInfo) {
                                                        // Both outcomes set the order id as start parameters
                                                        // for the result screen; the failure path uses
                                                        // startActivityNoFinish, unlike the success path.
                                                        setParams().setOrderId(mData.getOrderId());
                                                        startActivity(OrderPaySuccessActivity.class);

                                                    }

                                                    @Override
                                                    public void onPayFailure(String resultInfo) {
                                                        setParams().setOrderId(mData.getOrderId());
                                                        startActivityNoFinish(OrderPayFailureActivity.class);
                                                    }

                                                    @Override
                                                    public void onPayConfirmimg(String resultInfo) {
                                                        // The pending-confirmation and check callbacks only
                                                        // show a toast, and the screen stays as it is.
                                                        BaseTools.getInstance().showToast("支付确认中。。。");
                                                    }

                                                    @Override
                                                    public void onPayCheck(String status) {
                                                        BaseTools.getInstance().showToast("" + status);
                                                    }
                                                });
                                        PayAPI.getInstance().sendPayRequest(aliPayReq);
                                    }
                                }

                                @Override
                                public void error(String error) {
                                    // A failed request shows the message it received and leaves
                                    // payType unchanged.
                                    BaseTools.getInstance().showToast(error);
                                }
                            });

                } else if (payType == 2) {
                    Params params = getHttpParams();
                    params.setType("" + 1);
                    params.setOrderId(mData.getOrderId());

                    Http.getInstance().getData(
                            this,
                            HttpUrlConstants.pay,
                            params,
                            ApiPay.class,
                            new HttpListener<ApiPay>() {
                                @Override
                                public void data(ApiPay data) {
                                    // This request gets no result listener here; the only other
                                    // result path in this class is update.
                                    if (data.getData() != null) {
                                        WechatPayReq wechatPayReq = new WechatPayReq.Builder()
                                                .with(OrderDetailNeedPayActivity.this)//上下文
                                                .setAppId(data.getData().getAppid())//微信开放平台审核通过的应用APPID
                                                .setPartnerId(data.getData().getPartnerId())//微信支付分配的商户号
                                                .setPrepayId(data.getData().getPrepayid())//预支付订单号，应该由后台请求Server来获取
                                                .setNonceStr(data.getData().getNoncestr())//随机串，防重发
                                                .setTimeStamp(data.getData().getTimestamp() + "")//时间戳，防重发
                                                .setSign(data.getData().getSign())//商户根据微信开放平台文档对数据的签名
                                                .create();

                                        PayAPI.getInstance().sendPayRequest(wechatPayReq);
                                    }
                                }

                                @Override
                                public void error(String error) {
                                    BaseTools.getInstance().showToast(error);
                                }
                            });
                }
                break;

            case R.id.order_detail_cancel_order:
                // Asks for confirmation first: cancel does nothing, and confirm posts the order id
                // to the cancel endpoint.
                if (mData.getOrderId() != null) {
                    DialogUtils.getInstance().showTwoChoiceDialog(OrderDetailNeedPayActivity.this, getString(R.string.order_cancel_confirm), new DialogListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void confirm() {
                            Params params = getHttpParams();
                            params.setOrderId(mData.getOrderId());

                            Http.getInstance().getData(OrderDetailNeedPayActivity.this, HttpUrlConstants.orderCancel, params, ApiObject.class, new HttpListener<ApiObject>() {
                                @Override
                                public void data(ApiObject data) {
                                    // On success the screen closes; on error it stays open and
                                    // shows the toast.
                                    BaseTools.getInstance().showToast(getString(R.string.order_cancel_success));
                                    finish();
                                }

                                @Override
                                public void error(String error) {
                                    BaseTools.getInstance().showToast(error);
                                }
                            });

                        }
                    });
                }
                break;

            case R.id.order_rule_text:
                // Passes the same rule code that setData used to choose the rule text.
                getCheckOutRuleDialog(mData.getOrderInfo().getUnsubscribeRule());

                break;

            case R.id.to_navigation:
                // Taps are ignored while a fix is pending; mListener clears the flag after the
                // first fix.
                if (!getLocation) {

                    getLocation = true;
                    locationService.start();// 定位SDK
                    // start之后会默认发起一次定位请求，开发者无须判断isstart并主动调用request
                }

                break;


            case R.id.order_pay_weixin:
                // Acts only when Alipay is selected, so tapping the current method changes
                // nothing; the selected icon moves along with payType.
                if (payType == 1) {
                    payType = 2;
                    mOrderPayZhifubaoImg.setImageDrawable(null);
                    mOrderPayWeixinImag.setImageResource(R.drawable.icon_pay_selected);
                }

                break;

            case R.id.order_pay_zhifubao:
                // Mirror of the WeChat row: it switches only from WeChat, moving the selected icon
                // to Alipay.
                if (payType == 2) {
                    mOrderPayZhifubaoImg.setImageResource(R.drawable.icon_pay_selected);
                    mOrderPayWeixinImag.setImageDrawable(null);
                    payType = 1;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Code 0 only shows the no-data toast; codes 1 to 4 each load their own layout. The single
     * Dialog is reused, so switching rules just replaces its content view.
     */
    public void getCheckOutRuleDialog(int checkType) {

        if (checkType == 0) {
            BaseTools.getInstance().showToast(getString(R.string.no_data));

        } else {
            if (checkOutRule == null) {
                checkOutRule = new Dialog(this, R.style.loading_dialog);
            }

            checkOutRule.setCancelable(true);

            View view = null;
            if (checkType == 1) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_a);
            } else if (checkType == 2) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_b);
            } else if (checkType == 3) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_c);
            } else if (checkType == 4) {
                view = BaseTools.getInstance().getView(this, R.layout.dialog_check_out_rule_d);
            }

            checkOutRule.setContentView(view);
            checkOutRule.show();
        }
    }

    /**
     * Needs the start point from mHandler and the end point from setData; when the installed Baidu
     * Map app cannot navigate, the library throws and showDialog offers to get the latest app.
     */
    public void startNavi() {
        LatLng start = new LatLng(mStartLat, mStartLon);
        LatLng end = new LatLng(mEndLat, mEndLon);
        //构建 导航参数NaviParaOption对象
        NaviParaOption para = new NaviParaOption()
                .startPoint(start).endPoint(end)
                .startName(getString(R.string.address_start)).endName(getString(R.string.address_end));

        try {
            BaiduMapNavigation.openBaiduMapNavi(para, this);
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            showDialog();
        }

    }

    /**
     * 提示未安装百度地图app或app版本过低
     */
    public void showDialog() {
        // Confirm dismisses the dialog and opens the latest Baidu Map app through OpenClientUtil;
        // cancel only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.install_baidu));
        builder.setTitle(getString(R.string.hint));
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OpenClientUtil.getLatestBaiduMapApp(OrderDetailNeedPayActivity.this);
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

    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stops the service on every callback, including ones that arrive when no navigation
            // is pending.
            locationService.stop();
            // Fixes that arrive with no navigation request pending are dropped.
            if (getLocation) {
                // 获取自己当前的地址以及经纬度
                if (bdLocation != null && bdLocation.getLocType() != BDLocation.TypeServerError) {
                    //attention 经度 纬度 地址都在这里

                    if (bdLocation.getAddrStr() != null) {

                        // Forwards the fix to mHandler with code 99, so startNavi runs on the main
                        // thread through the handler.
                        Message message = Message.obtain();
                        message.what = 99;
                        message.obj = bdLocation;
                        mHandler.sendMessage(message);
                    }

                } else {
                    // A null fix or a server-error fix shows the location error toast; a fix
                    // without an address string is dropped silently.
                    BaseTools.getInstance().showToast(getString(R.string.location_error));
                }
                // Cleared whatever the outcome, so the next navigation click can start a new fix.
                getLocation = false;
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };

    //处理支付结果的回调
    @Override
    public void update(Object data, String tag) {

        // Status 0 opens the success screen, -1 opens the failure screen and -2 shows a cancel
        // toast. Other statuses are ignored, and so is every result while the detail is not
        // loaded (this screen cannot have started that payment).
        if (tag == "payTag" && mData != null) {
            // The payTag data is read as an integer status code.
            int dataStatus = (Integer) data;
            if (dataStatus == 0) {
                // Same steps as the Alipay callbacks: set the order id as start parameters, then
                // open the success or failure screen.
                setParams().setOrderId(mData.getOrderId());
                startActivity(OrderPaySuccessActivity.class);
            } else if (dataStatus == -1) {
                setParams().setOrderId(mData.getOrderId());
                startActivityNoFinish(OrderPayFailureActivity.class);
            } else if (dataStatus == -2) {
                BaseTools.getInstance().showToast(getString(R.string.pay_cancel));
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The location service belongs to the application and outlives this screen.
        locationService.unregisterListener(mListener);
        // Unregistered before the superclass teardown, so the shared service stops calling back
        // into this finished screen.
        super.onDestroy();
    }

}
