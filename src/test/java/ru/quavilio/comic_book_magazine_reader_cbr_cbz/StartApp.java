package ru.quavilio.comic_book_magazine_reader_cbr_cbz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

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

    @Test
    public void start() throws Exception {
        AppTestSupport.device(Boolean.getBoolean("start.grant"));
        String file = System.getProperty("start.file", "");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (!file.isEmpty()) intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(file).getAbsoluteFile()));
        MainActivity activity = AppTestSupport.start(intent).get();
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
