package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/**
 * One callback class for MainActivity's launcher results, store observers, the swipe refresh, the
 * colour picker and the cover cropper; kind picks the case. Kinds 2 and 3 (display-type choice), 7 (folder filter
 * list), 22 (search history list) and 30 to 35 (sort choice) only carry activity and kind to the click listeners
 * that read them.
 */
public final class ConfirmListener implements ActivityResultCallback, Observer, SwipeRefreshLayout.OnRefreshListener, ValueConsumer {
    public final MainActivity activity;
    public final byte kind;

    public ConfirmListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 8:
            case 9:
            case 17:
            case 18:
            case 19: {
                // The folder picker returns the chosen folder, or null when it was closed.
                String path = (String) result;
                if (path == null) {
                    return;
                }
                AppSettings settings = AppSettings.getInstance();
                ArrayList list = settings.dirFilterList;
                if (!list.contains(path)) {
                    list.add(path);
                    settings.saveDirFilterList();
                    if (activity.currentView == 5 && activity.binding.filters.recyclerView.getAdapter() != null) {
                        CoverWorkerList adapter = (CoverWorkerList) activity.binding.filters.recyclerView.getAdapter();
                        adapter.items.add(path);
                        adapter.notifyItemInserted(adapter.items.size() - 1);
                    }
                    activity.bookService.refreshAll();
                }
                return;
            }
            case 10: {
                // The picked picture becomes the custom background: it is copied to the app's
                // own file off the main thread, then applied.
                Uri uri = (Uri) result;
                if (uri == null) {
                    return;
                }
                BookLoader loader = App.bookLoader;
                loader.executorHolder.executor.execute(() -> {
                    File file = StringUtils.getCustomBackgroundFile(activity);
                    boolean copied;
                    try (InputStream input = activity.getContentResolver().openInputStream(uri);
                         OutputStream output = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = input.read(buffer)) > 0) {
                            output.write(buffer, 0, read);
                        }
                        copied = true;
                    } catch (Exception e) {
                        copied = false;
                    }
                    boolean done = copied;
                    loader.handlerHolder.handler.post(() -> {
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (done) {
                            activity.setBackgroundImage(BackgroundImage.CUSTOM_IMAGE);
                        } else {
                            activity.showInfoMessage(2131886331);
                        }
                    });
                });
                return;
            }
            case 11: {
                // A document picked for import is copied in and opened like a viewed file.
                Uri uri = (Uri) result;
                if (uri != null) {
                    activity.fileOpener.open(activity, uri, activity.getContentResolver().getType(uri));
                }
                return;
            }
            case 12:
                // CoverPictureContract: the picture chosen for a collection goes back to the collection opener
                // that launched the picker.
                activity.bookOpener.onCoverResult(result);
                return;
            case 13: {
                // FilePickerContract: the file chosen in the file picker is opened.
                String path = (String) result;
                if (path != null) {
                    activity.loadBook(path);
                }
                return;
            }
            default:
                // 14 all-files access screen, 15 app settings screen, 16 storage permission: the
                // access is checked again whatever the result says.
                activity.checkStorageAccess();
        }
    }

    @Override
    public final void onChanged(Object value) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 23:
                activity.updateList(ContentType.FILES, (List) value);
                return;
            case 24:
                activity.updateList(ContentType.RECENT, (List) value);
                return;
            case 25:
                activity.updateList(ContentType.FAVORITE, (List) value);
                return;
            case 26: {
                // The collections tab filters again, and an open collection shows its new books.
                ListDisplayModel model = activity.bookService.collectionList;
                model.filterable.filter(model.query);
                if (activity.currentView == 15) {
                    activity.showCollectionBooks();
                    activity.updateCollectionTitle();
                }
                return;
            }
            default: {
                // Books found by the last scan fill the new-books list; the panel offers to show
                // them (ClickListener 9).
                List books = (List) value;
                activity.bookAdapter.submitFiles(books);
                if (!books.isEmpty()) {
                    activity.binding.infoPanel.show(activity.getString(R.string.new_books_found, books.size()), 5000L, R.string.show_new_books, this);
                }
            }
        }
    }

    @Override
    public final void onRefresh() {
        // Swipe refresh: the scan message first, then the spinner stops and the scan restarts.
        activity.handler.post(new MainTask(activity, (byte) 13));
        activity.handler.post(new MainTask(activity, (byte) 12));
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 29: {
                // The cover cropper saved the cropped cover: back to the library, whose
                // collection row draws the new cover.
                activity.toggleCropView(false);
                activity.bookOpener.onCoverSaved();
                return;
            }
            default: {
                // The colour picker's colour becomes the plain background and joins the palette.
                int color = (Integer) value;
                AppSettings settings = AppSettings.getInstance();
                settings.appBackgroundColor = color;
                settings.saveInt(color, "PREF_APP_BACKGROUND_COLOR");
                ArrayList palette = settings.colorPalette;
                if (!palette.contains(color)) {
                    palette.add(color);
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < palette.size(); i++) {
                        if (i > 0) builder.append(";");
                        builder.append(palette.get(i));
                    }
                    settings.saveString("PREF_SETTINGS_COLOR_PALETTE", builder.toString());
                }
                activity.setBackgroundImage(BackgroundImage.EMPTY_IMAGE);
            }
        }
    }
}
