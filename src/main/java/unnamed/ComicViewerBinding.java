/*
 * Keeps the reader screen's ten views in one holder that the constructor fills once. Every field
 * is typed Object, so code that reads a field must cast it to its real view or binding type, and a
 * wrong cast shows up only at run time.
 */
package unnamed;

/** Views of R.layout.comic_viewer; navigation and scrollPanel are the bindings of its two bars. */
public final class ComicViewerBinding {
    public final Object root;
    public final Object controlsLayout;
    public final Object comicView;
    public final Object bookmarkIcon;
    public final Object scrollPanel;
    public final Object pager;
    public final Object linearProgress;
    public final Object circularProgress;
    public final Object navigation;
    public final Object errorText;

    /**
     * Arguments are stored in the order listed, and because all ten share the type Object, the
     * compiler cannot catch two arguments passed in swapped order.
     */
    public ComicViewerBinding(Object root, Object controlsLayout, Object comicView, Object bookmarkIcon, Object scrollPanel,
            Object pager, Object linearProgress, Object circularProgress, Object navigation, Object errorText) {
        this.root = root;
        this.controlsLayout = controlsLayout;
        this.comicView = comicView;
        this.bookmarkIcon = bookmarkIcon;
        this.scrollPanel = scrollPanel;
        this.pager = pager;
        this.linearProgress = linearProgress;
        this.circularProgress = circularProgress;
        this.navigation = navigation;
        this.errorText = errorText;
    }
}
