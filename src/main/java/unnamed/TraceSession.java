/*
 * Times one traced operation on the uptime clock and reports it once. start and setError record
 * the start time and failure until end runs; end marks the session finished atomically, so only
 * its first call reports the code minus one, the duration and the failure to the recorder, and
 * later calls just log.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TraceSession {
    public final short traceCode;
    public final TraceRecorder recorder;
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public long startTime = -1;
    public long endTime = -1;
    public Throwable failure = null;

    public TraceSession(int traceCode, TraceRecorder recorder) {
        this.traceCode = (short) traceCode;
        this.recorder = recorder;

    }

    public final void start() {
        if (!finished.get()) {
            startTime = SystemClock.uptimeMillis();
        } else {
            Logger.debug("Finished trace.");
        }
    }

    public final void setError(Throwable value) {
        if (!finished.get()) {
            failure = value;
        } else {
            Logger.debug("Finished trace.");
        }
    }

    public final void end() {
        if (!finished.getAndSet(true)) {
            endTime = SystemClock.uptimeMillis();
            long duration = finished.get()
                    ? this.endTime - startTime : -1;

            recorder.record(this.traceCode - 1, duration, failure, null);
        } else {
            Logger.debug("Finished trace.");
        }
    }
}
