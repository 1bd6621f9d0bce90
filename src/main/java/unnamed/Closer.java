package unnamed;

import android.content.Context;

/** Screen size of the device before MainActivity.attachBaseContext scales the density. */
public final class Closer {
    public static int screenWidthDp;
    public static int smallestScreenWidthDp;

    /** Columns of the cover grids: one per 120 dp of width, at least two. */
    public static int columnCount(Context context) {
        return Math.max(2, context.getResources().getConfiguration().screenWidthDp / 120);
    }
}
