package unnamed;

import java.util.List;

/** Payload: a collection's books changed (read, new cover), so its row draws its covers again. */
public final class FilteredSection {
    public final List items;

    public FilteredSection(List items) {
        this.items = items;
    }
}
