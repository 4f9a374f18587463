package com.vallavan.timolib.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.vallavan.timolib.base.Params;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app's requests through OkHttp. The non-null simple values of a Params (by field name,
 * as Gson writes them) become the request's fields: the query of a GET, the form of a POST. The
 * reply is parsed with Gson into the class the caller passes, and the listener is called on the
 * main thread: data on the backend's success status 0, error with its msg otherwise, and error
 * with a short message when the network or the reply fails.
 */
public class Http {

    private static Http instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Http() {
    }

    public static synchronized Http getInstance() {
        if (instance == null) {
            instance = new Http();
        }
        return instance;
    }

    /**
     * GET with the fields of params (may be null) in the query.
     */
    public <T> void getData(Context context, String url, Params params, Class<? extends T> cls, HttpListener<T> listener) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            listener.error("请求地址错误");
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> field : fields(params)) {
            builder.addQueryParameter(field.getKey(), field.getValue());
        }
        send(new Request.Builder().url(builder.build()).build(), cls, true, listener);
    }

    public <T> void getData(Context context, String url, Class<T> cls, HttpListener<T> listener) {
        getData(context, url, null, cls, listener);
    }

    /**
     * POST with the fields of params as a form.
     */
    public <T> void post(Context context, String url, Params params, Class<T> cls, HttpAllListener<T> listener) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields(params)) {
            form.add(field.getKey(), field.getValue());
        }
        Request request;
        try {
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            listener.error("请求地址错误");
            return;
        }
        send(request, cls, true, listener);
    }

    /**
     * Baidu place search: the reply has no envelope, the whole reply goes to data.
     */
    public <T> void getScenicData(Context context, String url, Class<T> cls, HttpListener<T> listener) {
        getPlain(url, cls, listener);
    }

    /**
     * Baidu place suggestion: the reply has no envelope, the whole reply goes to data.
     */
    public <T> void getCityBussiness(Context context, String url, Class<T> cls, HttpListener<T> listener) {
        getPlain(url, cls, listener);
    }

    private <T> void getPlain(String url, Class<T> cls, HttpListener<T> listener) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            listener.error("请求地址错误");
            return;
        }
        send(new Request.Builder().url(httpUrl).build(), cls, false, listener);
    }

    private Iterable<Map.Entry<String, String>> fields(Params params) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, JsonElement> e : gson.toJsonTree(params).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    fields.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        return fields.entrySet();
    }

    private <T> void send(Request request, final Class<? extends T> cls, final boolean envelope, final HttpListener<T> listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(listener, "网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                final T result;
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        error(listener, "服务器错误（" + response.code() + "）");
                        return;
                    }
                    result = gson.fromJson(body, cls);
                } catch (IOException e) {
                    error(listener, "网络连接失败，请检查网络");
                    return;
                } catch (JsonParseException e) {
                    error(listener, "数据解析失败");
                    return;
                } finally {
                    response.close();
                }
                if (result == null) {
                    error(listener, "数据解析失败");
                } else if (envelope && result instanceof ApiBase && ((ApiBase) result).getStatus() != 0) {
                    String msg = ((ApiBase) result).getMsg();
                    error(listener, msg != null ? msg : "请求失败");
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.data(result);
                        }
                    });
                }
            }
        });
    }

    private void error(final HttpListener<?> listener, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.error(msg);
            }
        });
    }
}
