/*
 * Runs its action through the owner on the first call to run only; later calls do nothing.
 */
package unnamed;

public final class RunOnceTask implements Runnable {
    public final TaskOwner owner;
    public final TaskAction action;
    public boolean done;

    public RunOnceTask(TaskOwner owner, TaskAction action) {
        if (action == null) {
            throw new NullPointerException();
        }
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void run() {
        if (!this.done) {
            this.owner.perform(this.action);
            // The flag is set only after perform returns, so if perform throws, the next run tries
            // again.
            this.done = true;
        }
    }
}
