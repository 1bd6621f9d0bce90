/*
 * Holds a page's pixel size with optional decode options.
 */
package unnamed;

import android.graphics.BitmapFactory;

/** A page's size in pixels, with the decode options (sample size) picked for it. */
public final class PageSize {
    public final int width;
    public final int height;
    public final BitmapFactory.Options options;

    public PageSize(int width, int height) {
        this(width, height, null);
    }

    public PageSize(int width, int height, BitmapFactory.Options options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    /**
     * Equality and the hash use only width and height, so two sizes with different options count
     * as the same key.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof PageSize && ((PageSize) o).width == width && ((PageSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
