/*
 * Downloads an image from the first URL argument on a background thread, decodes it with
 * BitmapFactory and then, on the main thread, sets it into the ImageView given to the constructor.
 * Any exception, or a stream that does not decode, yields null and leaves the view as it was.
 */
package com.example.hp.cloudbying.utils.lunbo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/** Loads a picture from its address off the main thread and puts it into an ImageView. */
public class AddbBitmapToView extends AsyncTask<String, Void, Bitmap> {
    private final ImageView imageView;

    public AddbBitmapToView(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
