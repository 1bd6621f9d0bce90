package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** The book detail screen (12) shows the cover once it is decoded; a book without one keeps none. */
public final class CoverCallback {
    public final MainActivity activity;

    public CoverCallback(MainActivity activity) {
        this.activity = activity;
    }

    public final void onCover(Bitmap bitmap) {
        if (bitmap != null && !activity.isFinishing()) {
            ((ImageView) activity.binding.bookDetail.coverView).setImageBitmap(bitmap);
        }
    }
}
