package unnamed;

import android.content.Context;

import ru.quavilio.comicviewer.ComicView;

/** What ComicView is asked to open and whom it reports to; load() starts it. */
public final class ComicLoadRequest {
    public final ComicView view;
    public final FileSource source;
    public int initialPage;
    public LifecycleCallback loadListener;
    public PageCallback pageListener;
    public ScrollCallback renderListener;
    public NavigationCallback tapListener;
    /** Whether touches scroll and zoom. */
    public boolean enabled;
    public Context context;
    /** Gap between pages, in dp. */
    public int spacing;

    public ComicLoadRequest(ComicView view, FileSource source) {
        this.view = view;
        this.source = source;
    }

    public void load() {
        view.load(this);
    }
}
