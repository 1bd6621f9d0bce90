package unnamed;

/** Payload: the search panel opened, so the page's list changes without item animations. */
public final class SearchShownState {
    public static final SearchShownState INSTANCE = new SearchShownState();
}
