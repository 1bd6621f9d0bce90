/*
 * Builder subclass that only passes the given message to its parent constructor.
 */
package unnamed;

public final class ProtoWrapper extends GeneratedBuilder {

    public ProtoWrapper(GeneratedMessage generatedMessageLite) {
        super(generatedMessageLite);
    }
}
