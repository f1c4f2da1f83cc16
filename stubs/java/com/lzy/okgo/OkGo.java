/*
 * Stand-in for OkGo 2.x (com.lzy.net:okgo, not served): the members the app calls, over OkHttp 3.
 * Requests run on OkHttp's threads; callbacks come on the main looper.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient client() {
        return CLIENT;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
