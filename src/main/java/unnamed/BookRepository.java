package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

/** Paths of the books in the library; the scanner doesn't parse a path again that is here. */
public final class BookRepository {

    private static final BookRepository INSTANCE = new BookRepository();

    public volatile Set<String> paths = new HashSet<>();

    public static BookRepository getInstance() {
        return INSTANCE;
    }

    /** Takes the paths of the books now in the list; the scan thread reads the set meanwhile. */
    public static void refresh(List books) {
        Set<String> paths = new HashSet<>();
        for (Object book : books) {
            paths.addAll(((BookFile2) book).getPaths());
        }
        INSTANCE.paths = paths;
    }
}
