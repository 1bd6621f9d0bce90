/*
 * Three-argument function type that extends k50 and takes and returns Object.
 */
package unnamed;

public interface TriFunction extends k50 {
    Object apply(Object p1, Object p2, Object p3);

}
