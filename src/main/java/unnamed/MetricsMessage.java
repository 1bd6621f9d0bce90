/*
 * Message type holding flags, a repeated items list, offset, size and type id, with one default
 * instance registered with GeneratedMessage when the class loads. dynamicMethod maps ordinal 2 to
 * a message info object, 3 to a new empty message and 4 to a builder over the default instance.
 * Every other ordinal gets null.
 */
package unnamed;

public final class MetricsMessage extends GeneratedMessage {
    private static final MetricsMessage DEFAULT_INSTANCE;
    private int flags;
    /**
     * New messages start with the shared ProtoArrayList.EMPTY list rather than a list of their
     * own.
     */
    private ProtoList items = ProtoArrayList.EMPTY;
    private int offsetBytes;
    private int sizeBytes;
    private int typeId;

    static {
        MetricsMessage message = new MetricsMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.registerDefaultInstance(MetricsMessage.class, message);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg) {
        // The request code is first turned into an ordinal by ProtoUtil, and the branches below
        // test that ordinal, not the raw code.
        final int min = ProtoUtil.ordinalOf(methodToInvoke);
        if (min == 2) {
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", ""});
        }
        if (min == 3) {
            return new MetricsMessage();
        }
        if (min == 4) {
            return new MetricsMessageBuilder(DEFAULT_INSTANCE);
        }
        return null;
    }
}
