package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Small replacement for okhttputils' StringCallback, written for this app's callers: receives the
 * response text, or the failure, on the main thread.
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
