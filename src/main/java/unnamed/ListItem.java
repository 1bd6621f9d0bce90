package unnamed;

/**
 * An item of the collections list. A plain ListItem is the "new collection" tile at the top; each
 * collection is a ListSection.
 */
public class ListItem {
}
