package ru.quavilio.comic_book_magazine_reader_cbr_cbz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.util.concurrent.ThreadPoolExecutor;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** Starts the app as Android does (tests and the start command share it) and waits for its work to settle. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The device state Robolectric leaves unset; with grant, all-files access as the user grants it. */
    public static void device(boolean grant) {
        addExternalStorage();
        if (grant) grantAllFilesAccess();
    }

    /** What a device has and Robolectric leaves unset: the user's external storage volume, listed by StorageManager. */
    static void addExternalStorage() {
        java.io.File dir = android.os.Environment.getExternalStorageDirectory();
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(dir.getPath());
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.os.storage.StorageManager.class)).addStorageVolume(
                new org.robolectric.shadows.StorageVolumeBuilder("emulated;0", dir, "Internal shared storage",
                        android.os.Process.myUserHandle(), android.os.Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
    }

    /** All-files access, granted as Android grants it: the app-op of the package set to allowed. */
    static void grantAllFilesAccess() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ((android.app.AppOpsManager) context.getSystemService(android.content.Context.APP_OPS_SERVICE)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(),
                context.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
    }

    public static ActivityController<MainActivity> start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** Runs the main looper until the app's executor and the coroutines it started have nothing left to do. */
    public static void idle() {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) App.bookLoader.executorHolder.executor;
        for (int quiet = 0, i = 0; quiet < 3 && i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = executor.getActiveCount() > 0 || !executor.getQueue().isEmpty();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
