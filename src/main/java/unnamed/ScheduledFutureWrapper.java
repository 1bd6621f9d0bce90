/*
 * Joins an o14 result with a ScheduledFuture timer. Result, completion, cancellation state and
 * listeners come from delegate, while delay and ordering come from scheduled.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScheduledFutureWrapper extends z41 implements ScheduledFuture, md0 {

  public final o14 delegate;
  public final ScheduledFuture scheduled;

  public ScheduledFutureWrapper(o14 delegate, ScheduledFuture scheduled) {
    super((byte)20);
    this.delegate = delegate;
    this.scheduled = scheduled;
  }

  @Override
  public final Object J() {
    return delegate;
  }

  @Override
  public final void b(Runnable listener, Executor executor) {
    delegate.b(listener, executor);
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    // The delegate is cancelled first, and scheduled only if that succeeded. If the delegate had
    // already finished, scheduled is left as it is and false is returned.
    boolean cancelled = delegate.cancel(mayInterruptIfRunning);
    if (cancelled) {
      scheduled.cancel(mayInterruptIfRunning);
    }

    return cancelled;
  }

  @Override
  public final int compareTo(Object other) {
    // The other object must be a Delayed or the cast throws ClassCastException; ordering follows
    // the scheduled future's own comparison.
    return this.scheduled.compareTo((Delayed) other);
  }

  @Override
  public final Object get() throws InterruptedException, ExecutionException {
    return delegate.get();
  }

  @Override
  public final long getDelay(TimeUnit unit) {
    return this.scheduled.getDelay(unit);
  }

  @Override
  public final boolean isCancelled() {
    return delegate.isCancelled();
  }

  @Override
  public final boolean isDone() {
    return delegate.isDone();
  }

  @Override
  public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.get(timeout, unit);
  }
}
