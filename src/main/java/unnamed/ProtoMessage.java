package unnamed;

public final class ProtoMessage extends BaseProtoMessage {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    static {
        BaseProtoMessage.k(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method) {
        switch (method - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                return new kw4(DEFAULT_INSTANCE, "\u0004\0", null);
            }
            case 3 -> {
                return new ProtoMessage();
            }
            case 4 -> {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            default -> throw null;
        }
    }
}
