package com.example.hp.cloudbying.owner.shezhi.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started only by Wo_shezhi_Activity.init_gengxin_xiazai22, which nothing calls; the update
 * download runs through DownloadService. Stops at once.
 */
public class UpdataService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
