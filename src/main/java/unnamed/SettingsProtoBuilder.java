/*
 * Builder for lite messages that only hands its message to MessageBuilderBase.
 */
package unnamed;

public final class SettingsProtoBuilder extends MessageBuilderBase {
    public SettingsProtoBuilder(LiteMessage liteMessage) {
        super(liteMessage);
    }
}
