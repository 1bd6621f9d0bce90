/*
 * Plain holder of four nullable Integer values in public mutable fields.
 */
package unnamed;

public final class IntegerQuad
{
    public Integer first;
    public Integer second;
    public Integer third;
    public Integer fourth;
}
