package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/**
 * Copies a file another app hands over (ACTION_VIEW Uri) into the cache, showing its progress,
 * then has the activity open the copy. host is the resumed activity; while it is null each step
 * waits here (needsRefresh: the loading panel, pendingPage: the progress, pendingPath: the result)
 * and onResume replays it.
 */
public final class FileOpenState {
    public MainActivity host;
    public boolean needsRefresh;
    public boolean pagePending;
    public boolean pathPending;
    /** Whether the copy at pendingPath is complete. */
    public boolean pathFromSearch;
    public String pendingPath;
    public int pendingPage;

    public final void open(MainActivity activity, Uri uri, String type) {
        ContentResolver resolver = activity.getContentResolver();
        File dir = new File(activity.getCacheDir(), "opened");
        Handler handler = App.bookLoader.handlerHolder.handler;
        showLoading();
        App.bookLoader.executorHolder.executor.execute(() -> {
            String name = String.valueOf(uri.getLastPathSegment());
            long size = -1;
            try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                    size = cursor.isNull(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)) ? -1 : cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
                }
            } catch (RuntimeException e) {
                // a Uri without a provider (file://) has no name or size to ask for
            }
            // only the last part of the name is used, so the copy stays in dir
            name = new File(String.valueOf(name)).getName();
            // A name without a comic extension gets the one of the Uri's type.
            if (FileType.fromPath(name) == FileType.UNKNOWN) {
                for (FileType fileType : FileType.values()) {
                    if (Arrays.asList(fileType.mimeTypes).contains(type)) {
                        name += fileType.getExtension();
                    }
                }
            }
            File file = new File(dir, name);
            boolean copied = false;
            if (size <= 0) {
                // unknown size: the bar runs without a percentage
                handler.post(() -> showProgress(-1));
            }
            dir.mkdirs();
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[65536];
                long done = 0;
                int percent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (size > 0 && (int) (done * 100 / size) != percent) {
                        percent = (int) (done * 100 / size);
                        int progress = percent;
                        handler.post(() -> showProgress(progress));
                    }
                }
                copied = true;
            } catch (IOException | RuntimeException e) {
                file.delete();
            }
            boolean result = copied;
            handler.post(() -> showResult(file.getPath(), result));
        });
    }

    private void showLoading() {
        if (host != null) {
            host.showLoadingPanel();
        } else {
            needsRefresh = true;
        }
    }

    private void showProgress(int percent) {
        if (host != null) {
            host.updateProgress(percent);
        } else {
            pendingPage = percent;
            pagePending = true;
        }
    }

    private void showResult(String path, boolean copied) {
        if (host != null) {
            host.onLoadingFinished(path, copied);
        } else {
            pendingPath = path;
            pathFromSearch = copied;
            pathPending = true;
        }
    }
}
