/*
 * Turns object tests into char tests: test unboxes a Character and passes it to accepts, which
 * rejects every char unless overridden.
 */
package unnamed;

public abstract class CharPredicate implements ValuePredicate {
    public boolean accepts(char c) {
        return false;
    }

    @Override
    public final boolean test(Object obj) {
        return accepts(((Character) obj).charValue());
    }
}
