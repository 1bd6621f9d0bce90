/*
 * Node attached to a JobImpl: it always reports itself active with no node list, subclasses supply
 * handleException, and onCompleted detaches it from the job. The job field must be assigned before
 * getJob, onCompleted or toString run.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class JobNode extends AbstractJobState implements JobStatus, NodeState {

    public JobImpl job;

    // NodeState/JobStatus implementation
    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final NodeList getList() {
        return null;
    }

    /**
     * Returns the assigned job. If it is unset, StringUtils.throwUninitialized is called, and
     * should that return, throw null raises NullPointerException, so null is never returned.
     */
    public final JobImpl getJob() {
        JobImpl jobImpl = this.job;
        if (jobImpl != null) {
            return jobImpl;
        }
        StringUtils.throwUninitialized("job");
        throw null;
    }

    public boolean isCancellable() {
        return true;
    }

    public abstract void handleException(Throwable cause);

    @Override
    public final void onCompleted() {
        // Remove this node from the job's state or from the job's list of nodes
        final JobImpl jobImpl = getJob();
        while (true) {
            Object _state = jobImpl.getState();
            if (!(_state instanceof JobNode)) {
                // A node-list state is handled below; any other state, or a null list, ends the
                // call.
                if ((_state instanceof NodeState) && ((NodeState) _state).getList() != null) {
                    while (true) {
                        Object head = getHead();
                        // A head already replaced by a RemovedItem, or equal to this node, ends
                        // the call.
                        if (!(head instanceof RemovedItem)) {
                            if (head != this) {
                                AbstractJobState node = (AbstractJobState) head;
                                // Forces a NullPointerException on a null head before its fields
                                // are touched.
                                node.getClass();
                                AbstractJobState node2 = node;
                                // Reuses the RemovedItem stored in the head's list slot, creating
                                // and storing one on first use.
                                RemovedItem removed = (RemovedItem) UnsafeHolder.unsafe.getObjectVolatile(node2, AbstractJobState.listOffset);
                                if (removed == null) {
                                    removed = new RemovedItem(node2);
                                    UnsafeHolder.unsafe.putObjectVolatile(node2, AbstractJobState.listOffset, removed);
                                }
                                while (true) {
                                    Unsafe unsafe = UnsafeHolder.unsafe;
                                    // On success the old head is resumed. If this node's
                                    // stateOffset field no longer holds the head, the loop
                                    // re-reads the head; otherwise the swap is retried.
                                    if (unsafe.compareAndSwapObject(this, AbstractJobState.stateOffset, head, removed)) {
                                        node.resume();
                                        return;
                                    }
                                    if (unsafe.getObjectVolatile(this, AbstractJobState.stateOffset) != head) {
                                        break;
                                    }
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
            } else if (_state != this) {
                // Another node owns the job state, so there is nothing to detach.
                return;
            } else {
                Marker sentinel = VersionUtils.SENTINEL;
                Unsafe unsafe2;
                do {
                    unsafe2 = UnsafeHolder.unsafe;
                    // Swaps the job state from this node to VersionUtils.SENTINEL, retrying while
                    // the state still equals this node; if it changes, the outer loop re-reads it.
                    if (unsafe2.compareAndSwapObject(jobImpl, JobImpl.stateOffset, _state, sentinel)) {
                        return;
                    }
                } while (unsafe2.getObjectVolatile(jobImpl, JobImpl.stateOffset) == _state);
            }
        }
    }

    @Override
    public final String toString() {
        // Produces ClassName@hex[job@hex]; it calls getJob, so it fails when the job is unset.
        return new StringBuilder(getClass().getSimpleName()).append('@').append(FileExtensions.identityHex(this)).append("[job@").append(FileExtensions.identityHex(getJob())).append(']').toString();
    }
}
