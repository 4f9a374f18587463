package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import io.github.mayubao.pay_library.PayAPI;

/**
 * Stand-in for the WeChat SDK: no WeChat app here. registerApp succeeds; sendReq(PayReq) plays
 * WeChat's answer by starting the app's "&lt;package&gt;.wxapi.WXPayEntryActivity" with the extra
 * "wx_pay_err_code": -1 (payment failed), or 0 when the pay stand-in's test flag PayAPI.paid is
 * set. handleIntent turns that extra into a BaseResp for the handler's onResp.
 */
public class WXAPIFactory {
    static final String EXTRA_ERR_CODE = "wx_pay_err_code";

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                Intent intent = new Intent().setClassName(context.getPackageName(),
                        context.getPackageName() + ".wxapi.WXPayEntryActivity");
                context.startActivity(intent.putExtra(EXTRA_ERR_CODE, PayAPI.paid ? 0 : -1));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
