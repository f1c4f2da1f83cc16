/*
 * Uploads a local image file to an API endpoint as a multipart form, along with the device id,
 * stored access token, timestamp, version and method name. Before building the request it compares
 * the stored token time with the current time through getTimeExpend. If more than 120000 ms have
 * passed, it asks GetTokenUtil for a new token. The request is sent asynchronously with OkHttp,
 * and both outcomes are only logged.
 */
package com.example.hp.cloudbying.loginregistered.zhuce;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.hp.cloudbying.utils.GetTokenUtil;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.HintUtil;
import com.example.hp.cloudbying.utils.Timetransformationutils;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class File_shangchuan {

    /**
     * @param context
     * @param lujing 图片 路径
     */
    private void uploadMultiFile(final Context context, String lujing) {
        Timetransformationutils timetransformationutils=new Timetransformationutils();
        java.lang.String str_device = HawkUtil.getInstance().getDeviceId();
        java.lang.String str_time = timetransformationutils.getTime();
        java.lang.String sp_time = HawkUtil.getInstance().getTokenTimes();
        Log.e("lhw", "okgohttpObject: --"+str_device+"--"+str_time+"--"+sp_time );
        // Both times are parsed at minute precision, so 10:00 to 10:03 gives 180000 and triggers a
        // refresh, while 10:00 to 10:02 gives exactly 120000 and does not. An unparsable stored
        // time counts as 0, which gives a huge difference and a refresh.
        if (120000 < getTimeExpend(sp_time, str_time)){
            GetTokenUtil getTokenUtil=new GetTokenUtil();
            Log.e("lhw", "okgohttpObject: ---重新获取  token");
            getTokenUtil.getToken(context);
        }
        // Checked after the token step; without a device id nothing is sent.
        if (TextUtils.isEmpty(str_device)){
            HintUtil.showErrorWithToast(context,"获取设备编号失败");
            return;
        }
        Log.e("lhw", "okgohttpObject: ----------"+str_device  );
        File file = new File(lujing);
        //创建一个Request
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("application/octet-stream");
        // The file goes in the content part under a fixed file name and a generic binary type,
        // whatever the real image format is.
        RequestBody fileBody=RequestBody.create(MEDIA_TYPE_PNG, file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("content", "test.jpg",fileBody)
                .addFormDataPart("deviceId", str_device)
                .addFormDataPart("access_token", HawkUtil.getInstance().getUserToken())
                .addFormDataPart("timestamp",timetransformationutils.getTime())
                .addFormDataPart("version", HawkUtil.getInstance().getVersionNumber())
                .addFormDataPart("deviceFrom", "android")
                .addFormDataPart("method", "Base.saveImages")
                .addFormDataPart("path", "path")
                .build();
        final Request request = new Request.Builder()
                .url("http://192.168.0.118:81/api")
                .post(requestBody)
                .build();
        final OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        //设置超时
        final OkHttpClient okHttpClient = httpBuilder.connectTimeout(10, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).build();
        // enqueue returns at once and the callbacks run on an OkHttp background thread, not the UI
        // thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("lhw", "uploadMultiFile() 失败e=" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body as a string consumes it, and the result is only logged.
                Log.i("lhw", "uploadMultiFile()成功  response=" + response.body().string());
            }
        });
    }


    /**
     * 将字符串转为时间戳
     */

    private long getTimeMillis(String user_time) {
        // Returns 0 when the text does not match yyyy/MM/dd HH:mm, because the parse exception is
        // swallowed.
        long timeMillis=0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            timeMillis=sdf.parse(user_time).getTime();
        } catch (ParseException e) {
        }
        return timeMillis;
    }
    /**
     * 获得  结束  时间 与  开始  时间的差
     * @param start_time
     * @param end_time
     * @return 时间差（毫秒）
     */
    private   long getTimeExpend(String start_time,String end_time){
        //传入字串类型 yyyy/MM/dd HH:mm
        long l_start=getTimeMillis(start_time);
        long l_end=getTimeMillis(end_time);
        // End minus start, so the result is negative when the end string fails to parse but the
        // start does not.
        long l_expend=l_end-l_start;
        return l_expend;
    }
}
