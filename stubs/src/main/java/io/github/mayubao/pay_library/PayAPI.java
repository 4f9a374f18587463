package io.github.mayubao.pay_library;

/**
 * Stand-in for the PayAPI payment library: no payment service here, so every payment answers
 * unpaid (see AliPayReq2 and WechatPayReq). Only code among the tests sets {@link #paid} to make
 * the answers paid; this stand-in never sets it.
 */
public class PayAPI {
    public static boolean paid;

    private static final PayAPI INSTANCE = new PayAPI();

    public static PayAPI getInstance() {
        return INSTANCE;
    }

    public void sendPayRequest(AliPayReq2 req) {
        req.send();
    }

    public void sendPayRequest(WechatPayReq req) {
        req.send();
    }
}
