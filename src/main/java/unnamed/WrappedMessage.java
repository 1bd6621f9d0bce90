/*
 * Passes a GeneratedMessage to AbstractMessage and adds nothing of its own.
 */
package unnamed;

public final class WrappedMessage extends AbstractMessage {

    public WrappedMessage(GeneratedMessage brokerState) {
        super(brokerState);
    }
}
