/*
 * Starts the QR scanning screen only after the camera permission is granted, through one shared
 * eagerly created instance. startScanning asks RxPermissions for the CAMERA permission; a filter
 * step shows a dialog pointing to the app's system settings when the user refuses, and stops the
 * chain there. Only a granted result reaches the subscriber, which opens CaptureActivity for a
 * result. The scan result therefore comes back later to the calling activity under the scan
 * request code, not from this method.
 */
package com.baozi.Zxing.utils.scanningfunction;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.baozi.Zxing.CaptureActivity;
import com.baozi.Zxing.ZXingConstants;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 *  调用扫描功能类
 */

public class ScanningFunction {

    /**
     * Created when the class loads, so every getInstance call returns this same object and it
     * holds no per-call state.
     */
    private static final ScanningFunction scanningFunction =new ScanningFunction();

    public static ScanningFunction getInstance(){
        return scanningFunction;
    }


    /**
     *  启用扫描功能
     * @param context  上下文
     */
    public ScanningFunction startScanning(final Activity context, final String sctionName)
    {

        // 获取相机权限
         RxPermissions.getInstance(context).request(Manifest.permission.CAMERA)
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        // Denied: show a prompt instead of opening the camera, since scanning
                        // cannot work without the permission.
                        if (!aBoolean) {

                            new AlertDialog.Builder(context)
                                    .setTitle("提示")
                                    .setMessage("app需要开启权限才能使用此功能")
                                    .setPositiveButton("设置",
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    Intent intent = new Intent(
                                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    // The package URI makes the settings screen open on
                                                    // this app's own details page, where the user can
                                                    // grant the camera permission.
                                                    intent.setData(Uri
                                                            .parse("package:"
                                                                    + context.getPackageName()));
                                                    context.startActivity(intent);
                                                }
                                            })
                                    .setNegativeButton("取消", null)
                                    .create()
                                    .show();
                        }
                        // Returning the permission flag lets only granted results pass the filter,
                        // so the subscriber below never runs after a refusal.
                        return aBoolean;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        Intent intent= new Intent(context,CaptureActivity.class);
                        // The caller's scan label travels to the scanning screen under the shared
                        // extra key, so both sides must use the same constant.
                        intent.putExtra(ZXingConstants.RadioRecognition,sctionName);//携带扫一扫标识
                        // The result is delivered to this activity's onActivityResult with request
                        // code 3, which the caller must match to read the scan.
                        context.startActivityForResult(intent,ZXingConstants.ScanRequestCode);// 开始扫描界面
                    }
                });
        // Returns immediately, before the permission answer arrives, so nothing after this call
        // can assume the scan screen is open.
        return this;
    }


}
