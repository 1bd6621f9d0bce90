/*
 * Defines a message type whose single default instance, created and registered statically, backs
 * the answers to numbered dispatch requests.
 */
package unnamed;

public final class ProtoMessage2 extends BaseProtoMessage {

    private static final ProtoMessage2 DEFAULT_INSTANCE;

    private ProtoPart firstPart;
    private ProtoPart2 secondPart;
    private int bitField;

    static {
        DEFAULT_INSTANCE = new ProtoMessage2();
        registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method) {
        // The request number is shifted down by one: 1 gives byte 1, 3 schema info, 4 a new
        // instance, 5 a wrapper, 6 the default; others throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new DefaultWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }

}
