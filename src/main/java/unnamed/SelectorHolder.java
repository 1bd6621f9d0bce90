/*
 * Holds the premium screen's seven pro-feature views, one per feature, typed as Object so that
 * callers cast each to its view class.
 */
package unnamed;

/** Views of the premium screen's pro-feature list. */
public final class SelectorHolder {
    public final Object bookmarksItem;
    public final Object contentsItem;
    public final Object modeItem;
    public final Object rotateItem;
    public final Object brightnessItem;
    public final Object shareItem;
    public final Object settingsItem;

    /**
     * The arguments are positional and all of type Object, so swapping two compiles but binds the
     * wrong feature.
     */
    public SelectorHolder(Object bookmarksItem, Object contentsItem, Object modeItem, Object rotateItem,
            Object brightnessItem, Object shareItem, Object settingsItem) {
        this.bookmarksItem = bookmarksItem;
        this.contentsItem = contentsItem;
        this.modeItem = modeItem;
        this.rotateItem = rotateItem;
        this.brightnessItem = brightnessItem;
        this.shareItem = shareItem;
        this.settingsItem = settingsItem;
    }
}
