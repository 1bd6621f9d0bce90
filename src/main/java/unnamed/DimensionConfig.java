/*
 * Message class holding two int values, built on the same default-instance pattern as the other
 * messages. The static block registers DEFAULT_INSTANCE, parseFrom and newBuilder start from it,
 * and dynamicMethod returns layout info, a new message or a new builder. Only the primary value
 * has a setter here.
 */
package unnamed;

public final class DimensionConfig extends GeneratedMessage {
    private static final DimensionConfig DEFAULT_INSTANCE;
    /**
     * Both ints read as 0 until assigned.
     */
    private int primaryValue;
    private int secondaryValue;

    // Парсинг DimensionConfig из байтов с реестром расширений
    public static DimensionConfig parseFrom(ByteData data, ExtensionRegistryLite registry) {
        return (DimensionConfig) GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    }

    // Внутренний диспетчер методов протокола (информация о сообщении, новое сообщение, новый билдер)
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage builderOrNull) {
        // Kind 2 gives the layout object, 3 a blank message and 4 a builder over DEFAULT_INSTANCE;
        // others return null.
        switch (ProtoUtil.getMethodKind(methodToInvoke)) {
            case 2: // Instantiate RawMessageInfo
                Object[] objectsArr = {
                        "",
                        ""
                };
                String rawStruct = "";



                DimensionConfig defaultInstanceAlias = DEFAULT_INSTANCE;

                return new RawMessageInfo2(defaultInstanceAlias, rawStruct, objectsArr);

            case 3: // newMessage()
                return new DimensionConfig();

            case 4: // newBuilder()
                return new DimensionConfigBuilder(DEFAULT_INSTANCE);
        }
        return null;
    }

    /**
     * Plain assignment with no presence bit, so setting 0 cannot be told apart from never setting
     * it.
     */
    public final void setPrimaryValue(int primaryValue) {
        this.primaryValue = primaryValue;
    }
    static {
        DEFAULT_INSTANCE = new DimensionConfig();
        GeneratedMessage.registerDefaultInstance(DimensionConfig.class, DEFAULT_INSTANCE);
    }
    public static DimensionConfigBuilder newBuilder() {
        return (DimensionConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public final int getPrimaryValue() {
        return this.primaryValue;
    }
    public final int getSecondaryValue() {
        return this.secondaryValue;
    }
}
