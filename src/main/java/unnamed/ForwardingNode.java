/*
 * Adds nothing to uh4; its constructor passes the xh4 argument to super.
 */
package unnamed;

public final class ForwardingNode extends uh4 {

    public ForwardingNode(xh4 chainFactory) {
        super(chainFactory);
    }
}
