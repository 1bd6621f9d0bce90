package unnamed;

import java.util.List;

/** A collection as sorted and shown: its id, name, creation date and books (BookCollection.Item). */
public final class CollectionSnapshot {
    public final int id;
    public final String name;
    public final long creationDate;
    public final List books;

    public CollectionSnapshot(int id, String name, long creationDate, List books) {
        this.id = id;
        this.name = name;
        this.creationDate = creationDate;
        this.books = books;
    }
}
