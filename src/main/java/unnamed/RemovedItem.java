/*
 * Wraps an ErrorInfo and renders it as Removed[error] in toString.
 */
package unnamed;

public final class RemovedItem {
    public final ErrorInfo error;

    public RemovedItem(ErrorInfo errorInfo) {
        this.error = errorInfo;
    }
    @Override
    public final String toString() {
        return "Removed[" + error + "]";
    }
}
