/*
 * Pairs a listener dispatcher with the executor it runs on, plus two atomic slots for the current
 * listener and result.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackHolder {
    public final ViewControllerListener dispatcher;

    public final Executor executor;

    /**
     * Raw AtomicReference slots, so any object fits.
     */
    public final AtomicReference listenerRef = new AtomicReference();
    public final AtomicReference resultRef = new AtomicReference();

    public CallbackHolder(ViewControllerListener dispatcher, Executor executor) {
        this.dispatcher = dispatcher;
        this.executor = executor;
    }

}
