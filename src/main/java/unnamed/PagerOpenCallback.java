package unnamed;

import ru.quavilio.comic.archive.ComicArchive;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;

/** Gets the archive the horizontal reader asked OpenBookTask 18 to open. */
public final class PagerOpenCallback {
    public final ComicViewer viewer;

    /** Kind 6, the reader's pager, is the only one. */
    public PagerOpenCallback(ComicViewer viewer, byte kind) {
        this.viewer = viewer;
    }

    /** The pager shows the archive's pages from the reader's current page on. */
    public void onOpened(ComicArchive archive) {
        viewer.pageAdapter.setArchive(archive);
        viewer.showBook(archive.pages.size());
        viewer.setPage(viewer.pageIndex);
    }

    public void onError(Throwable throwable) {
        viewer.showError(throwable);
    }
}
