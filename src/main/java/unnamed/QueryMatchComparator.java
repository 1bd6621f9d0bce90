package unnamed;

import java.util.Comparator;
import java.util.Locale;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

/**
 * Search ranking: books whose name has the query nearer its start come first, then by name. For
 * "bat", "Batman.cbz" comes before "The Bat.cbz".
 */
public final class QueryMatchComparator implements Comparator<BookFile2> {
    public final String query;

    public QueryMatchComparator(String query) {
        this.query = query.toLowerCase(Locale.getDefault());
    }

    @Override
    public final int compare(BookFile2 a, BookFile2 b) {
        String nameA = a.getFilename().toLowerCase(Locale.getDefault());
        String nameB = b.getFilename().toLowerCase(Locale.getDefault());
        int byPosition = Integer.compare(nameA.indexOf(query), nameB.indexOf(query));
        return byPosition != 0 ? byPosition : nameA.compareTo(nameB);
    }
}
