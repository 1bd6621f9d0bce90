package unnamed;

public final class ProtoConfig extends
        GeneratedMessage<ProtoConfig, ConfigBuilder> {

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
        switch (ProtoMethods.toIndex(method)) {
            case 2: {
                Object[] objects = new Object[]{
                        "", "", "",
                };
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ProtoConfig();
            case 4:
                return new ConfigBuilder(
                        DEFAULT_INSTANCE
                );
            default:
                return null;
        }
    }
    public final ConfigSettings getConfig() {
        return config_ == null
                ? ConfigSettings.getDefaultInstance()
                : config_;
    }
    private static final ProtoConfig DEFAULT_INSTANCE;

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.toBuilder();
    }
    public final void setConfig(ConfigSettings value) {
        config_ = value;
        bitField0_ |= 0x1;
    }

    public static ProtoConfig parseFrom(
            CodedInput input,
            ExtensionRegistry extensionRegistry
    ) {
        return (ProtoConfig) GeneratedMessage.parseFrom(
                DEFAULT_INSTANCE,
                input,
                extensionRegistry
        );
    }
    static {
        ProtoConfig defaultInstance
                = new ProtoConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(
                ProtoConfig.class,
                DEFAULT_INSTANCE
        );
    }
}
