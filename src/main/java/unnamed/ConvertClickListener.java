/*
 * Starts a page-image conversion when OK is clicked in the convert dialog. It closes that dialog,
 * reads the format and quality from its controls, stops any conversion the activity still holds,
 * then builds a new PageCollector, stores it on the activity and runs ImageCacheTask on the
 * loader's executor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.ImageConverterSettings;

/**
 * The convert dialog's OK: the book's pages are written as images of the chosen format and quality
 * into files/images/<filename> (ImageCacheTask) while a dialog shows the progress; its cancel
 * button stops the job after the current page.
 */
public final class ConvertClickListener implements View.OnClickListener {
    public final ActionController dialogs;
    public final RadioGroup group;
    public final SeekBar qualityBar;
    public final String filename;
    public final String firstPath;

    public ConvertClickListener(ActionController dialogs, RadioGroup group, SeekBar qualityBar, String filename, String firstPath) {
        this.dialogs = dialogs;
        this.group = group;
        this.qualityBar = qualityBar;
        this.filename = filename;
        this.firstPath = firstPath;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = dialogs.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        SettingsRefListener helper = dialogs.settingsListener;
        // Without the settings listener there is no activity to start from, so nothing runs,
        // although the dialog has already been closed.
        if (helper == null) {
            return;
        }
        MainActivity activity = helper.activity;
        // Only the png radio button gives PNG; any other checked id, including -1 when nothing is
        // checked, gives JPEG.
        Bitmap.CompressFormat format = group.getCheckedRadioButtonId() == R.id.format_png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // An earlier conversion still running stops and no longer reports back.
        PageCollector previous = activity.pageCollector;
        if (previous != null) {
            previous.cancelled = true;
            previous.release();
        }
        BookLoader loader = App.bookLoader;
        PageCollector collector = new PageCollector();
        collector.loader = loader;
        // The activity is held weakly, so the background job does not keep it from being
        // collected.
        collector.contextRef = new WeakReference<>(activity);
        // Quality is passed on exactly as the seek bar's progress, with no scaling.
        collector.settings = new ImageConverterSettings(filename, firstPath, format, qualityBar.getProgress());
        collector.listener = activity.menuHelper;
        collector.progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // The progress dialog is not cancelable, so back presses and outside taps leave it open;
        // only its cancel button sets the flag that stops the job.
        collector.dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.comic_converter)
                .setView(collector.progressBar)
                .setCancelable(false)
                .setNegativeButton(R.string.dialog_cancel, (d, which) -> collector.cancelled = true)
                .show();
        // It is stored before the job starts, so the next click finds it as previous and can stop
        // it.
        activity.pageCollector = collector;
        loader.executorHolder.executor.execute(new ImageCacheTask(collector, (byte) 0));
    }
}
