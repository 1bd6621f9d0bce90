/*
 * Declares a message type with five private fields and a shared default instance, which the static
 * block registers with the base class.
 */
package unnamed;

public final class Settings extends BaseProtoMessage {
    private static final Settings DEFAULT_INSTANCE = new Settings();
    static {
        BaseProtoMessage.registerDefaultInstance(Settings.class, DEFAULT_INSTANCE);
    }

    private int height;
    private boolean enabled;
    private int width;
    private boolean visible;
    private int count;


    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                byte b = (byte) 1;
                return Byte.valueOf(b);
            case 2:
                Object[] objArr = new Object[7];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = FieldTag.VERIFIER;
                objArr[3] = "";
                objArr[4] = EnumTag.VERIFIER;
                objArr[5] = "";
                objArr[6] = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Settings();
            case 4:
                return new DefaultWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

}
