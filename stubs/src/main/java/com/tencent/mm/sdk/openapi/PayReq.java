package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's payment request: the prepay fields the server signed.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
