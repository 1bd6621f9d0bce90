/*
 * Carries out an image export from a ShareTask in steps. The mode-0 step copies every page file
 * from the book directory into a folder under external storage, then posts a follow-up
 * ShareRunnable, carrying the result mode, to the loader's handler. That follow-up shows a toast
 * through the task's callback. With no callback attached, it sets errorPending or donePending on
 * the ShareTask instead. exportPath is written by the copy step and read by the success step, so
 * both rely on sharing one ShareTask.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.PageImage;

/**
 * Runs one step of an image export, chosen by mode. Mode 0 copies the pages. Modes 1 and 2 report
 * a failure to create the export folder, the book folder or a page. Any other mode reports success. Result
 * steps are always posted through the loader's handler.
 */
public final class ShareRunnable implements Runnable {
    /**
     * Values used: 0 copies; 1 means the root folder failed; 2 means the book folder or a page
     * failed; the copy step posts 3 for success.
     */
    public final byte mode;
    public final ShareTask task;

    public ShareRunnable(ShareTask shareTask, byte b) {
        this.mode = b;
        this.task = shareTask;
    }

    @Override
    public final void run() {
        try {
            ShareTask shareTask = this.task;
            switch (this.mode) {
                case 0:
                    WeakReference weakReference = (WeakReference) shareTask.activityRef;
                    BookLoader bookLoader = (BookLoader) shareTask.loader;
                    File exportRoot = new File(Environment.getExternalStorageDirectory(), "Comic Reader Images");
                    if (exportRoot.exists() || exportRoot.mkdirs()) {
                        // Named after the last path element of the book directory. For example,
                        // "/sdcard/Books/Issue1" becomes "<external>/Comic Reader Images/Issue1".
                        File file = new File(exportRoot, new File((String) shareTask.directory).getName());
                        // Stored before the folder is created so the success step can show it in
                        // its message.
                        shareTask.exportPath = file.getAbsolutePath();
                        if (file.exists() || file.mkdirs()) {
                            boolean pageFailed = false;
                            for (PageImage pageImage : (ArrayList<PageImage>) shareTask.pages) {
                                String sourcePath = ((String) shareTask.directory) + File.separator + pageImage.getFilename();
                                StringBuilder sb = new StringBuilder();
                                sb.append(file.getAbsolutePath());
                                sb.append(File.separator);
                                sb.append(pageImage.getFilename());
                                String targetPath = sb.toString();
                                // When the activity reference has been cleared, the page is
                                // skipped without setting pageFailed.
                                if (weakReference.get() != null) {
                                    Context context = (Context) weakReference.get();
                                    // Opening the output stream already creates or truncates the
                                    // target file, so the existence check that follows normally
                                    // passes.
                                    try (FileInputStream input = new FileInputStream(sourcePath);
                                         FileOutputStream output = new FileOutputStream(targetPath)) {
                                        File targetFile = new File(targetPath);
                                        if (targetFile.exists() || targetFile.createNewFile()) {
                                            // Copies in 1 KB chunks until read returns -1 at end
                                            // of file, writing only the bytes actually read.
                                            byte[] buffer = new byte[1024];
                                            while (true) {
                                                int read = input.read(buffer);
                                                if (read == -1) {
                                                    break;
                                                }
                                                output.write(buffer, 0, read);
                                            }
                                            // Asks the media scanner to index the new file so
                                            // other apps can see it. No completion callback is
                                            // used.
                                            MediaScannerConnection.scanFile(context,
                                                    new String[]{targetFile.getAbsolutePath()}, null, null);
                                        }
                                    } catch (IOException e) {
                                        // a page that cannot be copied is skipped, and the export
                                        // is reported as failed
                                        pageFailed = true;
                                    }
                                }
                            }
                            // Posted after every page has been tried. Success is reported only
                            // if no page failed to copy.
                            ShareRunnable imageExportTask = new ShareRunnable(shareTask, (byte) (pageFailed ? 2 : 3));
                            ((Handler) ((HandlerHolder) bookLoader.handlerHolder).handler).post(imageExportTask);
                            return;
                        }
                        // The book folder could not be created, which is reported like a page
                        // failure.
                        ShareRunnable imageExportTask2 = new ShareRunnable(shareTask, (byte) 2);
                        ((Handler) ((HandlerHolder) bookLoader.handlerHolder).handler).post(imageExportTask2);
                        return;
                    }
                    // The export root could not be created, so no page was attempted.
                    ShareRunnable imageExportTask3 = new ShareRunnable(shareTask, (byte) 1);
                    ((Handler) ((HandlerHolder) bookLoader.handlerHolder).handler).post(imageExportTask3);
                    return;
                // Modes 1 and 2 behave the same: a long download_error toast, or errorPending set
                // when no listener is attached.
                case 1:
                    OnboardingListener exportListener = (OnboardingListener) shareTask.callback;
                    if (exportListener == null) {
                        shareTask.errorPending = true;
                        return;
                    } else {
                        UiUtils.showToast(exportListener.activity, R.string.download_error, 1);
                        return;
                    }
                case 2:
                    OnboardingListener exportListener2 = (OnboardingListener) shareTask.callback;
                    if (exportListener2 == null) {
                        shareTask.errorPending = true;
                        return;
                    } else {
                        UiUtils.showToast(exportListener2.activity, R.string.download_error, 1);
                        return;
                    }
                // Success message built from exported_images with exportPath as its argument,
                // shown through the application context. donePending is set instead when no
                // listener exists.
                default:
                    OnboardingListener exportListener3 = (OnboardingListener) shareTask.callback;
                    if (exportListener3 == null) {
                        shareTask.donePending = true;
                        return;
                    } else {
                        Context context2 = exportListener3.activity;
                        Object[] objArr = {(String) shareTask.exportPath};
                        Toast.makeText(context2.getApplicationContext(), context2.getString(R.string.exported_images, objArr), 1).show();
                        return;
                    }
            }
        } catch (Throwable th) {
            // Checked exceptions from the file operations leave run unchanged, even though
            // Runnable declares none.
            throw rethrow(th);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site. The method always throws and never
     * returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
