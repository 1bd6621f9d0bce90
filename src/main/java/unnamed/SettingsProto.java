/*
 * Lite message with two int fields, major and minor. A single default instance is registered when
 * the class loads and serves both parsing and builder creation.
 */
package unnamed;

public final class SettingsProto extends LiteMessage {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int major_;
    private int minor_;

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        LiteMessage.registerDefaultInstance(SettingsProto.class, settingsProto);
    }

    public static SettingsProto parseFrom(CodedInputSource input, ExtensionLookup extensions) {
        return (SettingsProto) LiteMessage.parseMessage(DEFAULT_INSTANCE, input, extensions);
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setMajor(int i) {
        this.major_ = i;
    }

    /**
     * Dispatches on the ordinal of i: 2 yields the message info, 3 a new empty message, 4 a
     * builder over the default instance, and any other value null.
     */
    @Override
    public final Object dynamicMethod(int i, LiteMessage liteMessage) {
        int u = StringFormatter.ordinalOf(i);
        if (u != 2) {
            if (u != 3) {
                if (u != 4) {
                    return null;
                }
                return new SettingsBuilder(DEFAULT_INSTANCE);
            }
            return new SettingsProto();
        }
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
    }

    public final int getMajor() {
        return this.major_;
    }

    public final int getMinor() {
        return this.minor_;
    }
}
