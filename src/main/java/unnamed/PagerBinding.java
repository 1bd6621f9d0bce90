package unnamed;

/**
 * Holder of view bindings: the collection editor's action row (create, cancel) and the
 * empty layout of the main list (root).
 */
public final class PagerBinding {
    public Object root;
    public Object createItem;
    public Object cancelItem;

    public PagerBinding(Object root, Object createItem, Object cancelItem) {
        this.root = root;
        this.createItem = createItem;
        this.cancelItem = cancelItem;
    }
}
