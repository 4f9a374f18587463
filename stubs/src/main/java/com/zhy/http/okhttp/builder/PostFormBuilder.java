package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Small replacement for okhttputils' POST builder, written for this app's callers: a url-encoded
 * form, or a multipart form once a file is added (every added file is sent, even under one name).
 */
public class PostFormBuilder {

    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    private String url;
    private final List<String[]> params = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String val) {
        // Params are kept as a list, so a repeated key is sent twice; the library keeps them in a
        // map, where the last value wins.
        params.add(new String[]{key, val});
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params) {
                // A null value goes out as empty text, whereas OkHttp's FormBody.Builder throws on
                // a null value.
                form.add(p[0], p[1] == null ? "" : p[1]);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params) {
                multi.addFormDataPart(p[0], p[1] == null ? "" : p[1]);
            }
            for (Object[] f : files) {
                // Every file part is sent as application/octet-stream, while the library guesses
                // the type from the file name.
                multi.addFormDataPart((String) f[0], (String) f[1], RequestBody.create(OCTET, (File) f[2]));
            }
            body = multi.build();
        }
        return new RequestCall(new Request.Builder().url(url).post(body).build());
    }
}
