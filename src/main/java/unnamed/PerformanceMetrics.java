/*
 * Protobuf-style message holding eight long metrics that start at -1, plus a bit field recording
 * which setters have run. The static block creates one default instance and registers it under
 * this class. That instance then serves as the prototype for newBuilder and for the builder
 * returned by dynamicMethod.
 */
package unnamed;

public final class PerformanceMetrics extends GeneratedMessage {
    private static final PerformanceMetrics DEFAULT_INSTANCE;

    public static PerformanceMetricsBuilder newBuilder() {
        // The result of createBuilder on the default instance is cast to the concrete builder
        // type.
        return (PerformanceMetricsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        PerformanceMetrics instance = new PerformanceMetrics();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(PerformanceMetrics.class, instance);
    }
    private long firstTimestamp = -1L;
    private long lastTimestamp = -1L;
    private long minLatency = -1L;
    private long maxLatency = -1L;
    private long totalLatency = -1L;
    private long sampleCount = -1L;
    private long startOffset = -1L;
    private long endOffset = -1L;
    /**
     * Presence bits set by the setters: 1 for firstTimestamp, 4 for minLatency, 8 for maxLatency,
     * 0x10 for totalLatency and 0x20 for sampleCount.
     */
    private int bitField;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage message) {
        // Dispatches on the ordinal of i. Case 2 returns message info built from the default
        // instance, 3 a new empty message, 4 a builder, and anything else null.
        int type = ProtoUtil.ordinal(i);
        if (type != 2) {
            if (type != 3) {
                if (type != 4) {
                    return null;
                }
                return new PerformanceMetricsBuilder(DEFAULT_INSTANCE);
            }
            return new PerformanceMetrics();
        }
        // The object array has nine entries and is passed with the default instance to the message
        // info.
        Object[] objects = {"", "", "", "", "", "", "", "", ""};
        PerformanceMetrics defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo2(defaultInstance,
            "",
            objects);
    }

    public final void setMaxLatency(long maxLatency) {
        bitField |= 8;
        this.maxLatency = maxLatency;
    }

    public final void setMinLatency(long minLatency) {
        bitField |= 4;
        this.minLatency = minLatency;
    }

    public final void setTotalLatency(long totalLatency) {
        bitField |= 0x10;
        this.totalLatency = totalLatency;
    }

    public final void setSampleCount(long sampleCount) {
        bitField |= 0x20;
        this.sampleCount = sampleCount;
    }

    public final void setFirstTimestamp(long firstTimestamp) {
        bitField |= 1;
        this.firstTimestamp = firstTimestamp;
    }
}
