/*
 * Posts Base.getToken with this install's device id to the common address. On success it saves
 * data.access_token and data.expire_time through HawkUtil. The call is asynchronous: getToken
 * returns at once, and code that needs the token must read it from HawkUtil later. A reply without
 * those keys is only logged and leaves the stored token unchanged.
 */
package com.example.hp.cloudbying.utils;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fetches an access token from the server and stores it with its expiry (seconds).
 */
public class GetTokenUtil {
    public void getToken(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "Base.getToken");
        map.put("deviceId", HawkUtil.getInstance().getDeviceId());
        // tag(this) lets OkGo cancel this request by that object.
        OkGo.post(KeyConstants.str_common_url).tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                try {
                    JSONObject data = new JSONObject(result).getJSONObject("data");
                    HawkUtil.getInstance().setUserToken(data.getString("access_token"), data.getString("expire_time"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
