package unnamed;

import java.util.List;

/** A collection in the collections list; items are its books (BookCollection.Item). */
public final class ListSection extends ListItem {
    public final CollectionSnapshot collection;
    public final List items;

    public ListSection(CollectionSnapshot collection) {
        this.collection = collection;
        this.items = collection.books;
    }
}
