package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

/**
 * Items of a book-detail path row's menu (ClickListener 10); every item closes the popup first.
 * 0 puts the book, at this path, on top of the recent list (first the path, second the sha1);
 * 1 shares the file at this path and 2 adds the book, at this path, to favorites or removes it
 * (first the sha1, second the path).
 */
public final class PopupActionListener implements View.OnClickListener {
    public final MainActivity activity;
    public final PopupWindow popup;
    public final String first;
    public final String second;
    public final byte kind;

    public PopupActionListener(MainActivity activity, PopupWindow popup, String first, String second, byte kind) {
        this.activity = activity;
        this.popup = popup;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        popup.dismiss();
        switch (kind) {
            case 0: {
                BookFile2 book = new BookFile2(second);
                book.addPath(first);
                activity.bookCollections.addToRecent(book);
                return;
            }
            case 1:
                activity.startShareTask(second);
                return;
            default: {
                BookFile2 book = new BookFile2(first);
                book.addPath(second);
                activity.toggleFavorite(book);
            }
        }
    }
}
