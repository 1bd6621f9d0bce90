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

    /**
     * A fresh process on a device: the app's singletons and night mode gone (Robolectric keeps statics between
     * tests), an empty storage volume at one path (the app reads the storage root once per process), and
     * all-files access granted or not, as the user left it.
     */
    public static void device(boolean grant) {
        for (String name : new String[] {"unnamed.AppSettings", "unnamed.BookmarkStore", "unnamed.ActionController",
                "unnamed.SessionFlags"}) {
            try {
                java.lang.reflect.Field field = Class.forName(name).getDeclaredField("instance");
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException ignored) {
                // a class without a cached instance
            }
        }
        try {
            // the activities of earlier tests, which a night-mode change would recreate too
            java.lang.reflect.Field delegates = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((java.util.Collection<?>) delegates.get(null)).clear();
            // FileProvider keeps its roots statically; Robolectric gives each test a new data folder.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        unnamed.BookRepository.refresh(new java.util.ArrayList<>());
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        java.io.File storage = new java.io.File(System.getProperty("java.io.tmpdir"), "storage-" + ProcessHandle.current().pid());
        try {
            if (storage.exists()) {
                try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(storage.toPath())) {
                    files.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(java.io.File::delete);
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        storage.mkdirs();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        addExternalStorage();
        setAllFilesAccess(grant);
    }

    /** What a device has and Robolectric leaves unset: the user's external storage volume, listed by StorageManager. */
    static void addExternalStorage() {
        java.io.File dir = android.os.Environment.getExternalStorageDirectory();
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(dir.getPath());
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.os.storage.StorageManager.class)).addStorageVolume(
                new org.robolectric.shadows.StorageVolumeBuilder("emulated;0", dir, "Internal shared storage",
                        android.os.Process.myUserHandle(), android.os.Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
    }

    /** All-files access as Android keeps it: the app-op of the package, allowed or not. */
    static void setAllFilesAccess(boolean granted) {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ((android.app.AppOpsManager) context.getSystemService(android.content.Context.APP_OPS_SERVICE)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(),
                context.getPackageName(), granted ? android.app.AppOpsManager.MODE_ALLOWED : android.app.AppOpsManager.MODE_IGNORED);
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
