package unnamed;

/**
 * Holder of view bindings. Kind 4 is a library page's header: root (ConstraintLayout),
 * child1 the clickable row (LinearLayout), child2 its icon, child3 its title.
 */
public final class ScrollableListBinding {
    public final Object root;
    public final Object child1;
    public final Object child2;
    public final Object child3;

    public ScrollableListBinding(Object root, Object child1, Object child2, Object child3, byte kind) {
        this.root = root;
        this.child1 = child1;
        this.child2 = child2;
        this.child3 = child3;
    }
}
