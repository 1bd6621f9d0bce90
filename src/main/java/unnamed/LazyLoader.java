/*
 * Creates a PendingOverlay on the first ensureLoaded call, stores it before requesting the
 * client's task, then attaches success and failure listeners; later calls do nothing.
 */
package unnamed;

public final class LazyLoader {
    public final ClientOwner client;
    public Overlay store;

    public LazyLoader(ClientOwner client) {
        super();
        this.client = client;
    }

    public final void ensureLoaded() {
        if (this.store == null) {
            PendingOverlay pending = new PendingOverlay();
            this.store = pending;
            this.client.requestTask().addListeners(new LoadingBinding(pending, ((byte) 25)), new OverlayFailureHandler(pending));
        }
    }
}
