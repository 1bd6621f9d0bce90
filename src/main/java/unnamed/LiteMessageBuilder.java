/*
 * Adds nothing to MessageBuilder and only passes the given default message on to it.
 */
package unnamed;

public final class LiteMessageBuilder extends MessageBuilder {
    public LiteMessageBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
