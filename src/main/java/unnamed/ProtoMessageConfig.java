/*
 * Message class on xh4 with two int fields, kind_ and status_, each marked as set by its own bit
 * in presenceBits. The static block registers the shared default instance with xh4.s. Method u
 * answers by yn.u of the request with a new instance, a vi4 built from the default instance and a
 * field table, a c42 builder, or null.
 */
package unnamed;

public final class ProtoMessageConfig extends xh4 {

    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    private static final ProtoMessageConfig DEFAULT_INSTANCE = new ProtoMessageConfig();
    private int presenceBits;
    private int kind_;
    private int status_;

    public static c42 newBuilder() {
        // The builder comes from the default instance's o method, cast to c42.
        return (c42) DEFAULT_INSTANCE.o();
    }

    public final void setKind(int value) {
        // Accepts 1 to 3 and stores one less, so 2 becomes 1; any other value throws a
        // NullPointerException.
        if (value != 1 && value != 2 && value != 3) {
            throw null;
        }
        kind_ = value - 1;
        presenceBits |= 1;
    }

    @Override
    public final Object u(int method, xh4 arg) {
        switch (yn.u(method)) {
            case 3:
                return new ProtoMessageConfig();
            default:
            case 0:
                return null;
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        fw1.s,
                        "",
                        fw1.r,
                };
                return new vi4(
                        DEFAULT_INSTANCE,
                        "",
                        objects
                );
            case 4:
                return new c42(DEFAULT_INSTANCE);
        }
    }

    // Stores the wire number that belongs to the given value
    public final void setStatus(int value) {
        int number;
        if (value == 1) {
            number = 0;
        } else if (value == 2) {
            number = 1;
        } else if (value == 3) {
            number = 2;
        } else if (value == 4) {
            // 4 maps to 4, not 3, so the stored numbers are 0, 1, 2 and 4; other values throw.
            number = 4;
        } else {
            throw null;
        }
        status_ = number;
        presenceBits |= 2;
    }

    static {
        xh4.s(ProtoMessageConfig.class, DEFAULT_INSTANCE);
    }
}
