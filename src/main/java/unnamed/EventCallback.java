package unnamed;

/**
 * Receives a result.
 */
public interface EventCallback {
    void onResult(String key, int value, String text, boolean flag);
}
