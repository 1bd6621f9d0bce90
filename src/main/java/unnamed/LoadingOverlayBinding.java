/*
 * Wraps the loading overlay's root view. bind casts it to LinearLayout, so any other type throws
 * ClassCastException, and getRoot returns that same view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** View binding of res/layout/main_loading.xml. */
public final class LoadingOverlayBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * Private, so instances come only from bind.
     */
    private LoadingOverlayBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LoadingOverlayBinding bind(View rootView) {
        return new LoadingOverlayBinding((LinearLayout) rootView);
    }
}
