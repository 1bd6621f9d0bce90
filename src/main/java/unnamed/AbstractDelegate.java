/*
 * Declares an abstract subclass of Logger2 that adds no members of its own.
 */
package unnamed;

public abstract class AbstractDelegate extends Logger2 {
}
