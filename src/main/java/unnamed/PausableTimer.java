/*
 * Runs a task once a delay has passed, counting only the time the timer is resumed. resume posts
 * the task for the time left and notes the start time; pause cancels the post and subtracts the
 * time since that start. The running flag makes a repeated call of either method do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

/** Runs task on handler after delay ms of running time: pause() stops the clock, resume() goes on. */
public final class PausableTimer {
    public final Handler handler;
    public final Runnable task;
    public long remaining;
    public long resumedAt;
    public boolean running;

    public PausableTimer(Handler handler, Runnable task, long delay) {
        this.handler = handler;
        this.task = task;
        this.remaining = delay;
    }

    public final void resume() {
        if (running) {
            return;
        }
        running = true;
        resumedAt = SystemClock.uptimeMillis();
        handler.postDelayed(task, remaining);
    }

    public final void pause() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(task);
        // For example, with 5000 left, resumed at 1000 and paused at 3000, 3000 remain for the
        // next resume.
        remaining -= SystemClock.uptimeMillis() - resumedAt;
    }
}
