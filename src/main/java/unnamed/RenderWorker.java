/*
 * A HandlerThread named "ComicView" whose messages decode pages away from the UI thread and post
 * each result back to the view. The volatile session field is read once per message into a local,
 * so a session replaced mid-render does not change which session the result is reported with.
 * Every result, including a null bitmap, is posted with the page number and that session.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import ru.quavilio.comic.archive.ZipException;
import ru.quavilio.comicviewer.ComicView;

/** ComicView's decoding thread: a message with what 1 renders page arg1 of the session. */
public final class RenderWorker extends HandlerThread implements Handler.Callback {
    public final ComicView view;
    public volatile RenderSession session;

    public RenderWorker(ComicView view) {
        super("ComicView");
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message message) {
        RenderSession session = this.session;
        int page = message.arg1;
        // With no session the message is consumed and nothing is posted.
        if (session == null) {
            return true;
        }
        Bitmap bitmap;
        try {
            // Decoding holds the session's monitor, so other code that synchronizes on the same
            // session waits until this page is done.
            synchronized (session) {
                bitmap = session.render(page);
            }
        } catch (ZipException | OutOfMemoryError e) {
            // a page that can't be read stays blank
            bitmap = null;
        }
        Bitmap rendered = bitmap;
        // Runs onPageRendered on the UI thread; rendered may be null.
        view.post(() -> view.onPageRendered(session, page, rendered));
        // True on every path, so each message counts as handled here.
        return true;
    }
}
