/*
 * Wraps a supplier so that its value is computed on the first get and cached. Double-checked
 * locking on the lock object stops concurrent first calls from running the delegate twice.
 */
package unnamed;

public final class MemoizingSupplier implements ValueSupplier {
    /**
     * Non-null means the value is still pending. Null means value holds the cached result, which
     * may itself be null.
     */
    public volatile ValueSupplier delegate;
    public final LockObject lock = new LockObject();
    public Object value;

    public MemoizingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (delegate != null) {
            synchronized (lock) {
                if (delegate != null) {
                    Object result = delegate.get();
                    this.value = result;
                    // The volatile write clearing the delegate comes after storing the value, so
                    // later callers that see null skip the lock and read the value.
                    this.delegate = null;
                    return result;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        // Describes the delegate while it is pending, and the cached value afterwards.
        Object obj = this.delegate;
        if (obj == null) {
            String valueText = String.valueOf(value);
            obj = ProtoUtil.concat(new StringBuilder(valueText.length() + 25), "<supplier that returned ", valueText, ">");
        }
        String description = obj.toString();
        return ProtoUtil.concat(new StringBuilder(description.length() + 19), "Suppliers.memoize(", description, ")");
    }
}
