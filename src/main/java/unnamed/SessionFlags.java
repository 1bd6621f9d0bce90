package unnamed;

/**
 * Flags that live for one process run: freshStart until the first visit of the main screen,
 * dialogShown once an automatic review prompt was shown, resumeFlag once a book was closed.
 */
public final class SessionFlags {
    private static SessionFlags instance;

    public boolean freshStart = true;
    public boolean dialogShown;
    public boolean resumeFlag;

    public static synchronized SessionFlags getInstance() {
        if (instance == null) {
            instance = new SessionFlags();
        }
        return instance;
    }
}
