/*
 * Writes the bitmap as a full-quality JPEG into the shared Pictures directory, asks the media
 * scanner to index the new file, then shows a toast. Any I/O failure reaches the caller as
 * IOException, and then no toast is shown.
 */
package com.example.hp.cloudbying.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a picture to the device's Pictures folder and tells the gallery about it.
 */
public class DonwloadSaveImg {
    public static void saveFile(Bitmap bitmap, Context context) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false on failure, so an error is raised only when the directory neither
        // exists nor can be made.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The millisecond timestamp gives each save its own name, so earlier posters are not
        // overwritten.
        File file = new File(dir, "poster_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtil.show(context, "图片已保存到相册");
    }
}
