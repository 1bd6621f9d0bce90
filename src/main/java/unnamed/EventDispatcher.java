/*
 * Turns each lifecycle callback into an event object and hands it to dispatch, inherited from
 * ListenerSet, whose constructor receives the Set given here. Most callbacks pass a shared
 * constant from LifecycleEvents or StateEvents, while onProgress builds a new ProgressEvent
 * carrying its int. onStart, onProgress, onReset, onClose, onRetry and onBackground lock this
 * dispatcher while dispatching, and the other five do not.
 */
package unnamed;

import java.util.Set;

public final class EventDispatcher extends ListenerSet implements EventCallbacks {
    @Override
    public final synchronized void onStart() {
        dispatch(LifecycleEvents.START);
    }

    @Override
    public final void onStop() {
        dispatch(LifecycleEvents.STOP);
    }

    @Override
    public final void onResume() {
        dispatch(StateEvents.RESUME);
    }

    @Override
    public final synchronized void onProgress(int n) {
        dispatch(new ProgressEvent(n));
    }

    @Override
    public final void onError() {
        dispatch(StateEvents.ERROR);
    }

    @Override
    public final void onComplete() {
        dispatch(LifecycleEvents.COMPLETE);
    }

    @Override
    public final synchronized void onReset() {
        dispatch(StateEvents.RESET);
    }

    @Override
    public final synchronized void onClose() {
        dispatch(LifecycleEvents.CLOSE);
    }

    @Override
    public final void onCancel() {
        dispatch(LifecycleEvents.CANCEL);
    }

    @Override
    public final synchronized void onRetry() {
        dispatch(StateEvents.RETRY);
    }

    @Override
    public final synchronized void onBackground() {
        dispatch(StateEvents.BACKGROUND);
    }

    public EventDispatcher(Set set) {
        super(set);
    }
}
