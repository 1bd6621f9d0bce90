package unnamed;

import android.graphics.Bitmap;

import java.io.File;

/** Decodes the converted page at position for the grid, at a third of the screen. */
public final class BitmapLoadTask {
    public final ImageHolder holder;
    public final int position;

    public BitmapLoadTask(ImageHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public final Bitmap invoke() {
        PageImageAdapter adapter = holder.adapter;
        String path = adapter.directory + File.separator + adapter.items.get(position).getFilename();
        return BitmapDecoder.decodeSampled(path, UiUtils.getScreenWidth() / 3, UiUtils.getScreenHeight() / 3, true);
    }
}
