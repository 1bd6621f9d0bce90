/*
 * A message type with two private boolean fields whose u method answers by the id
 * ProtoUtil.getMethodId returns; id 1 and unknown ids give null.
 */
package unnamed;

public final class ReaderFlagsMessage extends xh4 {
    private static final ReaderFlagsMessage defaultInstance = new ReaderFlagsMessage();
    private boolean firstFlag;
    private boolean secondFlag;


    static {
        // Registers the shared default instance with xh4 when the class loads; cases 2 and 4 reuse
        // that same instance.
        xh4.s(ReaderFlagsMessage.class, defaultInstance);
    }


    @Override
    public final Object u(int methodToInvoke, xh4 argument) {
        switch (ProtoUtil.getMethodId(methodToInvoke)) {
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new vi4(defaultInstance, "", objects);
            case 3:
                return new ReaderFlagsMessage();
            case 4:
                return new ReaderFlagsMessageBuilder(defaultInstance);
        }
    }
}
