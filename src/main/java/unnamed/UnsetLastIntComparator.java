/*
 * Orders Integer values with -1 before all others and the remaining values ascending. Every
 * instance of the class counts as equal to every other.
 */
package unnamed;

import java.io.Serializable;

public final class UnsetLastIntComparator extends BaseOrdering implements Serializable {
    public UnsetLastIntComparator() {
        super(0);
    }

    // -1 is ordered before every other value
    @Override
    public final int compare(Object obj, Object obj2) {
        // Casting means a non-Integer argument throws ClassCastException, and unboxing a null
        // throws NullPointerException.
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        if (intValue == -1) {
            return intValue2 == -1 ? 0 : -1;
        }
        if (intValue2 == -1) {
            return 1;
        }
        // The sign of the difference gives the order. Comparing 3 with 7 returns -4.
        return intValue - intValue2;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof UnsetLastIntComparator);
    }

    @Override
    public final int hashCode() {
        // The hash and the text form both come from Dispatcher2.ordering.
        return Dispatcher2.ordering.hashCode();
    }

    @Override
    public final String toString() {
        return Dispatcher2.ordering.toString();
    }
}
