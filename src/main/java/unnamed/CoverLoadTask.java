package unnamed;

import android.graphics.Bitmap;

import java.io.File;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;

/**
 * Decodes a book's saved cover at the given size on the executor, then (kind 1, on the main thread)
 * hands it to the loader's CoverCallback while it still has one.
 */
public final class CoverLoadTask implements Runnable {
    public final ServiceSettings loader;
    public final String sha1;
    public final int width;
    public final int height;
    public Bitmap bitmap;
    public boolean loaded;

    public CoverLoadTask(ServiceSettings loader, String sha1, int width, int height) {
        this.loader = loader;
        this.sha1 = sha1;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        if (!loaded) {
            File file = BookFiles.getCoverFile(App.getInstance(), sha1);
            if (file.exists()) {
                bitmap = BitmapDecoder.decodeSampled(file.getAbsolutePath(), width, height, false);
            }
            loaded = true;
            loader.loader.handlerHolder.handler.post(this);
            return;
        }
        CoverCallback callback = (CoverCallback) loader.callback;
        if (callback != null) {
            callback.onCover(bitmap);
        }
    }
}
