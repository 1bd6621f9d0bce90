package ru.quavilio.comic_book_magazine_reader_cbr_cbz.model;

import java.util.ArrayList;
import java.util.Iterator;

/** The bookmarks of one book (by SHA-1). */
public class Bookmark {

    private final String bookSha1;
    private final ArrayList<BookmarkData> bookmarkList = new ArrayList<>();

    public Bookmark(String bookSha1) {
        this.bookSha1 = bookSha1;
    }

    public String getBookSha1() {
        return bookSha1;
    }

    public ArrayList<BookmarkData> getBookmarkList() {
        return bookmarkList;
    }

    /** The new bookmark's id is one more than the last one's, so ids are unique in this book. */
    public void addBookmark(int pageNum) {
        int id = bookmarkList.isEmpty() ? 0 : bookmarkList.get(bookmarkList.size() - 1).id + 1;
        bookmarkList.add(new BookmarkData(id, pageNum, ""));
    }

    public void removeBookmark(int id) {
        Iterator<BookmarkData> iterator = bookmarkList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id == id) {
                iterator.remove();
            }
        }
    }

    /** Gives the bookmark with this id a new name; the entry is replaced, BookmarkData stays immutable. */
    public void renameBookmark(int id, String name) {
        for (int i = 0; i < bookmarkList.size(); i++) {
            BookmarkData data = bookmarkList.get(i);
            if (data.id == id) {
                bookmarkList.set(i, new BookmarkData(id, data.pageNum, name));
            }
        }
    }

    public static class BookmarkData {
        private final int id;
        private final int pageNum;
        private final String bookmarkName;

        public BookmarkData(int id, int pageNum, String bookmarkName) {
            this.id = id;
            this.pageNum = pageNum;
            this.bookmarkName = bookmarkName;
        }

        public int getId() {
            return id;
        }

        public int getPageNum() {
            return pageNum;
        }

        public String getBookmarkName() {
            return bookmarkName;
        }
    }
}
