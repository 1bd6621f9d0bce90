/*
 * Declares a message type with flags and a SettingsDetails field and registers a default instance
 * for it. handleMethod answers by method number: 1 gives the byte 1, 3 gives schema info, 4 a new
 * instance, 5 a builder and 6 the default instance.
 */
package unnamed;

public final class ConsentSettings extends BaseProtoMessage {
    private static final ConsentSettings DEFAULT_INSTANCE = new ConsentSettings();

    private int flags;
    private SettingsDetails details;

    static {
        BaseProtoMessage.registerDefault(ConsentSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object handleMethod(int method) {
        // The switch is on method minus one, so method 1 hits case 0; any unlisted value,
        // including 2, ends in throw null, which raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects =
                        new Object[]{"", ""};
                return new RawSchemaInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new ConsentSettings();
            case 4:
                return new ConsentSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

}
