package unnamed;

import java.util.Comparator;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookInfo;

/**
 * Order of the books of a collection: by name, by the date each was added to the collection, or by
 * when each was last read; turned round when descending.
 */
public final class CollectionFilter implements Comparator<BookFile2> {
    public final SortOrder order;
    public final SortDirection direction;
    public final BookCollection collection;

    public CollectionFilter(SortOrder order, SortDirection direction, BookCollection collection) {
        this.order = order;
        this.direction = direction;
        this.collection = collection;
    }

    @Override
    public final int compare(BookFile2 a, BookFile2 b) {
        int result;
        switch (order) {
            case CREATION_DATE:
                result = Long.compare(collection.findDateAdded(a.getSha1()), collection.findDateAdded(b.getSha1()));
                break;
            case READING_DATE:
                result = Long.compare(readingDate(a.getSha1()), readingDate(b.getSha1()));
                break;
            default:
                result = a.getFilename().compareToIgnoreCase(b.getFilename());
        }
        return result * direction.value;
    }

    /** When the book was last read; 0 when never. */
    public static long readingDate(String sha1) {
        BookInfo info = BookmarkStore.getInstance().getBookInfo(sha1);
        return info == null ? 0L : info.getReadingDate();
    }
}
