/*
 * Holds one fixed reference to an ItemListAdapter, set at construction.
 */
package unnamed;

public final class AdapterRef {
    public final ItemListAdapter adapter;

    public AdapterRef(ItemListAdapter itemListAdapter) {
        this.adapter = itemListAdapter;
    }
}
