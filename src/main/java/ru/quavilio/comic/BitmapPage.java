/*
 * Pairs a page number with its Bitmap, forming one entry of the small recent-page list kept by
 * ComicDocument.
 */
package ru.quavilio.comic;

import android.graphics.Bitmap;

public class BitmapPage {
    private final Bitmap bitmap;
    private int page;

    public BitmapPage(int page, Bitmap bitmap) {
        this.page = page;
        this.bitmap = bitmap;
    }

    public Bitmap bitmap() {
        return bitmap;
    }

    public int page() {
        return page;
    }
}
