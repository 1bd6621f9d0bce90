package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes an image file no smaller than the requested size, sampled down by powers of two. */
public final class BitmapDecoder {

    /** lowColor decodes in RGB_565, half the memory, for small thumbnails. Null when the file can't be decoded. */
    public static Bitmap decodeSampled(String path, int reqWidth, int reqHeight, boolean lowColor) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outHeight / 2 / sampleSize >= reqHeight && options.outWidth / 2 / sampleSize >= reqWidth) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        if (lowColor) {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
