/*
 * Callback for BaseComponent results, plus a separate finished notification.
 */
package unnamed;

public interface ComponentResultListener {
    void handleResult(BaseComponent baseComponent);

    void onFinished();
}
