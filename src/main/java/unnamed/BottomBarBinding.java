/*
 * Wraps the bottom bar's root ConstraintLayout without looking up any child views, so bind cannot
 * fail on a missing id.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** View binding of res/layout/main_bottom_bar.xml. */
public final class BottomBarBinding implements ViewBinding {
    public final ConstraintLayout root;

    private BottomBarBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static BottomBarBinding bind(View rootView) {
        // The cast is the only check: a root of any other type throws ClassCastException.
        return new BottomBarBinding((ConstraintLayout) rootView);
    }
}
