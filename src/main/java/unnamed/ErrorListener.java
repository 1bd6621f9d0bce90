package unnamed;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;

/**
 * ComicView's open-error listener: the reader shows its error state. Also hands the reader to the
 * page-scale dialog's apply button (DispatchingClickListener 10).
 */
public final class ErrorListener implements OpenErrorCallback {
    public final ComicViewer viewer;

    public ErrorListener(ComicViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onOpenError(Throwable throwable) {
        viewer.showError(throwable);
    }
}
