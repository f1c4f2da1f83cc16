/*
 * Sends authenticated POST requests through OkGo and routes each JSON reply to screen callbacks.
 * Every request method first checks connectivity and asks GetTokenUtil for a new token when the
 * stored expiry is under two minutes away. It then adds the device id (when present), access
 * token, timestamp, version and platform to the caller's map before posting. In each reply the
 * code field picks the path: "0" is success, and in most variants codes above 100000 show the
 * server's msg as a toast. Results leave through two shared fields, ff for a Gson bean of type T
 * and ffObject for the raw string, so callBack or callBackObject must be called before a reply
 * arrives; the variants differ in dialog handling, list state updates and what they do with empty
 * data.
 */
package com.example.hp.cloudbying.utils.okGoUtil;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.hp.cloudbying.utils.GetTokenUtil;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.HintUtil;
import com.example.hp.cloudbying.utils.Timetransformationutils;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.base.ProgressDialogUtil;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance keeps a single ff and a single ffObject, so every request still in flight on it
 * reports to whichever callbacks are set when its reply comes back. T is the type Gson builds from
 * the whole reply body.
 */
public class okgo<T>{
    /**
     * Set through callBack; the parsing variants call it with a bean built from the full reply,
     * envelope included, not just the data field.
     */
    public Cc<T> ff; //解析回调接口
    /**
     * Set through callBackObject and handed the unparsed reply string.
     */
    public CcObject ffObject;
    public String str = "";
    public String str_result = "";
    /**
     * Created lazily by most request methods on first use and then reused by every later call on
     * this instance.
     */
    public ProgressDialogUtil progressDialogUtil = null;

