/*
 * A yes-or-no test applied to a single value.
 */
package unnamed;

public interface ValuePredicate {
    boolean test(Object value);
}
