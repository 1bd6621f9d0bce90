/*
 * Message type with one repeated primitive list, and one default instance registered with
 * GeneratedMessage when the class loads. parseFrom decodes a byte array against that default
 * instance using the given registry. dynamicMethod maps ordinal 2 to a message info object, 3 to a
 * new empty message and 4 to a builder, and returns null for other ordinals.
 */
package unnamed;

public final class ParsedMessage extends GeneratedMessage {
    private static final ParsedMessage DEFAULT_INSTANCE;
    private PrimitiveList entries = PrimitiveArrayList.EMPTY;
    /**
     * entriesCopy starts as the same reference as entries, so both begin as the shared
     * PrimitiveArrayList.EMPTY.
     */
    private PrimitiveList entriesCopy = entries;

    static {
        ParsedMessage message = new ParsedMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.registerDefaultInstance(ParsedMessage.class, message);
    }

    public static ParsedMessage parseFrom(byte[] data, ParserRegistry extensionRegistry) throws ProtoParseException {
        // Decoding errors surface as ProtoParseException, and the generic result is cast back to
        // this type.
        return (ParsedMessage) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg) {
        int pw = ProtoUtil.ordinalOf(methodToInvoke);
        if (pw == 2) {
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[] { "", "" });
        }
        if (pw == 3) {
            return new ParsedMessage();
        }
        if (pw != 4) {
            return null;
        }
        return new ParsedMessageBuilder(DEFAULT_INSTANCE);
    }
}
