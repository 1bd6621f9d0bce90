/*
 * View binding whose layout root is itself an ImageView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** View binding of res/layout/main_background.xml. */
public final class AppBackgroundBinding implements ViewBinding {
    public final ImageView root;
    public final ImageView imageView;

    private AppBackgroundBinding(ImageView root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    public ImageView getRoot() {
        return root;
    }

    public static AppBackgroundBinding bind(View rootView) {
        // The root view is the image, so root and imageView hold the same view; a root of any
        // other type throws ClassCastException.
        ImageView imageView = (ImageView) rootView;
        return new AppBackgroundBinding((ImageView) rootView, imageView);
    }
}
