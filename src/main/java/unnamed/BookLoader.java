package unnamed;

/**
 * The app's executors (App.bookLoader): work runs on executorHolder, results are posted to the
 * main thread through handlerHolder.
 */
public final class BookLoader {
    public final ExecutorHolder executorHolder = new ExecutorHolder();
    public final HandlerHolder handlerHolder = new HandlerHolder();
}
