/*
 * Downloads an update package on a worker thread that onBind starts, writing it to a fixed file in
 * the app's external downloads folder. Progress fractions are posted to the main thread, where the
 * latest is kept in last and passed to the listener, if one is set. On success the file's path is
 * saved in shared preferences, an installer intent for a FileProvider URI is posted, and
 * UNBIND_SERVICE is reported; on any failure only UNBIND_SERVICE is reported. A client binds,
 * takes the service from DownloadBinder and sets its listener.
 */
package com.example.hp.cloudbying.utils.xiazai_guanli.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.example.hp.cloudbying.utils.xiazai_guanli.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Bound service that downloads the apk at extra "download_url" into the app's download folder,
 * reports the fraction done (0..1) on the main thread, then stores the file's path, starts the
 * installer and reports UNBIND_SERVICE.
 */
public class DownloadService extends Service {
    /**
     * Lies outside the 0..1 progress range, so a listener can tell the end of the work, whether
     * success or failure, from progress.
     */
    public static final float UNBIND_SERVICE = 2.0f;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnProgressListener onProgressListener;
    /**
     * Written only inside runnables posted to the main looper; setOnProgressListener compares it
     * with UNBIND_SERVICE to replay the end.
     */
    private float last;

    public interface OnProgressListener {
        void onProgress(float fraction);
    }

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    /** A listener set after the download ended still hears UNBIND_SERVICE. */
    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        if (last == UNBIND_SERVICE) {
            onProgressListener.onProgress(last);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        final String url = intent.getStringExtra("download_url");
        // The network read cannot run on the main thread, so the binder is returned at once while
        // the download continues.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url);
            }
        }).start();
        return new DownloadBinder();
    }

    private void download(String url) {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cloudbying.apk");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
             InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length, and then every step reports 0;
            // otherwise 4096 of 8192 bytes reports 0.5.
            long total = response.body().contentLength(), done = 0;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                done += n;
                progress(total > 0 ? (float) done / total : 0f);
            }
        } catch (Exception e) {
            // This also covers the non-2xx status thrown above: no path is saved and no installer
            // starts.
            progress(UNBIND_SERVICE);
            return;
        }
        getSharedPreferences(Constant.SP_NAME, MODE_PRIVATE).edit().putString(Constant.SP_DOWNLOAD_PATH, file.getPath()).apply();
        final Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        main.post(new Runnable() {
            @Override
            public void run() {
                startActivity(install);
            }
        });
        progress(UNBIND_SERVICE);
    }

    private void progress(final float fraction) {
        main.post(new Runnable() {
            @Override
            public void run() {
                last = fraction;
                if (onProgressListener != null) {
                    onProgressListener.onProgress(fraction);
                }
            }
        });
    }
}
