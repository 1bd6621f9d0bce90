/*
 * Protocol-buffer style message holding one byte-string value that starts as ByteString.EMPTY,
 * with a shared default instance registered when the class loads. Parsing and builder creation
 * both start from that default instance. dynamicMethod answers the message runtime: code 2 returns
 * message info, 3 a new message, 4 a new builder, and anything else null.
 */
package unnamed;

import java.util.Objects;

public final class ProtoConfig extends GeneratedMessage {
    private static final ProtoConfig DEFAULT_INSTANCE;

    public static final int TAG_NONE = 0;

    private int bitField;
    private ByteString value;

    public ProtoConfig() {
        this.value = ByteString.EMPTY;
    }

    static {
        ProtoConfig defaultInstance = new ProtoConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }

    public static ProtoConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (ProtoConfig) GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setValue(ByteString value) {
        // Rejects null, and the constructor sets EMPTY, so value is never null.
        Objects.requireNonNull(value);
        this.value = value;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage model) {
        // Maps the runtime's request number to one of the codes handled below.
        int j = ProtoUtil.getMethodToInvoke(i);
        if (j == 2) {
            Object[] objArr = {"", ""};
            ProtoConfig defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo2(defaultInstance, "", objArr);
        } else if (j == 3) {
            return new ProtoConfig();
        } else {
            if (j != 4) {
                return null;
            }
            return new ProtoConfigBuilder(DEFAULT_INSTANCE);
        }
    }

    public final int getBitField() {
        return this.bitField;
    }

    public final ByteString getValue() {
        return this.value;
    }
}
