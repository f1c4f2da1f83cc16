package com.example.hp.cloudbying.owner.shezhi.tijian_tu;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/** Starts the camera, which writes the photo to a new file in the app's pictures folder. */
public class PhotoUtil {
    private final Activity activity;

    public PhotoUtil(Activity activity) {
        this.activity = activity;
    }

    /** Starts the capture with the given request code and returns the path the photo goes to. */
    public String takePhoto(int requestCode) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return file.getPath();
    }
}
