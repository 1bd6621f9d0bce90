package unnamed;

/** The render listener of a ComicLoadRequest; ComicView calls nothing on it. */
public interface ScrollCallback {
}
