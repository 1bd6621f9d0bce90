package ru.quavilio.comic_book_magazine_reader_cbr_cbz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs MainActivity under Robolectric as Android would (create, start, resume),
 * optionally with a file to open as a VIEW intent, lets the main looper run, prints the screen shown and saves
 * a PNG of the window to target/start.png. Arguments (system properties): start.file, start.grant=true.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static final String[] SCREENS = {"None", "Main", "Reader", "Settings", "Filters", "Bookmark list", "Permission",
            "Onboarding", "Premium", "Profile", "Image converter", "Book detail", "Search history", "Support project",
            "Collection detail", "Cover cropper", "New added books"};

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(StartApp.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** What a device has and Robolectric leaves unset: the user's external storage volume. */
    public static void addExternalStorage() {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(android.os.Environment.getExternalStorageDirectory().getPath());
    }

    /** All-files access, granted as Android grants it: the app-op of the package set to allowed. */
    public static void grantAllFilesAccess() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ((android.app.AppOpsManager) context.getSystemService(android.content.Context.APP_OPS_SERVICE)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(),
                context.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
    }

    @Test
    public void start() throws Exception {
        addExternalStorage();
        if (Boolean.getBoolean("start.grant")) grantAllFilesAccess();
        String file = System.getProperty("start.file", "");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (!file.isEmpty()) intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(file).getAbsoluteFile()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        int mode = activity.currentView;
        System.out.println("screen: " + mode + " " + (mode >= 1 && mode <= SCREENS.length ? SCREENS[mode - 1] : "?"));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window: " + png.getAbsolutePath());
    }
}
