/*
 * Stand-in for OkGo 2.x's PostRequest: a form POST; url params go in the query.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class PostRequest {
    private final HttpUrl.Builder url;
    private final FormBody.Builder form = new FormBody.Builder();

    public PostRequest(String url) {
        this.url = HttpUrl.get(url).newBuilder();
    }

    /** Nothing cancels by tag here, so it is not kept. */
    public PostRequest tag(Object tag) {
        return this;
    }

    public PostRequest params(Map<String, String> params) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
            }
        }
        return this;
    }

    public PostRequest addUrlParams(String key, List<String> values) {
        for (String v : values) {
            url.addQueryParameter(key, v);
        }
        return this;
    }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url.build()).post(form.build()).build();
        // Only onSuccess or onError is called here, while OkGo's callbacks also get onBefore and
        // onAfter around a request.
        OkGo.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String body = response.body().string();
                main.post(() -> {
                    if (response.isSuccessful()) {
                        callback.onSuccess(body, call, response);
                    } else {
                        callback.onError(call, response, new IOException("HTTP " + response.code()));
                    }
                });
            }

            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.onError(call, null, e));
            }
        });
    }
}
