/*
 * Protobuf lite message holding optional signal and extra configuration, recording in a bit field
 * which of them were set. A single default instance, registered when the class loads, backs
 * parsing, builder creation and the dynamic method dispatch.
 */
package unnamed;

public final class ProtoSettings extends LiteMessage {

    private static final ProtoSettings DEFAULT_INSTANCE;

    static {
        ProtoSettings message = new ProtoSettings();
        DEFAULT_INSTANCE = message;
        // Registering in the static block makes the default instance available before any parse or
        // builder call.
        LiteMessage.registerDefaultInstance(ProtoSettings.class, message);
    }

    private int bitField0;
    private SignalConfig signalConfig;
    private ExtraConfig extraConfig;

    public static ProtoSettings parseFrom(CodedInput codedInputStream, ExtensionLookup extensionLookup) {
        return (ProtoSettings) LiteMessage.parsePartialFrom(
                DEFAULT_INSTANCE, codedInputStream, extensionLookup);
    }

    public static ProtoSettingsBuilder builder() {
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public final void setSignalConfig(SignalConfig signalConfig) {
        this.signalConfig = signalConfig;
        // Bit 1 marks signalConfig as set and setExtraConfig uses bit 2, so setting both gives 3.
        this.bitField0 |= 1;
    }

    public final void setExtraConfig(ExtraConfig extraConfig) {
        this.extraConfig = extraConfig;
        this.bitField0 |= 2;
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {

        // Kind 2 returns message info, kind 3 a new empty message and kind 4 a new builder; every
        // other kind returns null.
        switch (ProtoUtil.getMethodKind(i)) {
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final SignalConfig getSignalConfig() {
        SignalConfig config = this.signalConfig;
        // An unset field returns the type's default instance, so this getter never returns null.
        return config == null ? SignalConfig.getDefaultInstance() : config;
    }

    public final ExtraConfig getExtraConfig() {
        ExtraConfig config = this.extraConfig;
        return config == null ? ExtraConfig.getDefaultInstance() : config;
    }
}
