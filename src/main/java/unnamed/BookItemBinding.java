/*
 * Looks up the views of one book item once, so a holder can set them later without searching the
 * view tree on each bind. The two factories differ only in the layout they inflate, and both go
 * through the same constructor, so list rows and grid cards expose the same fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** Views of a book row (list) or card (grid). */
public final class BookItemBinding {
    public final View root;
    public final TextView titleText;
    public final TextView extText;
    public final TextView infoText;
    public final ImageView menuButton;
    public final ImageView infoButton;
    public final LinearProgressIndicator progressBar;
    public final CoverViews cover;

    public BookItemBinding(View root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.title_text);
        this.extText = root.findViewById(R.id.ext_text);
        this.infoText = root.findViewById(R.id.info_text);
        this.menuButton = root.findViewById(R.id.menu_button);
        this.infoButton = root.findViewById(R.id.info_button);
        this.progressBar = root.findViewById(R.id.progress_bar);
        // findViewById returns null for an id the inflated layout lacks, so a field can be null
        // for one of the two layouts. The cover, its image and its placeholder are grouped into
        // one CoverViews object.
        this.cover = new CoverViews(root.findViewById(R.id.cover), root.findViewById(R.id.cover_image), root.findViewById(R.id.placeholder));
    }

    public static BookItemBinding inflateList(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout parameters and the view is not
        // added to it here; adding it is left to the caller.
        return new BookItemBinding(inflater.inflate(R.layout.item_book_list, parent, false));
    }

    public static BookItemBinding inflateGrid(LayoutInflater inflater, ViewGroup parent) {
        return new BookItemBinding(inflater.inflate(R.layout.item_book_grid, parent, false));
    }
}
