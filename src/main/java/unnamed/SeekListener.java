package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;

/**
 * Kind 0: the reader's page seek bar, letting go of it opens the page it points at (target the
 * ComicViewer). Kind 1: the image-quality bar of the convert dialog shows its value as "80%" in
 * the target TextView.
 */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Object target;
    public final byte kind;

    public SeekListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 1) {
            TextView text = (TextView) target;
            text.setText(text.getContext().getString(2131886210, progress + "%"));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (kind == 0) {
            ((ComicViewer) target).setPage(seekBar.getProgress());
        }
    }
}
