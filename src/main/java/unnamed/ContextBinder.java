/*
 * Builds a new NetworkClient on each obtain call from the default client settings and the Context
 * of the stored provider, which is cast to HttpProvider to reach getContext.
 */
package unnamed;

import android.content.Context;

public final class ContextBinder implements InstanceSource {

    public final ContextProvider provider;

    public ContextBinder(HttpProvider provider) {
        this.provider = provider;
    }

    @Override
    public final NetworkClient obtain() {
        ClientConfig clientOptions = ClientDefaults.DEFAULT;
        Checks.notNull(clientOptions);
        Context context = ((HttpProvider) provider).getContext();
        return new NetworkClient(clientOptions, context, (byte) 6);
    }
}
