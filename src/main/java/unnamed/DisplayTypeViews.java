package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a drawable resource off the main thread and hands the bitmap to the callback on the
 * main thread (the premium and support screen pictures).
 */
public final class DisplayTypeViews {
    public final Resources resources;
    public final BookLoader loader;
    public final ValueConsumer callback;

    public DisplayTypeViews(Resources resources, BookLoader loader, ValueConsumer callback) {
        this.resources = resources;
        this.loader = loader;
        this.callback = callback;
    }

    public final void loadImage(int resId) {
        loader.executorHolder.executor.execute(() -> {
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
            loader.handlerHolder.handler.post(() -> callback.accept(bitmap));
        });
    }
}