    /**
     * Posts to urls with the common params. On code 0 with non-empty data, the bean parsed from
     * the response is passed to ff. Codes above 100000 show msg. Shows the loading dialog and ends
     * the XRecyclerView refresh and load-more states once a response or network error arrives.
     */
    public void okgohttpXR(final Context context, String urls, Map<String, String> map, final Class<T> mClass, final String str_eorr_msg, final XRecyclerView xRecyclerView) {
        // When the connectivity check fails nothing below runs: no token check, no map changes and
        // no request.
        if (IsInternet.isNetworkAvalible(context)) {
            if (progressDialogUtil == null) {
                progressDialogUtil = new ProgressDialogUtil();
            }
            // Builds the timestamp parameter that is added to the map further down.
            Timetransformationutils timetransformationutils = new Timetransformationutils();
            String sp_time = HawkUtil.getInstance().getTokenTimes();
            String str_device = HawkUtil.getInstance().getDeviceId();

            long time = System.currentTimeMillis();
            // sp_time must hold a whole number; an empty or non-numeric stored value makes
            // parseLong throw NumberFormatException here, before any request is made.
            long expireTime = Long.parseLong(sp_time);
            // expireTime is stored in seconds and now is in milliseconds, so it is scaled by 1000
            // first. For example, an expiry of 1000000300 s becomes 1000000300000 ms. With now at
            // 1000000000000 ms, cha_time is 300000 ms, which is not below 120000, so getToken is
            // not called.
            long cha_time = expireTime * 1000 - time;
            Log.e("token 时间差", "time=" + time + "expireTime=" + expireTime + "cha_time=" + cha_time);
            //token 剩余时间不足两分钟时重新获取
            if (cha_time < 120000) {
                GetTokenUtil getTokenUtil = new GetTokenUtil();
                getTokenUtil.getToken(context);
            }

            // A missing device id only shows an error; the request still goes out, just without a
            // deviceId entry.
            if (TextUtils.isEmpty(str_device)) {
                HintUtil.showErrorWithToast(context, "获取设备编号失败");
            } else {
                map.put("deviceId", str_device);
            }

            // These puts write into the caller's own map, so after the call it holds the common
            // fields too, and any entry the caller had under the same key is overwritten.
            map.put("access_token", HawkUtil.getInstance().getUserToken());
            map.put("timestamp", timetransformationutils.getTime());
            map.put("version", HawkUtil.getInstance().getVersionNumber());
            map.put("deviceFrom", "android");
            // The dialog is shown only after the map is complete; both onSuccess and onError hide
            // it again.
            progressDialogUtil.showTheDialog(context,"努力加载中...");
            // Tagging with this instance groups every request it sends under one OkGo tag, so they
            // can be cancelled together by that tag.
            OkGo.post(urls)
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String result, Call call, Response response) {

                            Log.w(str_eorr_msg + "接口:onSuccess_result", result);
                            progressDialogUtil.hideDialog();
                            try {
                                JSONObject obj = new JSONObject(result);
                                String code = obj.getString("code");
                                // code must be an integer string such as "0" or "100010"; a
                                // non-numeric code throws NumberFormatException, which the
                                // JSONException handler below does not catch.
                                int int_code = Integer.parseInt(code);
                                Log.w("State", code + "/");
                                if ("0".equals(code.trim())) {
                                    String data = obj.getString("data");
                                    Log.w(str_eorr_msg + "data", data);
                                    // When data is a JSON array, getString returns its compact
                                    // text, so an empty array matches "[]" whatever spacing the
                                    // server used; an empty result gets a toast and ff is not
                                    // called.
                                    if ("[]".equals(data)) {
                                        ToastUtil.show(context,"暂无更多数据");
                                    } else {
                                        Gson gson = new Gson();
                                        // Gson reads the whole reply, so mClass must describe the
                                        // envelope with code, msg and data, not the data payload
                                        // alone.
                                        T javaBean = gson.fromJson(result, mClass);
                                        // ff is dereferenced here, so callBack must have been
                                        // called before this reply arrives.
                                        ff.CallBack(javaBean);
                                    }
                                } else if (int_code > 100000) {
                                    // msg is only read for error codes; a reply without it throws
                                    // JSONException and ends up in the catch like any other parse
                                    // failure.
                                    String msg = obj.getString("msg");
                                    ToastUtil.show(context, msg);
                                }
                                // These run when parsing succeeds. A missing code or data field
                                // throws JSONException, and the catch ends the list's refresh and
                                // load-more states instead.
                                xRecyclerView.loadMoreComplete();
                                xRecyclerView.refreshComplete();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                xRecyclerView.loadMoreComplete();
                                xRecyclerView.refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Hiding here keeps the dialog shown before the request from staying
                            // up after a network or HTTP failure.
                            progressDialogUtil.hideDialog();
                            xRecyclerView.loadMoreComplete();
                            xRecyclerView.refreshComplete();
                            HintUtil.showErrorWithToast(context, "onError");
                            Log.w("eeee", "" + e);
                        }
                    });
        } else {
            // With no network no callback fires, the dialog is never shown and the list's refresh
            // and load-more states are left as they were.
            ToastUtil.show(context,"网络开小差了");
        }

    }

    /**
     * Posts with the common fields and hands the raw reply string to ffObject instead of parsing
     * it into T. The code field only decides whether a msg toast appears, while code "0" just
     * logs. ffObject is called after the try block, so it runs for success codes, error codes and
     * unparseable replies alike. The dialog instance is created here but never shown.
     */
    public void okgohttpObject(final Context context, String urls, Map<String, String> map, final String str_eorr_msg) {
        if (IsInternet.isNetworkAvalible(context)) {
            if (progressDialogUtil == null) {
                progressDialogUtil = new ProgressDialogUtil();
            }
            Timetransformationutils timetransformationutils = new Timetransformationutils();

            String str_device = HawkUtil.getInstance().getDeviceId();
            String sp_time = HawkUtil.getInstance().getTokenTimes();
            long time = System.currentTimeMillis();
            long expireTime = Long.parseLong(sp_time);
            // For an expiry already in the past the difference is negative: an expiry of 999999900
            // s against now at 1000000000000 ms gives -100000 ms, which is below 120000, so a new
            // token is requested.
            long cha_time = expireTime * 1000 - time;
            Log.e("token 时间差", "time=" + time + "expireTime=" + expireTime + "cha_time=" + cha_time);
            //token 剩余时间不足两分钟时重新获取
            if (cha_time < 120000) {
                GetTokenUtil getTokenUtil = new GetTokenUtil();
                getTokenUtil.getToken(context);
            }

            if (TextUtils.isEmpty(str_device)) {
                HintUtil.showErrorWithToast(context, "获取设备编号失败");
            } else {
                map.put("deviceId", str_device);
            }
            // Keys the caller already put in map under these names are replaced by the values read
            // here.
            map.put("access_token", HawkUtil.getInstance().getUserToken());
            map.put("timestamp", timetransformationutils.getTime());
            map.put("version", HawkUtil.getInstance().getVersionNumber());
            map.put("deviceFrom", "android");
            OkGo.post(urls)
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String result, Call call, Response response) {
                            Log.w(str_eorr_msg + "接口:onSuccess_result", result);
                            try {
                                // A reply that is not a JSON object throws JSONException, which is
                                // only printed; ffObject below still receives the text.
                                JSONObject obj = new JSONObject(result);
                                String code = obj.getString("code");
                                int int_code = Integer.parseInt(code);
                                Log.w("State", code + "/");
                                if ("0".equals(code.trim())) {
                                    Log.w(str_eorr_msg + "CallBackObject:", result);
                                } else if (int_code > 100000) {
                                    // For example, code "100010" parses to 100010, which is above
                                    // 100000, so the server's msg is toasted and ffObject then
                                    // still gets the whole reply.
                                    String msg = obj.getString("msg");
                                    ToastUtil.show(context, msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ffObject.CallBackObject(result);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // On a network or HTTP failure neither callback is called; only the
                            // error toast and the log run.
                            super.onError(call, response, e);
                            HintUtil.showErrorWithToast(context, "onError");
                            Log.w("eeee", "" + e);
                        }
                    });
        } else {
            ToastUtil.show(context,"网络开小差了");
        }

    }

    /**
     * Same request and reply handling as okgohttpObject, but progressDialogUtil is never created,
     * shown or hidden, so the call shows no loading UI at all.
     */
    public void okgohttpObjectNoCircle(final Context context, String urls, Map<String, String> map, final String str_eorr_msg) {
        if (IsInternet.isNetworkAvalible(context)) {
            Timetransformationutils timetransformationutils = new Timetransformationutils();
            String str_device = HawkUtil.getInstance().getDeviceId();
            String sp_time = HawkUtil.getInstance().getTokenTimes();
            long time = System.currentTimeMillis();
            long expireTime = Long.parseLong(sp_time);
            // The refresh threshold is strict: a difference of exactly 120000 ms keeps the current
            // token, while 119999 ms triggers getToken.
            long cha_time = expireTime * 1000 - time;
            Log.e("token 时间差", "time=" + time + "expireTime=" + expireTime + "cha_time=" + cha_time);
            //token 剩余时间不足两分钟时重新获取
            if (cha_time < 120000) {
                GetTokenUtil getTokenUtil = new GetTokenUtil();
                getTokenUtil.getToken(context);
            }

            if (TextUtils.isEmpty(str_device)) {
                HintUtil.showErrorWithToast(context, "获取设备编号失败");
            } else {
                map.put("deviceId", str_device);
            }
            map.put("access_token", HawkUtil.getInstance().getUserToken());
            map.put("timestamp", timetransformationutils.getTime());
            map.put("version", HawkUtil.getInstance().getVersionNumber());
            map.put("deviceFrom", "android");
            OkGo.post(urls)
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String result, Call call, Response response) {
                            Log.w(str_eorr_msg + "接口:onSuccess_result", result);
                            try {
                                JSONObject obj = new JSONObject(result);
                                String code = obj.getString("code");
                                int int_code = Integer.parseInt(code);
                                Log.w("State", code + "/");
                                if ("0".equals(code.trim())) {
                                    Log.w(str_eorr_msg + "CallBackObject:", result);
                                } else if (int_code > 100000) {
                                    String msg = obj.getString("msg");
                                    ToastUtil.show(context, msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Runs after the try/catch, so ffObject must be registered through
                            // callBackObject even when the reply carries an error code or is not
                            // JSON.
                            ffObject.CallBackObject(result);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            HintUtil.showErrorWithToast(context, "onError");
                            Log.w("eeee", "" + e);
                        }
                    });
        } else {
            ToastUtil.show(context,"网络开小差了");
        }

    }


    /**
     * Posts with the common fields and, on code "0", parses the reply into T and passes it to ff
     * even when data is empty. Error messages use Toast directly and the offline message uses
     * HintUtil. No dialog is shown here; onError only hides the shared instance.
     */
    public void okgo_http(final Context context, String urls, Map<String, String> map, final Class<T> mClass, final String str_eorr_msg) {
        if (IsInternet.isNetworkAvalible(context)) {
            if (progressDialogUtil == null) {
                progressDialogUtil = new ProgressDialogUtil();
            }
            Timetransformationutils timetransformationutils = new Timetransformationutils();
            String str_device = HawkUtil.getInstance().getDeviceId();
            String sp_time = HawkUtil.getInstance().getTokenTimes();

            long time = System.currentTimeMillis();
            long expireTime = Long.parseLong(sp_time);
            long cha_time = expireTime * 1000 - time;
            Log.e("token 时间差", "time=" + time + "expireTime=" + expireTime + "cha_time=" + cha_time);
            //token 剩余时间不足两分钟时重新获取
            if (cha_time < 120000) {
                GetTokenUtil getTokenUtil = new GetTokenUtil();
                getTokenUtil.getToken(context);
            }

            if (TextUtils.isEmpty(str_device)) {
                HintUtil.showErrorWithToast(context, "获取设备编号失败");
            } else {
                map.put("deviceId", str_device);
            }

            map.put("access_token", HawkUtil.getInstance().getUserToken());
            map.put("timestamp", timetransformationutils.getTime());
            Log.e("devlog", "okgo_http: "+str_device
                    +"--"+timetransformationutils.getTime()+"--"+HawkUtil.getInstance().getVersionNumber()
            );
            Log.e("devlog", "okgo_http: "+str_device
                    +"--"+timetransformationutils.getTime()+"--"+HawkUtil.getInstance().getVersionNumber()
            );
            Log.e("devlog", "okgo_http: "+str_device
                    +"--"+timetransformationutils.getTime()+"--"+HawkUtil.getInstance().getVersionNumber()
            );
            map.put("version", HawkUtil.getInstance().getVersionNumber());
            map.put("deviceFrom", "android");
            OkGo.post(urls)
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String result, Call call, Response response) {
                            Log.e("devlog", str_eorr_msg + "== "+result);
                            try {
                                JSONObject obj = new JSONObject(result);
                                String code = obj.getString("code");
                                int int_code = Integer.parseInt(code);
                                Log.w("State", code + "/");
                                if ("0".equals(code.trim())) {
                                    // data is still read here, so a success reply without a data
                                    // field throws JSONException and ff is not called.
                                    String data = obj.getString("data");
                                    // Both branches do the same work, so data of "[]" still yields
                                    // a bean for ff and the caller has to detect the empty list
                                    // itself.
                                    if ("[]".equals(data)) {
                                        Gson gson = new Gson();
                                        T javaBean = gson.fromJson(result, mClass);
                                        ff.CallBack(javaBean);
                                    } else {
                                        Gson gson = new Gson();
                                        T javaBean = gson.fromJson(result, mClass);
                                        ff.CallBack(javaBean);
                                    }
                                } else if (int_code > 100000) {
                                    String msg = obj.getString("msg");
                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            progressDialogUtil.hideDialog();
                            HintUtil.showErrorWithToast(context, "onError");
                            Log.w("eeee", "" + e);
                        }
                    });
        } else {
            // Unlike most variants, the offline notice here goes through HintUtil's error toast
            // instead of ToastUtil.
            HintUtil.showErrorWithToast(context, "网络开小差了");
        }

    }

    /**
     * Posts with the common fields and always passes the raw reply string to ffObject, after
     * showing the server's msg for qualifying error codes. The check before the toast keeps code
     * 100071 silent. As in okgo_http, onError hides a dialog this method never shows.
     */
    public void okgohttp_Object(final Context context, String urls, Map<String, String> map, final String str_eorr_msg) {

        if (IsInternet.isNetworkAvalible(context)) {
            if (progressDialogUtil == null) {
                progressDialogUtil = new ProgressDialogUtil();
            }
            Timetransformationutils timetransformationutils = new Timetransformationutils();
            String str_device = HawkUtil.getInstance().getDeviceId();
            String sp_time = HawkUtil.getInstance().getTokenTimes();

            long time = System.currentTimeMillis();
            long expireTime = Long.parseLong(sp_time);
            long cha_time = expireTime * 1000 - time;
            Log.e("token 时间差", "time=" + time + "expireTime=" + expireTime + "cha_time=" + cha_time);
            //token 剩余时间不足两分钟时重新获取
            if (cha_time < 120000) {
                GetTokenUtil getTokenUtil = new GetTokenUtil();
                getTokenUtil.getToken(context);
            }

            if (TextUtils.isEmpty(str_device)) {
                HintUtil.showErrorWithToast(context, "获取设备编号失败");
            } else {
                map.put("deviceId", str_device);
            }

            map.put("access_token", HawkUtil.getInstance().getUserToken());
            map.put("timestamp", timetransformationutils.getTime());
            map.put("version", HawkUtil.getInstance().getVersionNumber());
            map.put("deviceFrom", "android");
            OkGo.post(urls)
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String result, Call call, Response response) {
                            Log.e("devlog", "onSuccess: "+str_eorr_msg+""+result);
                            try {
                                JSONObject obj = new JSONObject(result);
                                String code = obj.getString("code");
                                int int_code = Integer.parseInt(code);
                                Log.w("State", code + "/");
                                //错误码 100071 不提示
                                if (!"0".equals(code.trim()) && int_code > 100000 && int_code != 100071) {
                                    String msg = obj.getString("msg");
                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // ffObject runs even when parsing failed, so it also receives text
                            // that is not valid JSON.
                            ffObject.CallBackObject(result);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            progressDialogUtil.hideDialog();
                            HintUtil.showErrorWithToast(context, "onError");
                            Log.w("eeee", "" + e);
                        }
                    });
        } else {
            HintUtil.showErrorWithToast(context, "网络开小差了");
        }

    }

    /**
     * Posts with the common fields and, on code "0" with non-empty data, parses the reply into T
     * for ff. Empty data is silent except for one screen label, and no dialog is shown or hidden.
     */
    public void okgohttp(final Context context, String urls, Map<String, String> map, final Class<T> mClass, final String str_eorr_msg) {
        if (IsInternet.isNetworkAvalible(context)) {
            if (progressDialogUtil == null) {
                progressDialogUtil = new ProgressDialogUtil();
            }
            Timetransformationutils timetransformationutils = new Timetransformationutils();
            String sp_time = HawkUtil.getInstance().getTokenTimes();
            String str_device = HawkUtil.getInstance().getDeviceId();

            long time = System.currentTimeMillis();
            long expireTime = Long.parseLong(sp_time);
            long cha_time = expireTime * 1000 - time;
            Log.e("token 时间差", "time=" + time + "expireTime=" + expireTime + "cha_time=" + cha_time);
            //token 剩余时间不足两分钟时重新获取
            if (cha_time < 120000) {
                GetTokenUtil getTokenUtil = new GetTokenUtil();
                getTokenUtil.getToken(context);
            }

            if (TextUtils.isEmpty(str_device)) {
                HintUtil.showErrorWithToast(context, "获取设备编号失败");
            } else {
                map.put("deviceId", str_device);
            }

            map.put("access_token", HawkUtil.getInstance().getUserToken());
            map.put("timestamp", timetransformationutils.getTime());
            map.put("version", HawkUtil.getInstance().getVersionNumber());
            map.put("deviceFrom", "android");
            OkGo.post(urls)
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String result, Call call, Response response) {
                            Log.w(str_eorr_msg + "接口:onSuccess_result", result);
                            try {
                                JSONObject obj = new JSONObject(result);
                                String code = obj.getString("code");
                                int int_code = Integer.parseInt(code);
                                Log.w("State", code + "/");
                                if ("0".equals(code.trim())) {
                                    String data = obj.getString("data");
                                    Log.w(str_eorr_msg + "data", data);
                                    if ("[]".equals(data)) {
                                        // The empty-data toast depends on the label: with
                                        // str_eorr_msg "社团订单" the user sees "暂无更多数据", while any
                                        // other label leaves an empty reply with no feedback and
                                        // no callback.
                                        if ("社团订单".equals(str_eorr_msg)) {
                                            Toast.makeText(context, "暂无更多数据", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Gson gson = new Gson();
                                        T javaBean = gson.fromJson(result, mClass);
                                        ff.CallBack(javaBean);
                                    }
                                } else if (!"-5".equals(code.trim()) && int_code > 100000) {
                                    String msg = obj.getString("msg");
                                    ToastUtil.show(context,msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // On failure only the error toast and log run; ff is not called.
                            super.onError(call, response, e);
                            HintUtil.showErrorWithToast(context, "onError");
                            Log.w("eeee", "" + e);
                        }
                    });
        } else {
            ToastUtil.show(context,"网络开小差了");
        }

    }

    /**
     * Replaces any earlier ff, so replies still pending on this instance are delivered to the
     * newest callback. Call it before the request method so that a quick reply finds ff set.
     */
    public void callBack(Cc<T> ff) {
        this.ff = ff;
    }

    /**
     * Stores the raw-string callback used by the Object variants and okgohttpKong; like callBack
     * it overwrites the previous one.
     */
    public void callBackObject(CcObject<String> mObject) {
        this.ffObject = mObject;
    }

    /**
     * Posts with the common fields and, on code "0", feeds both callbacks: ff gets the parsed bean
     * only when data is non-empty, and ffObject always gets the raw reply. Both callBack and
     * callBackObject therefore need to be set first. Error codes above 100000 toast msg and call
     * neither callback.
     */
    public void okgohttpKong(final Context context, String urls, Map<String, String> map, final Class<T> mClass, final String str_eorr_msg) {
        if (IsInternet.isNetworkAvalible(context)) {
            if (progressDialogUtil == null) {
                progressDialogUtil = new ProgressDialogUtil();
            }
            Timetransformationutils timetransformationutils = new Timetransformationutils();
            String sp_time = HawkUtil.getInstance().getTokenTimes();
            String str_device = HawkUtil.getInstance().getDeviceId();
            long time = System.currentTimeMillis();
            long expireTime = Long.parseLong(sp_time);
            long cha_time = expireTime * 1000 - time;
            Log.e("token 时间差", "time=" + time + "expireTime=" + expireTime + "cha_time=" + cha_time);
            //token 剩余时间不足两分钟时重新获取
            if (cha_time < 120000) {
                GetTokenUtil getTokenUtil = new GetTokenUtil();
                getTokenUtil.getToken(context);
            }

            if (TextUtils.isEmpty(str_device)) {
                HintUtil.showErrorWithToast(context, "获取设备编号失败");
            } else {
                map.put("deviceId", str_device);
            }

            map.put("access_token", HawkUtil.getInstance().getUserToken());
            map.put("timestamp", timetransformationutils.getTime());
            map.put("version", HawkUtil.getInstance().getVersionNumber());
            map.put("deviceFrom", "android");
            OkGo.post(urls)
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String result, Call call, Response response) {
                            Log.w(str_eorr_msg + "接口:onSuccess_result", result);
                            try {
                                JSONObject obj = new JSONObject(result);
                                String code = obj.getString("code");
                                int int_code = Integer.parseInt(code);
                                Log.w("State", code + "/");
                                if ("0".equals(code.trim())) {
                                    String data = obj.getString("data");
                                    Log.w(str_eorr_msg + "data", data);
                                    // Empty data only logs, so ff is skipped for this reply.
                                    if ("[]".equals(data)) {
                                        Log.e(str_eorr_msg + "接口:data", "onSuccess: ");
                                    } else {
                                        Gson gson = new Gson();
                                        T javaBean = gson.fromJson(result, mClass);
                                        ff.CallBack(javaBean);
                                    }
                                    // Example: data "[]" logs and then calls ffObject alone; a
                                    // non-empty data calls ff with the bean first, then ffObject
                                    // with the same reply text.
                                    ffObject.CallBackObject(result);
                                } else if (int_code > 100000) {
                                    String msg = obj.getString("msg");
                                    ToastUtil.show(context,msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // A network failure reaches neither callback.
                            super.onError(call, response, e);
                            HintUtil.showErrorWithToast(context, "onError");
                            Log.w("eeee", "" + e);
                        }
                    });
        } else {
            ToastUtil.show(context,"网络开小差了");
        }

    }

    /**
     * Posts with the common fields and, on code "0", parses the reply into T for ff without
     * checking whether data is empty. No dialog is shown or hidden.
     */
    public void okgohttpXR2(final Context context, String urls, Map<String, String> map, final Class<T> mClass, final String str_eorr_msg, final RecyclerView recyclerView) {
        if (IsInternet.isNetworkAvalible(context)) {
            if (progressDialogUtil == null) {
                progressDialogUtil = new ProgressDialogUtil();
            }
            Timetransformationutils timetransformationutils = new Timetransformationutils();
            String sp_time = HawkUtil.getInstance().getTokenTimes();
            String str_device = HawkUtil.getInstance().getDeviceId();
            long time = System.currentTimeMillis();
            long expireTime = Long.parseLong(sp_time);
            long cha_time = expireTime * 1000 - time;
            Log.e("token 时间差", "time=" + time + "expireTime=" + expireTime + "cha_time=" + cha_time);
            //token 剩余时间不足两分钟时重新获取
            if (cha_time < 120000) {
                GetTokenUtil getTokenUtil = new GetTokenUtil();
                getTokenUtil.getToken(context);
            }

            if (TextUtils.isEmpty(str_device)) {
                HintUtil.showErrorWithToast(context, "获取设备编号失败");
            } else {
                map.put("deviceId", str_device);
            }

            map.put("access_token", HawkUtil.getInstance().getUserToken());
            map.put("timestamp", timetransformationutils.getTime());
            map.put("version", HawkUtil.getInstance().getVersionNumber());
            map.put("deviceFrom", "android");
            OkGo.post(urls)
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String result, Call call, Response response) {

                            Log.w(str_eorr_msg + "接口:onSuccess_result", result);
                            try {
                                JSONObject obj = new JSONObject(result);
                                String code = obj.getString("code");
                                int int_code = Integer.parseInt(code);
                                Log.w("State", code + "/");
                                if ("0".equals(code.trim())) {
                                    // data is read only for the log, but getString still throws
                                    // when the field is absent, which skips the parse and ff.
                                    String data = obj.getString("data");
                                    Log.w(str_eorr_msg + "data", data);
                                    Gson gson = new Gson();
                                    // The bean is built even for an empty data array, so ff sees
                                    // every success reply that has a data field.
                                    T javaBean = gson.fromJson(result, mClass);
                                    ff.CallBack(javaBean);
                                } else if (int_code > 100000) {
                                    String msg = obj.getString("msg");
                                    ToastUtil.show(context,msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            HintUtil.showErrorWithToast(context, "onError");
                            Log.w("eeee", "" + e);
                        }
                    });
        } else {
            ToastUtil.show(context,"网络开小差了");
        }

    }

    /**
     * Posts the common fields plus the list array, shows the loading dialog while waiting, and on
     * code "0" with non-empty data passes the parsed bean to ff. Empty data and error codes show
     * toasts instead of calling ff.
     */
    public void okgohttpArray(final Context context, String urls, Map<String, String> map, List array, final Class<T> mClass, final String str_eorr_msg) {
        if (IsInternet.isNetworkAvalible(context)) {
            if (progressDialogUtil == null) {
                progressDialogUtil = new ProgressDialogUtil();
            }
            Timetransformationutils timetransformationutils = new Timetransformationutils();

            String sp_time = HawkUtil.getInstance().getTokenTimes();
            String str_device = HawkUtil.getInstance().getDeviceId();

            long time = System.currentTimeMillis();
            long expireTime = Long.parseLong(sp_time);

            long cha_time = expireTime * 1000 - time;
            Log.e("token 时间差", "time=" + time + "expireTime=" + expireTime + "cha_time=" + cha_time);
            //token 剩余时间不足两分钟时重新获取
            if (cha_time < 120000) {
                GetTokenUtil getTokenUtil = new GetTokenUtil();
                getTokenUtil.getToken(context);
            }

            if (TextUtils.isEmpty(str_device)) {
                HintUtil.showErrorWithToast(context, "获取设备编号失败");
            } else {
                map.put("deviceId", str_device);
            }

            map.put("access_token", HawkUtil.getInstance().getUserToken());
            map.put("timestamp", timetransformationutils.getTime());
            map.put("version", HawkUtil.getInstance().getVersionNumber());
            map.put("deviceFrom", "android");
            // Shown only once the map is filled; hidden first thing in both onSuccess and onError.
            progressDialogUtil.showTheDialog(context,"努力加载中...");
            // Besides the map params, the values in array are attached to the URL under the key
            // orderGoods through addUrlParams.
            OkGo.post(urls)
                    .tag(this)
                    .params(map)
                    .addUrlParams("orderGoods", array)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String result, Call call, Response response) {
                            Log.w(str_eorr_msg + "接口:onSuccess_result", result);
                            // Hidden before parsing, so a reply that throws JSONException still
                            // leaves no dialog on screen.
                            progressDialogUtil.hideDialog();
                            try {
                                JSONObject obj = new JSONObject(result);
                                String code = obj.getString("code");
                                int int_code = Integer.parseInt(code);
                                Log.w("State", code + "/");
                                if ("0".equals(code.trim())) {
                                    String data = obj.getString("data");
                                    Log.w(str_eorr_msg + "data", data);
                                    if ("[]".equals(data)) {
                                        ToastUtil.show(context,"暂无更多数据");
                                    } else {
                                        Gson gson = new Gson();
                                        T javaBean = gson.fromJson(result, mClass);
                                        ff.CallBack(javaBean);
                                    }
                                } else if (int_code > 100000) {
                                    String msg = obj.getString("msg");
                                    ToastUtil.show(context, msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Hides the dialog shown before the request so a failure does not
                            // leave it up.
                            progressDialogUtil.hideDialog();
                            HintUtil.showErrorWithToast(context, "onError");
                            Log.w("eeee", "" + e);
                        }
                    });
        } else {
            // Offline, the dialog is not shown and ff is not called.
            ToastUtil.show(context,"网络开小差了");
        }

    }
}
