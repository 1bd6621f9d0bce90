package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;

/**
 * Creates comic book cover collages from thumbnail files
 */

public final class CoverCollage {

    public final BookLoader context;
    public CoverCollageListener listener;

    public final static int thumbWidth = UiUtils.getScreenWidth() / 4;
    public final static int thumbHeight = UiUtils.getScreenHeight() / 4;

    public CoverCollage(BookLoader context, CoverCollageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Collect thumbnails for the first four entries of the list
     *
     * @param paths - entries to look up thumbnail files for
     * @return bitmap
     */
    public static Bitmap fromPaths(ArrayList paths) {
        if (paths.isEmpty()) {
            aw.o("Incorrect books count");
            return null;
        }

        List files = hj.l0(paths, 4);

        qc0 bitmaps = qa3.f();

        for (Object data : files) {
            Bitmap bitmap = null;
            File file = ViewBinder.getThumbnailFile(App.getInstance().getApplicationContext(), (String) data);
            if (file != null && file.exists()) {
                bitmap = ParcelWriter.decodeScaledBitmap(file.getAbsolutePath(), thumbWidth, thumbHeight, false);
            }
            if (bitmap == null) {
                continue;
            }
            bitmaps.add(bitmap);
        }

        return composeBitmaps(qa3.b(bitmaps));
    }

    /**
     * Collect comic book thumbnails from files array
     *
     * @param files - array of thumbnails files
     * @return bitmap
     */
    public static Bitmap fromFiles(List files) {
        if (files.isEmpty()) {
            aw.o("Files list is empty");
            return null;
        }

        qc0 bitmaps = qa3.f();

        for (Object data : files) {
            Bitmap bitmap = null;
            File file = (File) data;
            if (file != null && file.exists()) {
                bitmap = ParcelWriter.decodeScaledBitmap(file.getAbsolutePath(), thumbWidth, thumbHeight, false);
            }
            if (bitmap == null) {
                continue;
            }
            bitmaps.add(bitmap);
        }

        return composeBitmaps(qa3.b(bitmaps));
    }

    public static Bitmap composeBitmaps(qc0 bitmaps) {
        List rects;

        switch (bitmaps.b()) {
            case 1:
                rects = qa3.k(new Rect(0, 0, 500, 500));
                break;
            case 2:
                rects = ij.X(
                        new Rect(0, 0, 500 / 2 - 6, 500),
                        new Rect(500 / 2 + 6, 0, 500, 500)
                );
                break;
            case 3:
                rects = ij.X(
                        new Rect(0, 0, 500 / 2 - 6, 500 / 2 - 6),
                        new Rect(500 / 2 + 6, 0, 500, 500 / 2 - 6),
                        new Rect(0, 500 / 2 + 6, 500, 500)
                );
                break;
            case 4:
                rects = ij.X(
                        new Rect(0, 0, 500 / 2 - 6, 500 / 2 - 6),
                        new Rect(500 / 2 + 6, 0, 500, 500 / 2 - 6),
                        new Rect(0, 500 / 2 + 6, 500 / 2 - 6, 500),
                        new Rect(500 / 2 + 6, 500 / 2 + 6, 500, 500)
                );
                break;
            default:
                aw.o("Incorrect bitmaps count");
                return null;
        }

        Bitmap covers = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(covers);
        canvas.drawColor(-1);

        int i = 0;
        ListIterator iterator = bitmaps.listIterator(0);
        while (iterator.hasNext()) {
            Object current = iterator.next();
            int index = i;
            i++;
            if (index < 0) {
                ij.Y();
                throw null;
            }

            Bitmap bitmap = (Bitmap) current;
            Rect rect = (Rect) rects.get(index);

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            int rectW = rect.width();
            int rectH = rect.height();

            // 取较大的比例铺满目标区域，多余部分居中裁掉
            float scale;
            float scaleW = (float) rectW / (float) w;
            float scaleH = (float) rectH / (float) h;
            if (scaleW < scaleH) {
                scale = scaleH;
            } else {
                scale = scaleW;
            }
            int scaledH = (int) (h * scale);
            int scaledW = (int) (w * scale);

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

            int x = (scaledW - rectW) / 2;
            int y = (scaledH - rectH) / 2;
            Rect sourceRect = new Rect(x, y, rectW + x, rectH + y);

            canvas.drawBitmap(bmp, sourceRect, rect, null);
        }

        return covers;
    }
}
