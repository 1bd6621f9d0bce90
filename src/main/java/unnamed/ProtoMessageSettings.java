/*
 * Message class on xh4 with a nested t42 field, three int fields and timeoutMs_, which starts at
 * 1000 in each new instance. The static block registers the default instance with xh4.s. Depending
 * on yn.u of the request, u returns a new instance, a vi4 built from the default instance and its
 * field table, an hw1 builder, or null.
 */
package unnamed;

public final class ProtoMessageSettings extends xh4 {
    private static final ProtoMessageSettings DEFAULT_INSTANCE = new ProtoMessageSettings();

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    private int presenceBits;
    private t42 nested_;
    private int valueTwo_;
    private int valueThree_;
    private int valueOne_;
    private int timeoutMs_ = 1000;

    @Override
    public final Object u(
            int method, xh4 arg) {
        switch (yn.u(method)) {
            case 3:
                return new ProtoMessageSettings();
            default:
            // Cases not listed fall into default and share the null return of case 0.
            case 0:
                return null;
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        fw1.y,
                        "",
                        "",
                        "",
                        "",
                };
                return new vi4(
                        DEFAULT_INSTANCE,
                        "",
                        objects
                );
            case 4:
                return new hw1(DEFAULT_INSTANCE);
        }
    }

    static {
        xh4.s(ProtoMessageSettings.class, DEFAULT_INSTANCE);
    }
}
