/*
 * Two parallel arrays of the same given size, tied to owner, with pendingCount starting at 0.
 */
package unnamed;

public final class SlotBuffer {
    public final Object[] values;
    public final s21[] slots;
    public int pendingCount;
    public final co owner;

    public SlotBuffer(int size, co owner) {
        this.owner = owner;
        this.values = new Object[size];
        this.slots = new s21[size];
    }
}
