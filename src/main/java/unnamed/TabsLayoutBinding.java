/*
 * Holds the nine views of the main tabs panel as untyped references fixed at construction. Callers
 * must cast each one to its real view type before using it.
 */
package unnamed;

/** Views of the main tabs panel. */
public final class TabsLayoutBinding {
    public final Object root;
    public final Object swipeRefresh;
    public final Object viewPager;
    public final Object tabs;
    public final Object phoneSidebar;
    public final Object sideTabsContainer;
    public final Object tabletSidebar;
    public final Object menuButtons;
    public final Object emptyPanel;

    /**
     * Arguments are stored in the order given with no checks, so a null passed in stays null in
     * its field.
     */
    public TabsLayoutBinding(Object root, Object swipeRefresh, Object viewPager, Object tabs, Object phoneSidebar,
            Object sideTabsContainer, Object tabletSidebar, Object menuButtons, Object emptyPanel) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.viewPager = viewPager;
        this.tabs = tabs;
        this.phoneSidebar = phoneSidebar;
        this.sideTabsContainer = sideTabsContainer;
        this.tabletSidebar = tabletSidebar;
        this.menuButtons = menuButtons;
        this.emptyPanel = emptyPanel;
    }
}
