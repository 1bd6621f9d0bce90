package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * State of one ShareFileTask: the file to share, the activity (held weakly) and the listener that
 * gets the result; a newer task clears the listener of the older one.
 */
public final class PanelBinding {
    public final BookLoader executors;
    public ShareListener listener;
    public String filePath;
    public WeakReference<Context> contextRef;

    public PanelBinding(BookLoader executors, ShareListener listener) {
        this.executors = executors;
        this.listener = listener;
    }
}
