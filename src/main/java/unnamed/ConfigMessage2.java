/*
 * Message type holding one optional ConfigData field with a presence bit, a default instance
 * registered at class load, and a dispatch method that supplies message info, new instances or
 * builders.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessage {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private ConfigData config;

    @Override
    public final Object newMethodToInvoke(int num, GeneratedMessage generatedMessage) {
        // Codes 2, 3 and 4 return field info, a fresh empty message and a builder seeded from the
        // default instance; any other code yields null.
        switch (StringFormatter.methodCode(num)) {
            case 2:
                final Object[] rawFields = new Object[2];
                rawFields[0] = "";
                rawFields[1] = "";
                final ConfigMessage2 defaultInstance = ConfigMessage2.DEFAULT_INSTANCE;
                final String s = "";
                final Object[] array = rawFields;
                final Object[] args = array;
                return new RawMessageInfo2(defaultInstance, s, args);
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigMessageBuilder(ConfigMessage2.DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final void setConfig(final ConfigData value) {
        final ConfigData config = value;
        this.config = config;
        // Bit 0x1 marks config as set, and it is raised even when value is null.
        this.bitField0 |= 0x1;
    }

    static {
        DEFAULT_INSTANCE = new ConfigMessage2();
        GeneratedMessage.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder)ConfigMessage2.DEFAULT_INSTANCE.createBuilder();
    }
}
