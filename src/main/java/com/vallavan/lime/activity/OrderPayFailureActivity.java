/*
 * Shows the payment-failed screen for an order and lets the user retry with WeChat Pay. Retrying
 * asks the pay endpoint for fresh payment parameters, builds a WechatPayReq from the reply and
 * hands it to PayAPI. The outcome arrives later through update with the 'payTag' tag, which opens
 * the success screen, opens another failure screen or closes this one. The order id flows from
 * this activity's start parameters into both the pay request and whichever screen comes next.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiPay;
import com.vallavan.timolib.base.BaseManagerActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.utils.BaseTools;

import io.github.mayubao.pay_library.PayAPI;
import io.github.mayubao.pay_library.WechatPayReq;

public class OrderPayFailureActivity extends BaseManagerActivity {

    @BindView(R.id.pay_failure_icon_back)
    ImageView mPayFailureIconBack;
    @BindView(R.id.pay_failure_title)
    RelativeLayout mPayFailureTitle;
    @BindView(R.id.tag_pay_failure)
    TextView mTagPayFailure;
    @BindView(R.id.pay_failure_pay_again)
    Button mPayFailurePayAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_order_pay_failure);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.pay_failure_icon_back, R.id.pay_failure_pay_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_failure_icon_back:
                finish();
                break;
            case R.id.pay_failure_pay_again:
                // Sets type "1" and the order id from this screen's start parameters; the reply is
                // parsed into ApiPay.
                Params httpParams = getHttpParams();
                httpParams.setType("1");
                httpParams.setOrderId(getStartParams().getOrderId());
                Http.getInstance().getData(this, HttpUrlConstants.pay, httpParams, ApiPay.class,
                        new HttpListener<ApiPay>() {
                            @Override
                            public void data(ApiPay data) {
                                // A reply with no data body does nothing at all: no payment
                                // request is sent and no message is shown.
                                if (data.getData() != null) {
                                    //用链式模式去创建WechatPayReq对象
                                    WechatPayReq wechatPayReq = new WechatPayReq.Builder()
                                            //设置上下文
                                            .with(OrderPayFailureActivity.this)
                                            //设置微信支付的AppId
                                            .setAppId(data.getData().getAppid())
                                            //设置微信支付的商户号
                                            .setPartnerId(data.getData().getPartnerId())
                                            //设置微信提交的预支付交易会话ID
                                            .setPrepayId(data.getData().getPrepayid())
                                            //设置微信支付的随机字符串
                                            .setNonceStr(data.getData().getNoncestr())
                                            //设置微信支付的时间戳
                                            .setTimeStamp(data.getData().getTimestamp() + "")
                                            //设置微信支付的签名
                                            .setSign(data.getData().getSign())
                                            .create();
                                    //发送request
                                    PayAPI.getInstance().sendPayRequest(wechatPayReq);
                                }
                            }

                            // Request errors only surface as a toast with the message received;
                            // the screen stays as it is.
                            @Override
                            public void error(String msg) {
                                BaseTools.getInstance().showToast(msg);
                            }
                        });
                break;
        }
    }

    /**
     * Handles tagged notifications; only 'payTag' is acted on, and its content is cast to int, so
     * it must be a non-null Integer.
     */
    @Override
    public void update(Object content, String tag) {
        if ("payTag".equals(tag)) {
            int flag = (int) content;
            if (flag == 0) {//支付成功
                // Sets the order id as a param for the next screen. OrderPaySuccessActivity reads
                // it back with getStartParams().
                setParams().setOrderId(getStartParams().getOrderId());
                startActivity(OrderPaySuccessActivity.class);
            } else if (flag == -1) {//支付失败
                // A failed retry opens a new failure screen carrying the same order id; this
                // branch does not call finish.
                setParams().setOrderId(getStartParams().getOrderId());
                startActivity(OrderPayFailureActivity.class);
            } else if (flag == -2) {//支付取消
                // Cancellation just closes this screen; any flag other than 0, -1 or -2 is
                // ignored.
                finish();
            }
        }
    }

}
