package unnamed;

/** Kind 1: shows the collection panel again, for the collection it was last shown for. */
public final class PanelAction implements Runnable {
    public final CollectionPanel panel;
    public final byte kind;

    public PanelAction(CollectionPanel panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        panel.show(panel.collectionId);
    }
}
