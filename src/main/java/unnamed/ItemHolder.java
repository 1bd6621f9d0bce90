/*
 * Holds a single Verifier reference; the timeout argument is not stored.
 */
package unnamed;

public final class ItemHolder {
    public final Verifier item;

    public ItemHolder(Verifier item, int timeout) {
        this.item = item;
    }
}
