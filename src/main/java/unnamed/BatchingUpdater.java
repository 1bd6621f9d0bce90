/*
 * Coalesces list-change notifications for the ItemListAdapter held by the target wrapper, so a run
 * of changes reaches its observable as one range event. At most one operation is pending at a
 * time, described by type, position, count and payload. queueChange widens that operation when it
 * can and otherwise flushes it first. A pending operation stays undelivered until dispatchPending
 * runs, either directly or through dispatchRemove or a queueChange that cannot merge.
 */
package unnamed;

public final class BatchingUpdater {
    public final DelegatingWrapper target;
    /**
     * Pending operation code: 0 means nothing is pending, 1 is an insertion through setPageRange,
     * 2 a removal, and 3 a change with payload.
     */
    public byte type = 0;
    public int position = -1;
    public int count = -1;
    public Object payload = null;

    public BatchingUpdater(DelegatingWrapper delegatingWrapper) {
        this.target = delegatingWrapper;
    }

    /**
     * After a flush only type and payload are cleared; position and count keep their old values
     * until the next queueChange overwrites them.
     */
    public final void dispatchPending() {
        byte b = this.type;
        if (b == 0) {
            return;
        }
        DelegatingWrapper delegatingWrapper = this.target;
        if (b == 1) {
            delegatingWrapper.setPageRange(this.position, this.count);
        } else if (b != 2) {
            if (b == 3) {
                ((ItemListAdapter) delegatingWrapper.delegate).observable.notifyRangeChanged(this.position, this.count, this.payload);
            }
        } else {
            ((ItemListAdapter) delegatingWrapper.delegate).observable.notifyRangeRemoved(this.position, this.count);
        }
        this.type = (byte) 0;
        this.payload = null;
    }

    public final void dispatchRemove(int i, int i2) {
        dispatchPending();
        ((ItemListAdapter) this.target.delegate).observable.notifyMoved(i, i2);
    }

    public final void queueChange(int i, int i2, Object obj) {
        // Overlapping or adjacent changes with the same payload are merged into one range
        if (this.type == 3) {
            int i3 = this.position;
            int i4 = this.count + i3;
            // The payloads must be the same object, not merely equal. Example: a pending change at
            // 5 with count 3 (ending at 8) and a new one at 7 with count 4 (ending at 11) become
            // position 5 with count 11 - 5 = 6.
            if (i <= i4 && i + i2 >= i3 && this.payload == obj) {
                this.position = Math.min(i, i3);
                this.count = Math.max(i4, i + i2) - this.position;
                return;
            }
        }
        dispatchPending();
        this.position = i;
        this.count = i2;
        this.payload = obj;
        this.type = (byte) 3;
    }
}
