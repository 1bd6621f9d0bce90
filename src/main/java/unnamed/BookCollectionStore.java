/*
 * Keeps in-memory book lists for types 1, 2 and 3, loaded from AppSettings at construction, and
 * republishes a list through its LiveData after each change. Mutators look up the list with
 * getListByType, act on the first BookFile2 whose sha1 matches, then call saveList; the
 * path-editing ones also write the list back with saveBookFiles, while addEntry and addEntries
 * refresh BookRepository for type 1 instead. Every publish uses setValue, so construction and all
 * mutators must run on the main thread.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

/**
 * Holds three book lists for types 1, 2 and 3, plus collections and pending books. Each list has a
 * LiveData that receives its latest contents.
 */
public class BookCollectionStore extends ViewModel {
    public final ArrayList primaryBooks;
    public final ArrayList recentBooks;
    public final ArrayList favoriteBooks;
    public final ArrayList bookCollections;
    public final ArrayList pendingBooks;
    
    /**
     * Each LiveData is given the very list instance it mirrors, so observers receive the live,
     * mutable list rather than a snapshot.
     */
    public final MutableLiveData primaryBooksSaver;
    public final MutableLiveData recentBooksSaver;
    public final MutableLiveData favoriteBooksSaver;
    public final MutableLiveData collectionsSaver;
    
    /**
     * Unlike the others it gets no value in the constructor; it is first set when addEntryToList
     * adds a pending book.
     */
    public final MutableLiveData pendingBooksSaver;

    public BookCollectionStore() {
        primaryBooks = new ArrayList();
        recentBooks = new ArrayList();
        favoriteBooks = new ArrayList();
        bookCollections = new ArrayList();
        pendingBooks = new ArrayList();
        
        primaryBooksSaver = new MutableLiveData();
        recentBooksSaver = new MutableLiveData();
        favoriteBooksSaver = new MutableLiveData();
        collectionsSaver = new MutableLiveData();
        pendingBooksSaver = new MutableLiveData();

        List books = AppSettings.getInstance().loadBookList(1);
        primaryBooks.addAll(books);
        List books2 = AppSettings.getInstance().loadBookList(2);
        recentBooks.addAll(books2);
        List books3 = AppSettings.getInstance().loadBookList(3);
        favoriteBooks.addAll(books3);
        String collections = AppSettings.getInstance().preferences.getString("PREF_BOOK_COLLECTIONS", "");
        // An empty or absent stored string yields an empty list without parsing.
        List collections2 = TextUtils.isEmpty(collections) ? new ArrayList() : JsonUtils.parseCollections(collections);
        bookCollections.addAll(collections2);
        
        primaryBooksSaver.setValue(primaryBooks);
        recentBooksSaver.setValue(recentBooks);
        favoriteBooksSaver.setValue(favoriteBooks);
        collectionsSaver.setValue(bookCollections);
    }


    /**
     * Only the first book with a matching sha1 gains the path; no book is created when none
     * matches, yet the list is still republished and saved.
     */
    public final void addPathToBook(int param, String sha1, String path) {
        ArrayList list = getListByType(param);
        if (list == null) {
            return;
        }
        int size = list.size();
        int i = 0;
        while (i < size) {
            BookFile2 b = (BookFile2) list.get(i);
            i++;
            if (b.getSha1().equals(sha1)) {
                b.addPath(path);
                break;
            }
        }
        saveList(param, list);
        AppSettings.getInstance().saveBookFiles(param, list);
    }

    /**
     * Removes each path whose sha1 and path pair appears in list, then drops books left with no
     * paths. Example: a book with paths p1 and p2, and list holding only its sha1 with p1, keeps
     * p2; if list also held p2 the book is removed. Removal goes through the iterators so both
     * lists shrink safely while walked.
     */
    public final void removeMissingPaths(int param, ArrayList list) {
        ArrayList list2 = getListByType(param);
        if (list2 == null) {
            return;
        }
        Iterator<BookFile2> it = list2.iterator();
        while (it.hasNext()) { 
            BookFile2 b = it.next();
            String sha1 = b.getSha1();
            Iterator<String> it2 = b.getPaths().iterator();
            while (it2.hasNext()) { 
                String s = it2.next();
                int size = list.size();
                int i = 0;
                while (i < size) {
                    CoverEntry entry = (CoverEntry) list.get(i);
                    i++;
                    if (sha1.equals(entry.sha1) && s.equals(entry.path)) {
                        it2.remove();
                        break;
                    }
                }
            }
            if (b.isEmptyPaths()) {
                it.remove();
            }
        }
        saveList(param, list2);
        AppSettings.getInstance().saveBookFiles(param, list2);
    }

    public final void addEntry(int param, CoverEntry entry) {
        ArrayList list = getListByType(param);
        if (list != null) {
            addEntryToList(param, list, entry, false);
            saveList(param, list);
            if (param == 1) {
                BookRepository.refresh(list);
            }
        }
    }

    /**
     * All entries are added before a single republish and, for type 1, a single repository
     * refresh.
     */
    public final void addEntries(int param, List entries, boolean pend) {
        ArrayList list = getListByType(param);
        if (list != null) {
            Iterator it = entries.iterator();
            while (it.hasNext()) { 
                CoverEntry entry = (CoverEntry) it.next();
                addEntryToList(param, list, entry, pend);
            }
            saveList(param, list);
            if (param == 1) {
                BookRepository.refresh(list);
            }
        }
    }

