/*
 * Runs one of two start-up steps for a g30 host, picked by the kind byte given at construction.
 * Kind 0 calls c on the cu0 in X.g, passes the host to j74.g, and gives the "registryState" bundle
 * from the host's saved state to X.H. Any other kind stores the activity from z.p in T.f and calls
 * a with it on every ll0 in T.g.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class StateDispatcher {

    public final g30 host;

    public final byte kind;

    public StateDispatcher(g30 host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    public final void dispatch() {
        byte b = this.kind;
        g30 host = this.host;
        switch (b) {
            case 0:
                // Attach and restore the saved-state registry
                ((cu0) host.X.g).c();
                j74.g(host);
                Bundle savedState = host.g;
                // With no saved state, null is passed to H.
                Bundle extras = savedState != null ? savedState.getBundle("registryState") : null;
                host.X.H(extras);
                return;
            default:
                // Hand the host context to every waiting listener
                nn contextHelper = host.T;
                BaseActivity contextAwareHelper = host.z.p;
                contextHelper.f = contextAwareHelper;
                Iterator<ll0> it = ((CopyOnWriteArraySet<ll0>) contextHelper.g).iterator();
                while (it.hasNext()) {
                    it.next().a(contextAwareHelper);
                }
                return;
        }
    }
}
