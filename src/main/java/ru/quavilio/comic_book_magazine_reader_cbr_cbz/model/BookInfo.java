/*
 * Mutable reading-progress record for one book: page, page count and last reading time, all 0
 * until set. Because hash and equality read only the final SHA-1, changing progress never moves a
 * record inside a HashSet or HashMap, and one book keeps one entry.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.model;

/** Reading progress of one book (by SHA-1); equal when the SHA-1 is. */
public class BookInfo {

    private final String sha1;
    private int page;
    private int maxPages;
    private long readingDate;

    public BookInfo(String sha1) {
        this.sha1 = sha1;
    }

    public String getSha1() {
        return sha1;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getMaxPages() {
        return maxPages;
    }

    public void setMaxPages(int maxPages) {
        this.maxPages = maxPages;
    }

    public long getReadingDate() {
        return readingDate;
    }

    public void setReadingDate(long readingDate) {
        this.readingDate = readingDate;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BookInfo && sha1.equals(((BookInfo) other).sha1);
    }

    @Override
    public int hashCode() {
        return sha1.hashCode();
    }
}
