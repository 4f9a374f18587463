package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's result receiver, implemented by the app's
 * wxapi.WXPayEntryActivity.
 */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
