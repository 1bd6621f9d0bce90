/*
 * When the custom background file exists, decodes it at the requested size on the calling thread.
 * It then posts the result to the loader's handler inside an OpenBookTask.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import java.io.File;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;

public final class ThumbnailLoader implements Runnable {
  public final ServiceSettings target;
  public final int width;
  public final int height;

  public ThumbnailLoader(ServiceSettings target, int width, int height) {
    this.target = target;
    this.width = width;
    this.height = height;
  }

  @Override
  public final void run() {
    File file = StringUtils.getCustomBackgroundFile(App.getInstance().getApplicationContext());
    // Stays null when the file is missing, and the task is posted either way, so the receiver gets
    // null for no background.
    Bitmap bitmap = null;
    if (file.exists()) {
      String path = file.getAbsolutePath();
      path.getClass();
      int width = this.width;
      int height = this.height;
      // Width and height bound the sampled decode, and false is passed through unchanged.
      bitmap = BitmapDecoder.decodeSampled(path, width, height, false);
    }

    ServiceSettings target = this.target;
    BookLoader loader = target.loader;
    OpenBookTask task = new OpenBookTask(target, bitmap, (byte)20);

    Handler handler = loader.handlerHolder.handler;
    handler.post(task);
  }
}
