/*
 * A message holding an int version and a ConfigSettings object, built on GeneratedMessage. A
 * static block creates the shared default instance and registers it. newBuilder and parseFrom use
 * that instance as their starting point, and dynamicMethod supplies the message info, new
 * instances and builders that the base class requests.
 */
package unnamed;

public final class VersionedConfigMessage extends
        GeneratedMessage<VersionedConfigMessage, ConfigBuilder> {

    /**
     * Presence bits; setConfig sets bit 0x1 whenever it stores a value.
     */
    private int bitField0_;

    private int version_;
    public final int getVersion() {
        return version_;
    }

    private ConfigSettings config_;
    @Override
    public final Object dynamicMethod(
            int method,
            GeneratedMessage message
    ) {
        // Only indexes 2, 3 and 4 are answered: message info, a fresh instance, and a builder
        // seeded from the default. Any other index returns null.
        switch (ProtoMethods.toIndex(method)) {
            case 2: {
                Object[] objects = new Object[]{
                        "", "", "",
                };
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new VersionedConfigMessage();
            case 4:
                return new ConfigBuilder(
                        DEFAULT_INSTANCE
                );
            default:
                return null;
        }
    }
    /**
     * A null config_ falls back to the shared ConfigSettings default, so this getter never returns
     * null.
     */
    public final ConfigSettings getConfig() {
        return config_ == null
                ? ConfigSettings.getDefaultInstance()
                : config_;
    }
    private static final VersionedConfigMessage DEFAULT_INSTANCE;

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.toBuilder();
    }
    public final void setConfig(ConfigSettings value) {
        config_ = value;
        bitField0_ |= 0x1;
    }

    public static VersionedConfigMessage parseFrom(
            CodedInput input,
            ExtensionRegistry extensionRegistry
    ) {
        return (VersionedConfigMessage) GeneratedMessage.parseFrom(
                DEFAULT_INSTANCE,
                input,
                extensionRegistry
        );
    }
    static {
        // Created before registration, so DEFAULT_INSTANCE is already set when newBuilder or
        // parseFrom first uses it.
        VersionedConfigMessage defaultInstance
                = new VersionedConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(
                VersionedConfigMessage.class,
                DEFAULT_INSTANCE
        );
    }
}
