package unnamed;

import android.widget.SeekBar;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;

/** The reader's page seek bar: letting go of it opens the page it points at. */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ComicViewer viewer;

    /** Kind 0, the reader's seek bar, is the only one. */
    public SeekListener(ComicViewer viewer, byte kind) {
        this.viewer = viewer;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        viewer.setPage(seekBar.getProgress());
    }
}
