/*
 * A message type holding a mode, a nested SubSettingsMessage, an entries field tied to
 * EntryMessage and three hh4 fields. Its u method dispatches on the id from ProtoUtil.getMethodId
 * like ReaderFlagsMessage, but also reads and sets an initialization byte.
 */
package unnamed;

public final class ReaderPrefsMessage extends xh4 {
    private static final ReaderPrefsMessage defaultInstance = new ReaderPrefsMessage();
    private int bitField;
    private int mode;
    private SubSettingsMessage subSettings;
    /**
     * Starts at 2; case 0 returns it, and case 1 overwrites it with 0 when the argument is null
     * and 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;
    private ei4 entries;
    private hh4 primaryBytes;
    private hh4 secondaryBytes;
    private hh4 tertiaryBytes;


    /**
     * All three hh4 fields start at the same hh4.g value, and entries starts at ui4.j.
     */
    public ReaderPrefsMessage() {
        this.entries = ui4.j;
        this.primaryBytes = hh4.g;
        this.secondaryBytes = this.primaryBytes;
        this.tertiaryBytes = this.secondaryBytes;
    }


    static {
        xh4.s(ReaderPrefsMessage.class, defaultInstance);
    }

    @Override
    public final Object u(int methodToInvoke, xh4 argument) {
        switch (ProtoUtil.getMethodId(methodToInvoke)) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", EntryMessage.class, "", "", "", ""};
                return new vi4(defaultInstance, "", objects);
            case 3:
                return new ReaderPrefsMessage();
            case 4:
                return new ReaderPrefsMessageBuilder(defaultInstance);
            default:
                return null;
        }
    }
}
