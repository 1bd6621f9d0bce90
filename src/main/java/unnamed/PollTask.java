/*
 * Runnable on a PollOwner: mode 0 reads source, wraps the value with settings and metadata in a
 * new Cache and stores it in latest, while any other mode only queues a mode-0 task on the owner's
 * executor.
 */
package unnamed;

public final class PollTask implements Runnable {
    public final byte mode;
    public final PollOwner owner;

    public PollTask(PollOwner poll, byte mode) {
        super();
        this.mode = mode;
        this.owner = poll;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        PollOwner owner = this.owner;
        switch (mode) {
            case 0: {
                ValueSource source = owner.source;
                Cache snapshot = new Cache(source.read(), owner.settings, owner.metadata);
                owner.latest.set(snapshot);
                return;
            }
        }

        // any other mode reschedules the refresh on the owner's executor
        PollTask refresh = new PollTask(owner, ((byte) 0));
        owner.executor.execute(refresh);
    }
}
