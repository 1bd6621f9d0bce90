package unnamed;

/** Told when ComicView can't open its document. */
public interface OpenErrorCallback {
    void onOpenError(Throwable throwable);
}
