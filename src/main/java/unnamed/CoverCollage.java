/*
 * Builds a 500 by 500 cover collage from up to four images. Both entry points turn their input
 * into files, decode each existing file at a quarter of the screen size, and drop any file that is
 * missing or fails to decode. composeBitmaps then picks a fixed layout for the number of images
 * left, fills the canvas white, and draws each image cropped to fill its cell.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;

/**
 * Creates comic book cover collages from thumbnail files
 */

public final class CoverCollage {

    /**
     * Computed once when the class loads, so later changes to the screen size are not picked up.
     */
    public final static int thumbWidth = UiUtils.getScreenWidth() / 4;
    public final static int thumbHeight = UiUtils.getScreenHeight() / 4;

    /**
     * Collect thumbnails for the first four entries of the list
     *
     * @param paths - entries to look up thumbnail files for
     * @return bitmap
     */
    public static Bitmap fromPaths(List paths) {
        if (paths.isEmpty()) {
            throw new IllegalArgumentException("Incorrect books count");
        }

        // Only the first four paths are used, so later entries never count toward the layout.
        List files = CollectionsKt.take(paths, 4);

        ArrayList bitmaps = new ArrayList();

        for (Object data : files) {
            Bitmap bitmap = null;
            File file = BookFiles.getCoverFile(App.getInstance().getApplicationContext(), (String) data);
            if (file != null && file.exists()) {
                bitmap = BitmapDecoder.decodeSampled(file.getAbsolutePath(), thumbWidth, thumbHeight, false);
            }
            if (bitmap == null) {
                continue;
            }
            bitmaps.add(bitmap);
        }

        // If no cover decodes, bitmaps is empty and composeBitmaps throws even though paths was
        // not empty.
        return composeBitmaps(bitmaps);
    }

    /**
     * Collect comic book thumbnails from files array
     *
     * @param files - array of thumbnails files
     * @return bitmap
     */
    public static Bitmap fromFiles(List files) {
        // Unlike fromPaths there is no cap at four: more than four decodable files reach the
        // default case of composeBitmaps and throw.
        if (files.isEmpty()) {
            throw new IllegalArgumentException("Files list is empty");
        }

        ArrayList bitmaps = new ArrayList();

        for (Object data : files) {
            Bitmap bitmap = null;
            File file = (File) data;
            if (file != null && file.exists()) {
                bitmap = BitmapDecoder.decodeSampled(file.getAbsolutePath(), thumbWidth, thumbHeight, false);
            }
            if (bitmap == null) {
                continue;
            }
            bitmaps.add(bitmap);
        }

        return composeBitmaps(bitmaps);
    }

    public static Bitmap composeBitmaps(List bitmaps) {
        List rects;

        // Cells are split at 244 and 256 (250 minus and plus 6), leaving a 12 pixel gap. Three
        // images give two top squares and a full-width bottom strip; four give a 2 by 2 grid of
        // 244 by 244 cells.
        switch (bitmaps.size()) {
            case 1:
                rects = CollectionsKt.listOf(new Rect(0, 0, 500, 500));
                break;
            case 2:
                rects = CollectionsKt.listOf(
                        new Rect(0, 0, 500 / 2 - 6, 500),
                        new Rect(500 / 2 + 6, 0, 500, 500)
                );
                break;
            case 3:
                rects = CollectionsKt.listOf(
                        new Rect(0, 0, 500 / 2 - 6, 500 / 2 - 6),
                        new Rect(500 / 2 + 6, 0, 500, 500 / 2 - 6),
                        new Rect(0, 500 / 2 + 6, 500, 500)
                );
                break;
            case 4:
                rects = CollectionsKt.listOf(
                        new Rect(0, 0, 500 / 2 - 6, 500 / 2 - 6),
                        new Rect(500 / 2 + 6, 0, 500, 500 / 2 - 6),
                        new Rect(0, 500 / 2 + 6, 500 / 2 - 6, 500),
                        new Rect(500 / 2 + 6, 500 / 2 + 6, 500, 500)
                );
                break;
            default:
                throw new IllegalArgumentException("Incorrect bitmaps count");
        }

        Bitmap covers = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(covers);
        // As an ARGB int, -1 is opaque white, so the gaps between cells show white.
        canvas.drawColor(-1);

        int i = 0;
        ListIterator iterator = bitmaps.listIterator(0);
        while (iterator.hasNext()) {
            Object current = iterator.next();
            int index = i;
            i++;
            // The index can only go negative after int overflow, which four items at most never
            // reach.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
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

            // Example: a 200 by 400 image in a 244 by 244 cell gives scaleW 1.22 and scaleH 0.61.
            // Scale 1.22 makes it 244 by 488, so x is 0 and y is 122, and the middle band from 122
            // to 366 is drawn.
            int x = (scaledW - rectW) / 2;
            int y = (scaledH - rectH) / 2;
            Rect sourceRect = new Rect(x, y, rectW + x, rectH + y);

            canvas.drawBitmap(bmp, sourceRect, rect, null);
        }

        return covers;
    }
}
