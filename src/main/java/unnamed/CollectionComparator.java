/*
 * Sorts collection snapshots. The chosen key produces a sign, which is multiplied by
 * direction.value, so a negative value reverses the order. Reading-date order derives its key from
 * the progress of each book in a collection.
 */
package unnamed;

import java.util.Comparator;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;

/**
 * Order of the collections: by name, by creation date, or by the latest reading of any of their
 * books; turned round when descending.
 */
public final class CollectionComparator implements Comparator<CollectionSnapshot> {
    public final SortOrder order;
    public final SortDirection direction;

    public CollectionComparator(SortOrder order, SortDirection direction) {
        this.order = order;
        this.direction = direction;
    }

    @Override
    public final int compare(CollectionSnapshot a, CollectionSnapshot b) {
        int result;
        switch (order) {
            case CREATION_DATE:
                result = Long.compare(a.creationDate, b.creationDate);
                break;
            case READING_DATE:
                // lastReading is recomputed on every comparison, walking all books of both
                // collections each time.
                result = Long.compare(lastReading(a), lastReading(b));
                break;
            default:
                // Name order ignores case, so "apple" sorts before "Banana".
                result = a.name.compareToIgnoreCase(b.name);
        }
        return result * direction.value;
    }

    private static long lastReading(CollectionSnapshot collection) {
        // The key starts at 0, so an empty collection, or one whose books were never read, sorts
        // with the oldest. getBookInfo also adds a new progress entry for any book it has not
        // seen.
        long last = 0L;
        for (Object item : collection.books) {
            last = Math.max(last, CollectionFilter.readingDate(((BookCollection.Item) item).getSha1()));
        }
        return last;
    }
}
