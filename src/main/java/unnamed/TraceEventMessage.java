/*
 * Protocol-buffer lite message for one traced event, holding start and end times, a status, three
 * strings and a duration. Each setter stores its value and sets one presence bit in bitField0:
 * startTime 1, endTime 2, status 4, name 8, category 16, durationMs 32, label 64. New instances
 * and builders are produced through u from the registered DEFAULT_INSTANCE, which newBuilder uses.
 */
package unnamed;

import java.util.Objects;

public final class TraceEventMessage extends GeneratedMessageLite {
    private int bitField0;
    private long startTime;
    private long endTime;
    private int status;
    private String name = "";
    private String category = "";
    private String label = "";
    private long durationMs;

    public final void setEndTime(long value) {
        this.bitField0 |= 2;
        this.endTime = value;
    }

    public final void setStartTime(long value) {
        this.bitField0 |= 1;
        this.startTime = value;
    }

    public final void setDurationMs(long value) {
        this.bitField0 |= 32;
        this.durationMs = value;
    }

    public final void setName(String value) {
        this.bitField0 |= 8;
        this.name = value;
    }

    /**
     * A null value throws before the bit is set, leaving the message unchanged.
     */
    public final void setCategory(String value) {
        Objects.requireNonNull(value);
        this.bitField0 |= 16;
        this.category = value;
    }

    public final void setLabel(String value) {
        Objects.requireNonNull(value);
        this.bitField0 |= 64;
        this.label = value;
    }

    /**
     * Stores one less than the given value, so setStatus(1) stores 0 and setStatus(3) stores 2.
     */
    public final void setStatus(int value) {
        this.status = value - 1;
        this.bitField0 |= 4;
    }


    public static TraceEventMessageBuilder newBuilder() {
        return (TraceEventMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public TraceEventMessage() {
    }

    /**
     * Dispatches on the kind derived from method: 2 returns the message layout tied to
     * DEFAULT_INSTANCE, 3 a new empty message, 4 a new builder, and anything else null.
     */
    @Override
    public final Object u(
            int method,
            GeneratedMessageLite other) {
        int kindOf;
        kindOf = ProtoUtil.kindOf(method);
        if (kindOf != 2) {
            if (kindOf != 3) {
                if (kindOf != 4) {
                    return null;
                }

                return new TraceEventMessageBuilder(DEFAULT_INSTANCE);
            }

            return new TraceEventMessage();
        }
        return new RawMessageInfo(DEFAULT_INSTANCE,
                "",
                new Object[]{
                        "",
                        "",
                        "",
                        "",
                        TraceStatus.VERIFIER,
                        "",
                        "",
                        "",
                        "",});

    }

    /**
     * Set before the static block below runs, so registration receives an already constructed
     * instance.
     */
    private static final TraceEventMessage DEFAULT_INSTANCE = new TraceEventMessage();

    static {
        registerDefaultInstance(TraceEventMessage.class, DEFAULT_INSTANCE);
    }
}
