/*
 * A protobuf-lite message registered with BaseProtoMessage at class load, so the default instance
 * exists before any dispatch. dispatchMethod shifts its index by one: 1 gives byte 1, 3 the schema
 * info including EmptyResult.EMPTY, 4 a new instance, 5 a builder and 6 the default. Every other
 * index throws.
 */
package unnamed;

public final class LiteMessageV2 extends BaseProtoMessage {
    private static final LiteMessageV2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new LiteMessageV2();
        BaseProtoMessage.registerDefaultInstance(LiteMessageV2.class, DEFAULT_INSTANCE);
    }

    private int bitField0;
    private int state;
    private TransportInfo transport;
    private DetailInfo detail;

    @Override
    public final Object dispatchMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", EmptyResult.EMPTY, "", ""}
                );

            case 3:
                return new LiteMessageV2();

            case 4:
                return new LiteMessageV2Builder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                throw null;
        }
    }
}
