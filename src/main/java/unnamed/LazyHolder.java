/*
 * Holds a TargetService reference in a public, mutable field.
 */
package unnamed;

public final class LazyHolder implements ServiceInterface {
    public TargetService target;
}
