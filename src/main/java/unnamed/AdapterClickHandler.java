package unnamed;

import android.view.View;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

/** A book item's clicks: kinds 0 and 2 open its menu at the button, 1 and 3 open the book. */
public final class AdapterClickHandler implements View.OnClickListener {
    public final BookListAdapter adapter;
    public final BookFile2 book;
    public final byte kind;

    public AdapterClickHandler(BookListAdapter adapter, BookFile2 book, byte kind) {
        this.adapter = adapter;
        this.book = book;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            case 2:
                adapter.showItemMenu(view.getContext(), view, book);
                return;
            default:
                adapter.openBook(book);
        }
    }
}
