package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.ImageConverterSettings;

/**
 * A page collection in progress with its dialog and the listener it reports to. The host lets go
 * of both while paused (release) and gives them back on resume. It is the image converter's job
 * (ImageCacheTask): the book and output of the convert dialog, the progress bar in the dialog and
 * the cancel flag its button sets.
 */
public final class PageCollector {

    public AlertDialog dialog;
    public CoverCacheListener listener;
    public BookLoader loader;
    public WeakReference<Context> contextRef;
    public ImageConverterSettings settings;
    public ProgressBar progressBar;
    public volatile boolean cancelled;

    /** From the converter's thread: the dialog's bar shows position of total on the main thread. */
    public final void reportProgress(int position, int total) {
        loader.handlerHolder.handler.post(() -> {
            if (listener != null) {
                progressBar.setMax(total);
                progressBar.setProgress(position);
            }
        });
    }

    public final void release() {
        listener = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
