/*
 * Defines a lite protobuf-style message holding a settings payload, extras, a version and a
 * presence bit field. A static block registers the shared default instance with LiteMessage, which
 * reaches it again through dispatchMethod. dispatchMethod serves the runtime's numbered requests
 * for its initialized flag, schema info, new instances, builders and the default instance.
 */
package unnamed;

public final class SettingsMessage extends LiteMessage {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    /**
     * Presence bits for the optional fields, read through the schema returned by dispatchMethod.
     */
    private int bitField0_;
    private LiteMessageV2 extras_;
    private SettingsData settings_;
    private int version_;

    static {
        // Registers the default instance as soon as the class loads, before any lookup by class
        // can run.
        LiteMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public SettingsMessage() {
    }

    @Override
    public final Object dispatchMethod(int i) {
        // Shifts the code down by one, so codes 1, 3, 4, 5 and 6 map to the cases below; code 2
        // and any unlisted code reach default.
        switch (i - 1) {
            case 0:
                // Returns 1, reporting the message as always initialized.
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", EnumVerifiers.TYPE_VERIFIER, ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Throwing null raises a NullPointerException for any unsupported code.
                throw null;
        }
    }
}
