package unnamed;

import android.os.Handler;

import java.io.File;
import java.util.ArrayList;

import ru.quavilio.comic.archive.ComicArchive;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

/**
 * Background jobs of one Runnable class; kind picks the job and the types of target and
 * payload. 11: the book file of a path opened from outside the app (target ServiceSettings with a
 * ComicViewerCallback, payload the path). 18: the archive of the horizontal reader (target
 * ServiceSettings with a PagerOpenCallback, payload the path). Results go back on the main thread, to the
 * callback the holder still has then. 3, 7, 15, 20, 23, 24: see their cases.
 */
public final class OpenBookTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final byte kind;

    public OpenBookTask(Object target, Object payload, byte kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11: {
                ServiceSettings holder = (ServiceSettings) target;
                String path = (String) payload;
                BookFile2 book = new BookFile2(BookFiles.sha1OfFile(path));
                book.addPath(path);
                holder.loader.handlerHolder.handler.post(() -> {
                    ComicViewerCallback callback = (ComicViewerCallback) holder.callback;
                    if (callback != null) {
                        callback.onBookLoaded(book);
                    }
                });
                break;
            }
            case 7: {
                // The colour picker, once laid out, starts at the current background colour.
                ColorPickerBinding binding = (ColorPickerBinding) payload;
                binding.colorWheel.setInitialColor(AppSettings.getInstance().appBackgroundColor);
                break;
            }
            case 20: {
                // A background picture decoded by ThumbnailLoader, for the callback still set.
                ValueConsumer callback = (ValueConsumer) ((ServiceSettings) target).callback;
                if (callback != null) {
                    callback.accept(payload);
                }
                break;
            }
            case 23: {
                // postDelayedAction: the wrapped runnable, unless the activity is going away.
                if (!((MainActivity) target).isFinishing()) {
                    ((Runnable) payload).run();
                }
                break;
            }
            case 24:
                // The add-to-collection dialog's "new collection": the naming dialog for this book.
                ((MainActivity) target).showNewCollectionDialog((String) payload, false);
                break;
            case 3: {
                // FileImporter's copy is done: the activity opens it (target FileImporter, payload
                // the new path).
                ImportListener listener = ((FileImporter) target).listener;
                if (listener != null) {
                    listener.activity.onLoadingFinished((String) payload, true);
                }
                break;
            }
            case 15: {
                // The image converter is done (target PageCollector, payload its folder): the
                // dialog closes and the page grid shows the folder, nothing selected.
                CoverCacheListener listener = ((PageCollector) target).listener;
                if (listener != null) {
                    listener.dismiss();
                    listener.activity.showSearchResults(((File) payload).getAbsolutePath(), new ArrayList());
                }
                break;
            }
            case 18: {
                ServiceSettings holder = (ServiceSettings) target;
                Handler handler = holder.loader.handlerHolder.handler;
                try {
                    ComicArchive archive = new FileSource(new File((String) payload)).createDocument().archive();
                    handler.post(() -> {
                        PagerOpenCallback callback = (PagerOpenCallback) holder.callback;
                        if (callback != null) {
                            callback.onOpened(archive);
                        } else {
                            archive.close();
                        }
                    });
                } catch (Exception e) {
                    handler.post(() -> {
                        PagerOpenCallback callback = (PagerOpenCallback) holder.callback;
                        if (callback != null) {
                            callback.onError(e);
                        }
                    });
                }
                break;
            }
        }
    }
}
