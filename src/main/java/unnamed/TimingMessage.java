/*
 * Message type with two long time fields, a presence mask and a registered default instance used
 * by newBuilder and the dispatch method. Its value setters leave bitField0 untouched, so presence
 * is set separately through setBitField0.
 */
package unnamed;

public final class TimingMessage extends GeneratedMessage {
    private static final TimingMessage DEFAULT_INSTANCE;
    private int bitField0;
    private long startTimeMillis;
    private long durationMillis;

    public final void setStartTimeMillis(final long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public final void setDurationMillis(final long durationMillis) {
        this.durationMillis = durationMillis;
    }

    public static TimingMessageBuilder newBuilder() {
        return (TimingMessageBuilder)TimingMessage.DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object newMethodToInvoke(int num, GeneratedMessage generatedMessage) {
        // Codes 2, 3 and 4 give field info, a new message and a builder; other codes give null.
        switch (StringFormatter.methodCode(num)) {
            case 2:
                final Object[] rawFields = new Object[3];
                rawFields[0] = "";
                rawFields[1] = "";
                rawFields[2] = "";
                final TimingMessage defaultInstance = TimingMessage.DEFAULT_INSTANCE;
                final String s = "";
                final Object[] array = rawFields;
                final Object[] args = array;
                return new RawMessageInfo2(defaultInstance, s, args);
            case 3:
                return new TimingMessage();
            case 4:
                return new TimingMessageBuilder(TimingMessage.DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    /**
     * Replaces the whole mask rather than OR-ing in a bit, so earlier presence bits are lost
     * unless included in the new value.
     */
    public final void setBitField0(final int bitField0) {
        this.bitField0 = bitField0;
    }

    static {
        // Must run before newBuilder, which reads DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new TimingMessage();
        GeneratedMessage.registerDefaultInstance(TimingMessage.class, DEFAULT_INSTANCE);
    }
}
