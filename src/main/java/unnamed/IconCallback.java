/*
 * Puts a delivered Bitmap on one of two images of the support-project panel.
 */
package unnamed;

import android.graphics.Bitmap;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** Receives the support screen's two pictures; kind picks the view. */
public final class IconCallback implements ValueConsumer {
    public final MainActivity activity;
    public final byte kind;

    public IconCallback(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 sets the background image and every other kind sets the cover. A value that isn't
        // a Bitmap throws ClassCastException, and null clears the view.
        switch (kind) {
            case 0:
                activity.binding.supportProject.backgroundImage.setImageBitmap((Bitmap) value);
                return;
            default:
                activity.binding.supportProject.coverImage.setImageBitmap((Bitmap) value);
        }
    }
}
