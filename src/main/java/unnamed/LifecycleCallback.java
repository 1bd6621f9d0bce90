package unnamed;

/** Told when ComicView has opened and laid out its document. */
public interface LifecycleCallback {
    void onLoadComplete(int pageCount);
}
