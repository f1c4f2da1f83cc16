/*
 * Builds one image view per URL, cropped to fill its bounds, and passes the download to the shared
 * image loader.
 */
package com.example.hp.cloudbying.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** Makes the image views of the carousels. */
public class ViewFactory {
    public static ImageView getImageView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The view is returned at once and may still be empty until the loader fills it.
        ImageLoader.getInstance().displayImage(url, imageView);
        return imageView;
    }
}
