/*
 * Runnable whose stage byte selects the work: stage 0 caches a comic archive's pages as image
 * files, and every other stage reports an error to the job's listener. Stage 0 checks that the
 * context still exists, prepares a per-book directory, opens the archive, then decodes and writes
 * each page in turn while reporting progress to the job. At the end it posts an OpenBookTask for
 * that directory. Each failure is handled by posting a new ImageCacheTask with an error stage to
 * the loader's handler, so listener calls run on that handler's thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import ru.quavilio.comic.archive.ComicArchive;
import ru.quavilio.comic.archive.ZipException;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.ImageConverterSettings;

final public class ImageCacheTask implements Runnable {

    /**
     * 0 runs the caching; 1, 2, 3 and any other value show the error message and dismiss.
     */
    public final byte stage;
    public final PageCollector job;

    public ImageCacheTask(PageCollector cacheTaskJob, byte stage) {
        this.stage = stage;
        this.job = cacheTaskJob;
    }

    @Override
    public void run() {
        switch (stage) {
            case 0: {
                //здесь существует проверка жив ли контекст
                final BookLoader loader = (BookLoader) job.loader;
                // The context is held weakly, so the task does not keep a finished activity alive;
                // a null referent means it is gone.
                final Reference handler = (WeakReference) job.contextRef;
                if (handler.get() == null) {
                    // если activity уже завершила работу - произведем отмену.
                    ImageCacheTask cacheTask = new ImageCacheTask(job, (byte) 1);
                    ((Handler) ((HandlerHolder) loader.handlerHolder).handler).post(cacheTask);
                    // Returning right after the post ensures no caching work runs for a dead
                    // context.
                    return;
                } else if (handler.get() != null) {
                    // Начало кэширования
                    File filesDir = ((Context) handler.get()).getFilesDir();
                    String f = filesDir.getAbsolutePath()+ File.separator + "images";
                    // The result is not checked; the mkdirs for the book's subdirectory below
                    // would also create this root if it were still missing.
                    new File(f).mkdirs();

                    String dirName = ((ImageConverterSettings) job.settings).filename();
                    // Each book is cached in its own subdirectory under the images root, named by
                    // the settings' filename.
                    String imagePath = filesDir.getAbsolutePath() + File.separator + "images";
                    final File dir = new File(imagePath, dirName);

                    // Stage 2 is posted only when the directory is missing and cannot be created;
                    // an existing directory is reused.
                    if (!dir.exists() && !dir.mkdirs()) {
                        // кэширование невозможно.
                        ImageCacheTask cacheTask = new ImageCacheTask(job, (byte) 2);
                        ((Handler) ((HandlerHolder) loader.handlerHolder).handler).post(cacheTask);
                        return;
                    }
                    final File directory = dir;

                    // загружаем список изображений из книги
                    final ComicArchive finalState;

                    try {
                        // Only ZipException is caught here; it posts stage 3, which the default
                        // branch handles.
                        finalState = new FileSource(new File(((ImageConverterSettings) job.settings).filepath()))
                                .createDocument().archive();
                    } catch (ZipException e) {
                        // ошибка загрузки файла
                        ImageCacheTask cacheTask = new ImageCacheTask(job, (byte) 3);
                        ((Handler) ((HandlerHolder) loader.handlerHolder).handler).post(cacheTask);
                        return;
                    }

                    int total = finalState.pages.size();

                    // Zero progress is reported before any page is touched.
                    job.reportProgress(0, total);

                    // The loop stops early if the job is cancelled or the context is collected;
                    // the final progress report and the OpenBookTask post below still happen in
                    // both cases.
                    for (int i = 0; i < total && !job.cancelled && handler.get() != null; i++) {

                        final int position = i;
                        // The finally block reports progress for every page, whether it was saved
                        // or skipped, passing the zero-based index; e.g. 4 of 10 after the fifth
                        // page.
                        try {
                            String name = finalState.pages.get(position);

                            // Pages are decoded at the current screen size.
                            int reqWidth = UiUtils.getScreenWidth();
                            int reqHeight = UiUtils.getScreenHeight();

                            Bitmap.Config config = Bitmap.Config.ARGB_8888; // хорошее качество, большая память

                            LruCache cache = finalState.cache;
                            // Raw page bytes are looked up by entry name in the archive's LRU
                            // cache before the archive is read again.
                            byte[] bytes = (byte[]) cache.get(name);
                            Bitmap bitmap = null;
                            if (bytes == null) {
                                try {
                                    bytes = finalState.readEntryBytes(name);
                                    cache.put(name, bytes);
                                } catch (Exception exception) {
                                    // A read failure leaves bytes null, so this page is skipped.
                                    bytes = null;
                                } catch (OutOfMemoryError exception) {
                                    // при нехватке памяти очищаем кэш
                                    cache.evictAll();
                                    // Nulling the bytes after the eviction skips this page rather
                                    // than retrying it.
                                    bytes = null;
                                }
                            }
                            if (bytes != null) {
                                bitmap = finalState.decode(bytes, reqWidth, reqHeight, config);
                            }

                            // A failed or recycled decode skips the page; the finally block still
                            // reports progress.
                            if (bitmap == null || bitmap.isRecycled()) {
                                // продолжаем кэшировать остальное
                                continue;
                            }

                            Bitmap.CompressFormat format = ((ImageConverterSettings) job.settings).format();
                            int quality = ((ImageConverterSettings) job.settings).quality();

                            // расширение файла зависит от формата сжатия
                            String suffix = (format == Bitmap.CompressFormat.JPEG) ? ".jpg" : ".png";
                            // Files are named by zero-based page index; e.g. the fourth page saved
                            // as JPEG becomes 3.jpg.
                            String child = String.valueOf(position) + suffix;
                            File f1 = new File(directory, child);

                            // An existing file is left untouched, so a rerun keeps pages that are
                            // already cached and writes only the missing ones.
                            if (f1.exists()) {
                                // продолжаем кэшировать остальное
                                continue;
                            }
                            // try-with-resource
                            try (FileOutputStream fileOutputStream = new FileOutputStream(f1)) {
                                // try-with-resources closes the stream even if compress throws,
                                // and the IOException catch then skips the page.
                                bitmap.compress(format, quality, fileOutputStream);
                            }
                        } catch (IOException exception) {
                            // продолжаем кэшировать остальное
                        } catch (OutOfMemoryError | ImageDecodeException exception) {
                            // продолжаем кэшировать остальное
                        } finally {
                            // зоной достижения считается загрузка изображения - без его сохр.
                            job.reportProgress(position, total);
                        }

                    }

                    // The final report passes 100 in place of a page index, even when the loop
                    // stopped early.
                    job.reportProgress(100, total);

                    // Opening the book is posted to the handler, so it runs on the handler's
                    // thread and not on this one.
                    OpenBookTask openBookTask = new OpenBookTask(job, directory, (byte) 15);
                    ((Handler) ((HandlerHolder) loader.handlerHolder).handler).post(openBookTask);
                }
                // A non-null check above already passed, so this return ends the successful or
                // cancelled caching path.
                return;
            }
            case 1: {
                // With no listener attached, the error is not shown to anyone.
                if (job.listener != null) {
                    job.listener.showMessage(R.string.error_message);
                    job.listener.dismiss();
                }
                return;
            }
            case 2: {
                if (job.listener != null) {
                    job.listener.showMessage(R.string.error_message);
                    job.listener.dismiss();
                }
                return;
            }
            // Handles stage 3, posted when the archive fails to load, and any other stage value.
            default: {
                if (job.listener != null) {
                    job.listener.showMessage(R.string.error_message);
                    job.listener.dismiss();
                }
                return;
            }
        }
    }

}
