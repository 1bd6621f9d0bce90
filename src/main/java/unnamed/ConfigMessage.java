/*
 * Message class with a byte payload, an optional ConfigSettings submessage and an int size. A
 * default instance is built and registered once in the static block. parseFrom and newBuilder both
 * start from that instance, and dynamicMethod hands the shared message machinery its layout, a
 * fresh instance or a builder, chosen by method kind.
 */
package unnamed;

import java.util.Objects;

public final class ConfigMessage extends GeneratedMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    public static final int NONE = 0;

    private ByteData payload = ByteData.EMPTY;
    /**
     * Presence bits; bit 1 marks settings as set.
     */
    private int bitField0;
    private int size;
    private ConfigSettings settings;

    // Парсинг ConfigMessage из байтов с реестром расширений
    public static ConfigMessage parseFrom(ByteData data, ExtensionRegistryLite registry) {
        return (ConfigMessage) GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    }

    // Внутренний диспетчер методов протокола (информация о сообщении, новое сообщение, новый билдер)
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage builderOrNull) {
        // Kinds 2, 3 and 4 are handled; every other kind yields null.
        switch (ProtoUtil.getMethodKind(methodToInvoke)) {
            case 2: // Instantiate RawMessageInfo
                Object[] objectsArr = {
                        "",
                        "",
                        "",
                        ""
                };
                String rawStruct = "";

                ConfigMessage defaultInstanceAlias = DEFAULT_INSTANCE;

                return new RawMessageInfo2(defaultInstanceAlias, rawStruct, objectsArr);

            case 3: // newMessage()
                return new ConfigMessage();

            case 4: // newBuilder()
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
        }
        return null;
    }

    /**
     * Null payloads are rejected with NullPointerException; the unset value is ByteData.EMPTY.
     */
    public final void setPayload(ByteData payload) {
        Objects.requireNonNull(payload);
        this.payload = payload;
    }

    public final void setSettings(ConfigSettings settings) {
        this.settings = settings;
        // Setting null still sets the presence bit, while getSettings then returns the default
        // instance.
        this.bitField0 |= 1;
    }
    public final int getSize() {
        return this.size;
    }
    static {
        // Both parseFrom and newBuilder read this instance, so it is set up when the class loads.
        DEFAULT_INSTANCE = new ConfigMessage();
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }
    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public final ByteData getPayload() {
        return this.payload;
    }
    public final ConfigSettings getSettings() {
        // An unset or null field reads as ConfigSettings.getDefaultInstance().
        ConfigSettings defaultSettings = this.settings;
        return defaultSettings == null ? ConfigSettings.getDefaultInstance() : defaultSettings;
    }
}
