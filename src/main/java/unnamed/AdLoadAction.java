/*
 * Connects an ad owner's adapter to an Android context, choosing a synchronous or an asynchronous
 * attach by the mode byte. The constructor stores owner, listener and mode. getSettings returns
 * the listener. connect enables the owner's adapter holder, then hands its service a ContextHolder
 * wrapping the context. Any failure from that attach reaches the caller as a ConnectorException
 * carrying the original cause.
 */
package unnamed;

import android.content.Context;

final public class AdLoadAction implements Connector {
    public final byte mode;
    public final AdOwner owner;
    public final SequenceOrder listener;

    public AdLoadAction(AdActionFactory factory, AdOwner owner, SequenceOrder listener, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final SequenceOrder getSettings() {
        // Every mode falls to the default branch, so the listener is returned whatever the mode
        // is.
        switch (this.mode) {
            default:
                return this.listener;
        }
    }

    @Override
    public final void connect(boolean enabled, Context context, ConnectCallback callback) throws ConnectorException {
        switch (this.mode) {
            // Mode 0 attaches synchronously; any other value, e.g. 1, takes the default branch and
            // calls attachAsync instead.
            case 0:
                try {
                    AdapterHolder adapterHolder = (AdapterHolder) this.owner.adapterHolder;
                    // setEnabled runs before attach, so its effect is already in place even if
                    // attach then throws.
                    adapterHolder.setEnabled(enabled);
                    try {
                        adapterHolder.service.attach(new ContextHolder(context));
                        return;
                    } catch (Throwable e) {
                        // Any Throwable from attach, checked or not, is wrapped here so the single
                        // catch below can handle it.
                        throw new WrappedException(e);
                    }
                } catch (WrappedException e) {
                    // Unwrapping with getCause makes the ConnectorException carry the attach
                    // failure itself, not the wrapper.
                    throw new ConnectorException(e.getCause());
                }
            default:
                try {
                    AdapterHolder adapterHolder = (AdapterHolder) this.owner.adapterHolder;
                    adapterHolder.setEnabled(enabled);
                    try {
                        adapterHolder.service.attachAsync(new ContextHolder(context));
                        return;
                    } catch (Throwable e) {
                        throw new WrappedException(e);
                    }
                } catch (WrappedException e) {
                    throw new ConnectorException(e.getCause());
                }
        }
    }
}
