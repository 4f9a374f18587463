/*
 * Payment parameters with getters only. It neither extends BaseBean nor implements Serializable,
 * so it cannot go into an intent extra as a Serializable.
 */
package com.vallavan.timolib.bean;

/**
 * Payment parameters: aliParam for Alipay, the others for WeChat Pay.
 */
public class PayBean {

    private String aliParam;
    private String appid;
    private String partnerId;
    private String prepayid;
    private String noncestr;
    /**
     * The timestamp is a String and is passed on as sent, not parsed.
     */
    private String timestamp;
    private String sign;

    public String getAliParam() {
        return aliParam;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
