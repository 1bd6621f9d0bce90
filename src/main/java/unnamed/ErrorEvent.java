package unnamed;

/** A failure to log: what went wrong and, if known, the throwable behind it. */
public final class ErrorEvent extends Exception {
    public ErrorEvent(String message, Throwable cause) {
        super(message, cause);
    }
}
