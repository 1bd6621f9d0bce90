package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

/** The reader's state that outlives a configuration change; ComicViewer resets it for each new book. */
public final class ComicViewModel extends ViewModel {
    /** The horizontal reader's page states of the open book (PageAdapter.stateCache). */
    public ViewState state = new ViewState();
    /** ComicViewer empties it with state for each new book; no code that fills it survives. */
    public final HashMap<Integer, DocState> cache = new HashMap<>();
    /** ComicView's zoom and offsets, saved with the activity's state. */
    public DocState savedPosition;
}
