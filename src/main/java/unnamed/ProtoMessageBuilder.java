/*
 * Builder subclass that only passes its message to the generated builder base.
 */
package unnamed;

public final class ProtoMessageBuilder extends GeneratedBuilder {

    public ProtoMessageBuilder(LiteMessage message) {
        super(message);
    }
}
