/*
 * Declares a connector that connects using a flag, a context and a callback, and that reports its
 * settings.
 */
package unnamed;

import android.content.Context;

public interface Connector {
    void connect(boolean enabled, Context context, ConnectionCallback callback) throws ConnectorException;
    SequenceOrder getSettings();
}
