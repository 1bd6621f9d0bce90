/*
 * Wraps another throwable, or carries no cause when built without one.
 */
package unnamed;

public class WrapperException extends ChainedException {
    public WrapperException() {
    }

    public WrapperException(Throwable throwable) {
        super(throwable);
    }
}
