/*
 * Runnable whose action byte picks one step of sharing a file. Action 0 copies the payload's file
 * into a shared folder under the cache directory and makes a FileProvider content URI for the
 * copy. Each outcome is reported by posting a new task to the payload's handler. Action 2 shows
 * the activity's loading panel. On success, a ResultTask carrying the URI and the first MIME type
 * is posted. Every other action, including failure codes 1 and 3 to 6, reports a null result to
 * the listener.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

public final class ShareFileTask implements Runnable {
    public final byte action;
    public final PanelBinding payload;

    public ShareFileTask(PanelBinding binding, byte action) {
        this.action = action;
        this.payload = binding;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                String path = payload.filePath;
                Handler handler = payload.executors.handlerHolder.handler;
                // With no path, the failure is posted before any loading panel is requested.
                if (path == null) {
                    handler.post(new ShareFileTask(payload, (byte) 1));
                    break;
                }
                // The loading step is posted before the context check, so every later failure
                // arrives after the panel was requested.
                handler.post(new ShareFileTask(payload, (byte) 2));
                Context context = payload.contextRef.get();
                if (context == null) {
                    handler.post(new ShareFileTask(payload, (byte) 3));
                    break;
                }
                File source = new File(path);
                File sharedDir = new File(context.getCacheDir(), "shared");
                // mkdirs returns false when the folder already exists, so isDirectory tells an
                // existing folder apart from a failure to create it.
                if (!sharedDir.mkdirs() && !sharedDir.isDirectory()) {
                    handler.post(new ShareFileTask(payload, (byte) 4));
                    break;
                }
                // Copy the file into the shared cache folder so it can be exposed through the provider
                File target = new File(sharedDir, source.getName());
                // Try-with-resources closes both streams. Any IOException while opening, copying
                // or closing posts failure 5.
                try (FileInputStream input = new FileInputStream(source);
                     FileOutputStream output = new FileOutputStream(target)) {
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    handler.post(new ShareFileTask(payload, (byte) 5));
                    break;
                }
                // The type is checked after copying, so an unknown type still leaves the copied
                // file in the cache folder.
                FileType type = FileType.fromPath(path);
                if (type == FileType.UNKNOWN) {
                    handler.post(new ShareFileTask(payload, (byte) 6));
                    break;
                }
                // The authority has to match a provider declared for the app, and the target has
                // to lie under a path that provider exposes.
                Uri uri = FileProvider.getUriForFile(context,
                        "ru.quavilio.comic_book_magazine_reader_cbr_cbz.provider",
                        target);
                handler.post(new ResultTask(payload, uri, type.mimeTypes[0], (byte) 4));
                break;
            }
            case 2: {
                ShareListener listener = payload.listener;
                if (listener != null) {
                    MainActivity activity = listener.activity;
                    // Skips showing the panel once the activity is finishing.
                    if (!activity.isFinishing()) {
                        activity.showLoadingPanel();
                    }
                }
                break;
            }
            case 1:
            case 3:
            case 4:
            case 5:
            // Also covers code 6, which has no case of its own.
            default: {
                // Failure: report an empty result
                ShareListener listener = payload.listener;
                if (listener != null) {
                    listener.onResult(null, null);
                }
                break;
            }
        }
    }
}
