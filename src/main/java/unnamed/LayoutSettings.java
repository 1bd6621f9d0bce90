package unnamed;

/** What a page is fitted to: the view's width, its height, or both. */
public enum LayoutSettings {
    WIDTH, HEIGHT, BOTH
}
