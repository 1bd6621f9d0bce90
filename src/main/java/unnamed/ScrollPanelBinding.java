package unnamed;

/**
 * Holder of view bindings: the message panel (kind 6, InfoPanel) and the reader's page
 * panel (kind 10, seek bar and page label) share root, control and label; the display-type choice
 * dialog and the bookmarks empty layout have their own fields.
 */
public final class ScrollPanelBinding {
    public Object root;
    public Object control;
    public Object label;
    public Object gridToggle;
    public Object listToggle;
    public Object yesButton;
    public Object noButton;
    public Object message;
    public Object emptyView;

    public ScrollPanelBinding(Object emptyView) {
        this.emptyView = emptyView;
    }

    public ScrollPanelBinding(Object root, Object control, Object label, byte kind) {
        this.root = root;
        this.control = control;
        this.label = label;
    }

    public ScrollPanelBinding(Object root, Object gridToggle, Object listToggle, Object yesButton, Object noButton, Object message) {
        this.root = root;
        this.gridToggle = gridToggle;
        this.listToggle = listToggle;
        this.yesButton = yesButton;
        this.noButton = noButton;
        this.message = message;
    }
}
