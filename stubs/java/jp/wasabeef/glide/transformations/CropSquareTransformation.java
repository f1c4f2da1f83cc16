// Stand-in for glide-transformations 2.x (jp.wasabeef:glide-transformations, Glide 3 line; not served):
// crops the centre square of the image.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CropSquareTransformation extends BitmapTransformation {

    public CropSquareTransformation(Context context) {
        super(context);
    }

    static Bitmap square(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // No pooled bitmap is used here; the library crops into one taken from the pool.
        return Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return square(toTransform);
    }

    @Override
    public String getId() {
        return "CropSquareTransformation()";
    }
}
