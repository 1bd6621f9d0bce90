/*
 * Mutable holder for red, green and blue ints; the empty constructor leaves all three at zero.
 */
package unnamed;

public final class IntTriple {
    public int blue;
    public int green;
    public int red;

    public IntTriple(final int red, final int green, final int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public IntTriple() {}
}
