package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

/** Books are the same item when their SHA-1 is; same contents when equal. */
public final class BookDiffCallback extends DiffUtil.ItemCallback<BookFile2> {
    @Override
    public final boolean areItemsTheSame(BookFile2 oldItem, BookFile2 newItem) {
        return oldItem.getSha1().equals(newItem.getSha1());
    }

    @Override
    public final boolean areContentsTheSame(BookFile2 oldItem, BookFile2 newItem) {
        return oldItem.equals(newItem);
    }
}
