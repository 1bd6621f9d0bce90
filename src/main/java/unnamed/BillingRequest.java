/*
 * Message class with one shared default instance that is registered with xh4 when the class loads
 * and serves as the template for parsing and for builders. parseFrom hands the bytes and
 * extensions to xh4.parseMessage, and newBuilder asks the default instance for a builder. dispatch
 * answers requests by ordinal with schema info, a fresh instance or a builder. Both byte fields
 * start as ByteChunk.EMPTY.
 */
package unnamed;

import java.util.Objects;

public final class BillingRequest extends xh4 {
    public static final int DEFAULT_INSTANCE_FIELD_NUMBER = 0;
    private static final BillingRequest DEFAULT_INSTANCE;
    private DetailsMessage details;
    private int bitField0;
    private int type;
    private ByteChunk originalBytes;
    private ByteChunk updatedBytes;

    static {
        DEFAULT_INSTANCE = new BillingRequest();
        xh4.registerDefault(BillingRequest.class, DEFAULT_INSTANCE);
    }

    public BillingRequest() {
        super();
        this.originalBytes = ByteChunk.EMPTY;
        this.updatedBytes = ByteChunk.EMPTY;
    }

    public static BillingRequest parseFrom(ByteChunk bytes, ExtensionSet extensions) {
        return (BillingRequest) xh4.parseMessage(BillingRequest.DEFAULT_INSTANCE, bytes, extensions);
    }

    public static BillingRequestBuilder newBuilder() {
        return (BillingRequestBuilder) BillingRequest.DEFAULT_INSTANCE.newBuilderFor();
    }

    public static BillingRequest getDefaultInstance() {
        return BillingRequest.DEFAULT_INSTANCE;
    }

    public final ByteChunk getOriginalBytes() {
        return this.originalBytes;
    }

    public final ByteChunk getUpdatedBytes() {
        return this.updatedBytes;
    }

    /**
     * The argument is ignored; type always becomes 0.
     */
    public final void clearType(int value) {
        this.type = 0;
    }

    /**
     * Bit 1 of bitField0 records that details was set.
     */
    public final void setDetails(DetailsMessage details) {
        this.details = details;
        this.bitField0 |= 1;
    }

    public final void setOriginalBytes(ByteChunk bytes) {
        // A null value throws NullPointerException and is never stored.
        Objects.requireNonNull(bytes);
        this.originalBytes = bytes;
    }

    public final void setUpdatedBytes(LiteralByteChunk bytes) {
        Objects.requireNonNull(bytes);
        this.updatedBytes = bytes;
    }

    @Override
    public final Object dispatch(int method, xh4 message) {
        // Ordinals other than 2, 3 and 4 return null.
        switch (ProtoUtil.toOrdinal(method)) {
            case 2: {
                return new RawMessageInfo2(BillingRequest.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            case 3: {
                return new BillingRequest();
            }
            case 4: {
                return new BillingRequestBuilder(BillingRequest.DEFAULT_INSTANCE);
            }
        }

        return null;
    }

    public final int getType() {
        return this.type;
    }

    public final DetailsMessage getDetails() {
        DetailsMessage details = this.details;
        // An unset details field reads as the DetailsMessage default instance.
        return details == null ? DetailsMessage.getDefaultInstance() : details;
    }
}
