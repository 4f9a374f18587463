/*
 * Sends an SMS verification code and drives the resend countdown. getMes posts the phone number
 * through the shared Http client. On success it shows a toast, cancels any countdown still held in
 * the static sDisposable, then starts a one-second interval that pushes each tick to AppManager
 * under the SMS key. On failure it only shows the error text.
 */
package com.vallavan.lime;

import android.content.Context;

import com.vallavan.lime.api.ApiObject;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.common.BaseConstancts;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpAllListener;
import com.vallavan.timolib.manager.AppManager;
import com.vallavan.timolib.utils.BaseTools;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

public class HttpUtils {

    private static long time = 0;
    /**
     * Static and shared across calls, so a new send can cancel the previous countdown; other code
     * can also dispose it to stop updates.
     */
    public static Disposable sDisposable;


    //发送短信验证码，并每秒通知倒计时
    public static void getMes(Context context, String phone) {
        Params params = new Params();
        params.setPhone(phone);
        Http.getInstance().post(context, HttpUrlConstants.getSms, params, ApiObject.class, new HttpAllListener<ApiObject>() {
            @Override
            public void data(ApiObject data) {
                BaseTools.getInstance().showToast("已发送短信。");
                // Cancelling first keeps two timers from sending interleaved values to the same
                // SMS key after a resend.
                if (sDisposable != null) {
                    sDisposable.dispose();
                }
                // Flowable.interval runs on RxJava's computation scheduler by default, so onNext
                // and AppManager.update run off the main thread.
                sDisposable = Flowable
                        .interval(1, TimeUnit.SECONDS)
                        .doOnCancel(new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        }).subscribeWith(new DisposableSubscriber<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                // Ticks 0 to 60 are forwarded as 1 to 61 (a screen takes 0 as
                                // "no countdown"). Tick 61 arrives about 62 s after the send and
                                // stops this timer, not whichever one sDisposable holds by then.
                                if (aLong > 60) {
                                    dispose();
                                } else {
                                    // The double cast unboxes the Long and then narrows it; values
                                    // never exceed 61, so nothing is lost.
                                    AppManager.getInstance().update((int) (long) aLong + 1, BaseConstancts.SMS);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

            @Override
            public void error(String error) {
                // No new timer starts on failure, so a countdown from an earlier send keeps
                // running.
                BaseTools.getInstance().showToast(error);
            }
        });
    }

}
