package io.github.mayubao.pay_library;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the library's Alipay request: no Alipay here. It answers, on the main thread,
 * onPayFailure("4000"), or onPaySuccess("9000") when PayAPI.paid is set.
 */
public class AliPayReq2 {
    private OnAliPayListener listener;

    public AliPayReq2 setOnAliPayListener(OnAliPayListener listener) {
        this.listener = listener;
        return this;
    }

    void send() {
        final boolean paid = PayAPI.paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (paid) {
                    listener.onPaySuccess("9000");
                } else {
                    listener.onPayFailure("4000");
                }
            }
        });
    }

    public interface OnAliPayListener {
        void onPaySuccess(String resultInfo);

        void onPayFailure(String resultInfo);

        void onPayConfirmimg(String resultInfo);

        void onPayCheck(String status);
    }

    public static class Builder {
        /**
         * The activity and the signed order info are both ignored here, while the library needs
         * them to start Alipay.
         */
        public Builder with(Activity activity) {
            return this;
        }

        public Builder setSignedAliPayOrderInfo(String orderInfo) {
            return this;
        }

        public AliPayReq2 create() {
            return new AliPayReq2();
        }
    }
}
