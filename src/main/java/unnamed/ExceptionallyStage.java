/*
 * Completes the stage from a failure by passing the throwable to the FallbackFunction and storing
 * its return value.
 */
package unnamed;

public final class ExceptionallyStage
extends FallbackStage {
    @Override
    public final Object applyFallback(Object fallback, Throwable throwable) {
        return ((FallbackFunction)fallback).apply(throwable);
    }

    @Override
    public final void complete(Object result) {
        setValue(result);
    }

    public ExceptionallyStage(Overlay source, Class task, Object id) {
        super(source, task, id);
    }
}
