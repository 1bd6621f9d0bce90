/*
 * Compares two books by the chosen key, then applies the direction's sign, so one comparator
 * serves every sort order of the file list.
 */
package unnamed;

import java.util.Comparator;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

/** File list order by name (case-insensitive), size or date, turned round when descending. */
public final class BookComparator implements Comparator<BookFile2> {
    public final SortType sortType;
    public final SortDirection direction;

    public BookComparator(SortType sortType, SortDirection direction) {
        this.sortType = sortType;
        this.direction = direction;
    }

    @Override
    public final int compare(BookFile2 a, BookFile2 b) {
        int result;
        switch (sortType) {
            case SIZE:
                result = Long.compare(a.getSize(), b.getSize());
                break;
            case LAST_MODIFIED:
                result = Long.compare(a.getLastModified(), b.getLastModified());
                break;
            default:
                // Any sort type other than SIZE and LAST_MODIFIED falls through to the name.
                result = a.getFilename().compareToIgnoreCase(b.getFilename());
        }
        // Multiplying by a negative direction value flips each result: sizes 100 and 200 give -1,
        // times -1 gives 1, so the larger book comes first.
        return result * direction.value;
    }
}
