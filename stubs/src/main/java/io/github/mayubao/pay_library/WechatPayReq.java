package io.github.mayubao.pay_library;

import android.app.Activity;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Stand-in for the library's WeChat Pay request: hands the prepay fields to the WeChat SDK
 * stand-in, whose answer (failed, or paid when PayAPI.paid is set) reaches the app's
 * wxapi.WXPayEntryActivity.
 */
public class WechatPayReq {
    private Activity activity;
    private final PayReq req = new PayReq();

    void send() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId, true);
        api.registerApp(req.appId);
        api.sendReq(req);
    }

    public static class Builder {
        private final WechatPayReq payReq = new WechatPayReq();

        public Builder with(Activity activity) {
            payReq.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            payReq.req.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            payReq.req.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            payReq.req.prepayId = prepayId;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            payReq.req.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            payReq.req.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            payReq.req.sign = sign;
            return this;
        }

        public WechatPayReq create() {
            return payReq;
        }
    }
}
