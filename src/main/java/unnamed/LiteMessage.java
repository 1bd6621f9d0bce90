/*
 * A protobuf-lite message whose default instance is registered with BaseProtoMessage on class
 * load. dispatchMethod maps index 1 to the initialized byte 1, 3 to the message schema info, 4 to
 * a new instance, 5 to a builder over the default, and 6 to the default itself. Index 2 and any
 * others throw.
 */
package unnamed;

public final class LiteMessage extends BaseProtoMessage {
    private static final LiteMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new LiteMessage();
        BaseProtoMessage.registerDefaultInstance(LiteMessage.class, DEFAULT_INSTANCE);
    }

    private int bitField0;
    private Object payload;
    private int state = 0;
    private boolean enabled;

    @Override
    public final Object dispatchMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", FieldTypeOne.class, FieldTypeTwo.class};
                LiteMessage liteMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(liteMessage, "", objArr);
            case 3:
                return new LiteMessage();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
