package unnamed;

/** Payload: the search panel closed, so the page's list animates its changes again. */
public final class SearchHiddenState {
    public static final SearchHiddenState INSTANCE = new SearchHiddenState();
}
