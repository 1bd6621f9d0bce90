package unnamed;

/** Told when ComicView's current page changes. */
public interface PageCallback {
    void onPageChanged(int page, int pageCount);
}
