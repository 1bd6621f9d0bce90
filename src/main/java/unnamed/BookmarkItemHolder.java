package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** One row of the bookmark list (R.layout.item_bookmark): its title and its menu button. */
public final class BookmarkItemHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView menuButton;

    public BookmarkItemHolder(View view) {
        super(view);
        title = view.findViewById(R.id.bookmark_title);
        menuButton = view.findViewById(R.id.bookmark_menu_button);
    }
}