    /**
     * Добавляет путь к книге с тем же sha1 или, для типа 1, новую книгу.
     * Если toPending == true, новая книга также попадает в pendingBooks.
     */
    public final void addEntryToList(int type, ArrayList list, CoverEntry entry, boolean toPending) {
        boolean bookFound = false;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object o = list.get(i);
            i++;
            BookFile2 b = (BookFile2) o;
            if (b.getSha1().equals(entry.sha1)) {
                b.addPath(entry.path);
                bookFound = true;
                break;
            }
        }
        
        // Types 2 and 3 only gain paths on existing books; an unmatched entry is dropped for them.
        if (type == 1 && !bookFound) {
            //это новая книга. Добавляем ее в основной список
            String sha1 = entry.sha1;
            String path = entry.path;
            
            BookFile2 newBook = new BookFile2(sha1);
            newBook.addPath(path);
            list.add(newBook);
            
            //если toPending == true, добавляем ее и в pendingBooks
            if (toPending) {
                // Pending books are deduplicated by sha1 as well: a repeat adds the path to the
                // existing pending entry.
                int pendingSize = pendingBooks.size();
                int j = 0;
                boolean foundInPending = false;
                while (j < pendingSize) {
                     Object o = pendingBooks.get(j);
                     j++;
                     BookFile2 pendingBook = (BookFile2) o;
                     if (pendingBook.getSha1().equals(sha1)) {
                         pendingBook.addPath(path);
                         foundInPending = true;
                         break;
                     }
                }
                if (!foundInPending) {
                    BookFile2 newPendingBook = new BookFile2(sha1);
                    newPendingBook.addPath(path);
                    pendingBooks.add(newPendingBook);
                }
                pendingBooksSaver.setValue(pendingBooks);
            }
        }
    }

    /**
     * Searches only the type 1 list; a null or empty sha1 returns null without scanning.
     */
    public final BookFile2 findBookBySha1(String sha1) {
        if (!TextUtils.isEmpty(sha1)) {
            ArrayList list = primaryBooks;
            int size = list.size();
            int i = 0;
            while (i < size) {
                 Object o = list.get(i);
                 i++;
                 BookFile2 b = (BookFile2) o;
                 if (b.getSha1().equals(sha1)) {
                    return b;
                 }
            }
        }
        return null;
    }

    /**
     * Linear scan; returns null when no collection has the id.
     */
    public final BookCollection findCollectionById(int id) {
        ArrayList list = bookCollections;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object o = list.get(i);
            i++;
            BookCollection c = (BookCollection) o;
            if (c.getId() == id) {
                return c;
            }
        }
        return null;
    }

    /**
     * Maps types 1, 2, 3 to cases 0, 1, 2; any other type throws a RuntimeException with no
     * message, as getListByType does.
     */
    public final int getCountByType(int param) {
        switch (param - 1) {
            case 0: return primaryBooks.size();
            case 1: return recentBooks.size();
            case 2: return favoriteBooks.size();
            default: throw new RuntimeException(null, null);
        }
    }

    public final int getCountByCategory(ContentType category) {
        // Only the first three constants map to types 1 to 3; later constants give 0 instead of
        // throwing.
        switch (category.ordinal()) {
            case 0: return getCountByType(1);
            case 1: return getCountByType(2);
            case 2: return getCountByType(3);
            default: return 0;
        }
    }

    public final ArrayList getListByType(int param) {
        switch (param - 1) {
            case 0: return primaryBooks;
            case 1: return recentBooks;
            case 2: return favoriteBooks;
            default: throw new RuntimeException(null, null);
        }
    }

    /**
     * Unknown types are ignored here rather than throwing.
     */
    public final void saveList(int param, ArrayList bookList) {
        switch (param - 1) {
            case 0: primaryBooksSaver.setValue(bookList); break;
            case 1: recentBooksSaver.setValue(bookList); break;
            case 2: favoriteBooksSaver.setValue(bookList); break;
        }
    }

    /**
     * Stops at the first sha1 match; that book leaves the list once its last path is gone.
     */
    public final void removePathFromBook(int param, String sha1, String path) {
        ArrayList list = getListByType(param);
        if (list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) { 
            BookFile2 b = (BookFile2) it.next();
            if (!b.getSha1().equals(sha1)) {
                continue;
            }
            b.removePath(path);
            if (b.getPaths().isEmpty()) {
                it.remove();
            }
            break;
        }
        saveList(param, list);
        AppSettings.getInstance().saveBookFiles(param, list);
    }

    /**
     * Rewrites oldPath to newPath on the first matching book only.
     */
    public final void updatePathOfBook(int param, String sha1, String oldPath, String newPath) {
        ArrayList list = getListByType(param);
        if (list == null) {
            return;
        }
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object o = list.get(i);
            i++;
            BookFile2 b = (BookFile2) o;
            if (b.getSha1().equals(sha1)) {
                b.updatePath(oldPath, newPath);
                break;
            }
        }
        saveList(param, list);
        AppSettings.getInstance().saveBookFiles(param, list);
    }

    /**
     * Moves b to the front and caps the list at 10. Example: with 10 books and a new b the list
     * reaches 11 and the last is dropped; if b was already present, the remove keeps the size
     * unchanged.
     */
    public final void addToRecent(BookFile2 b) {
        ArrayList list = recentBooks;
        list.remove(b);
        list.add(0, b);
        if (list.size() > 10) {
            list.remove(list.size() - 1);
        }
        recentBooksSaver.setValue(list);
    }
}
