package unnamed;

/**
 * One background job's way back: the app executors it runs on, and the callback that gets its
 * result on the main thread. Callers set callback to null when the result is no longer wanted.
 */
public final class ServiceSettings {
    public final BookLoader loader;
    public Object callback;

    public ServiceSettings(BookLoader loader, Object callback) {
        this.loader = loader;
        this.callback = callback;
    }
}
