package unnamed;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.PageImageView;

/**
 * Puts a reloaded page back at its saved zoom and offsets. kind is the case the caller names (26, a
 * zoom restore), the one case this runnable has.
 */
public final class ViewRunnable implements Runnable {
    public final PageImageView view;
    public final DocState state;
    public final int kind;

    public ViewRunnable(PageImageView view, DocState state, int kind) {
        this.view = view;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.currentScale = state.zoom;
        view.displayMatrix.setScale(state.zoom, state.zoom);
        view.displayMatrix.postTranslate(state.offsetX, state.offsetY);
        view.setImageMatrix(view.displayMatrix);
    }
}
