package unnamed;

import android.view.View;
import android.widget.ImageView;

/** Views of a book cover: the image and the placeholder shown until it loads. */
public final class CoverViews {
    public final View root;
    public final ImageView coverImage;
    public final View placeholder;

    public CoverViews(View root, ImageView coverImage, View placeholder) {
        this.root = root;
        this.coverImage = coverImage;
        this.placeholder = placeholder;
    }
}
