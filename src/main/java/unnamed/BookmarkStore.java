package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookInfo;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Bookmark;

/**
 * Bookmarks (BOOKMARKS_LIST) and reading progress (PREF_BOOK_INFO_V2) of every book, loaded once.
 * Callers change the lists in place and write them back as JSON.
 */
public final class BookmarkStore {

    public static volatile BookmarkStore instance;

    public final ArrayList<Bookmark> bookmarks = new ArrayList<>();
    public final ArrayList<BookInfo> bookInfos = new ArrayList<>();

    public static BookmarkStore getInstance() {
        if (instance == null) {
            synchronized (BookmarkStore.class) {
                if (instance == null) {
                    instance = new BookmarkStore();
                }
            }
        }
        return instance;
    }

    private BookmarkStore() {
        SharedPreferences preferences = AppSettings.getInstance().preferences;
        String bookmarksJson = preferences.getString("BOOKMARKS_LIST", "");
        if (!TextUtils.isEmpty(bookmarksJson)) {
            bookmarks.addAll(JsonUtils.parseBookmarks(bookmarksJson));
        }
        String infosJson = preferences.getString("PREF_BOOK_INFO_V2", "");
        if (!TextUtils.isEmpty(infosJson)) {
            bookInfos.addAll(JsonUtils.parseBookInfos(infosJson));
        }
    }

    /** Null when the index is outside the list (-1 for a book without bookmarks). */
    public Bookmark getBookmark(int index) {
        return index >= 0 && index < bookmarks.size() ? bookmarks.get(index) : null;
    }

    /** The book's progress; a book without one gets a new entry in the list. */
    public BookInfo getBookInfo(String sha1) {
        for (BookInfo info : bookInfos) {
            if (info.getSha1().equals(sha1)) {
                return info;
            }
        }
        BookInfo info = new BookInfo(sha1);
        bookInfos.add(info);
        return info;
    }

    /** The bookmark on that page of the book at bookmarkIndex, or null. */
    public Bookmark.BookmarkData getBookmarkData(int bookmarkIndex, int page) {
        Bookmark bookmark = getBookmark(bookmarkIndex);
        if (bookmark != null) {
            for (Bookmark.BookmarkData data : bookmark.getBookmarkList()) {
                if (data.getPageNum() == page) {
                    return data;
                }
            }
        }
        return null;
    }
}
