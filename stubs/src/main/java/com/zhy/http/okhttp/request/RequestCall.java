package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Small replacement for okhttputils' RequestCall, written for this app's callers: sends the
 * request in the background and answers on the main thread; a non-2xx status is an error.
 */
public class RequestCall {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final StringCallback callback) {
        OkHttpUtils.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // The id is always 0 here, while the library passes the id that was set on
                        // the request builder.
                        callback.onError(call, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final String body;
                final Exception error;
                try {
                    body = response.body().string();
                    error = response.isSuccessful() ? null : new IOException("HTTP " + response.code());
                } catch (final IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            callback.onResponse(body, 0);
                        } else {
                            callback.onError(call, error, 0);
                        }
                    }
                });
            }
        });
    }
}
