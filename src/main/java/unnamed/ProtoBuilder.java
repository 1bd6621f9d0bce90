/*
 * Builder whose setValue calls c() before passing the value to D on g.
 */
package unnamed;

public final class ProtoBuilder extends uh4  {
    public final void setValue(c52 value) {
        c();
        ((v52) g).D(value);
    }

    public ProtoBuilder(xh4 defaultInstance) {
        super(defaultInstance);
    }

}
