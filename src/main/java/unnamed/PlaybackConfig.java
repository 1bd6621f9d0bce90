/*
 * Holds an immutable snapshot of a PlaybackConfigBuilder. Every field is copied once in the
 * constructor, so later changes to the builder's scalar fields do not reach this object. The
 * entries array is shared by reference, however.
 */
package unnamed;

public final class PlaybackConfig {
    public final int minWidth;
    public final int minHeight;
    public final long startPosition;
    public final long endPosition;
    public final long bitrate;
    public final long timeout;
    public final ConfigMetadata metadata;
    public final boolean enabled;
    public final ConfigEntry[] entries;
    public final int count;
    public final ConfigHandler primaryHandler;
    public final ConfigHandler secondaryHandler;
    public final boolean flag;
    public final int level;

    public PlaybackConfig(PlaybackConfigBuilder builder) {
        this.minWidth = builder.minWidth;
        this.minHeight = builder.minHeight;
        this.startPosition = builder.startPosition;
        this.endPosition = builder.endPosition;
        this.bitrate = builder.bitrate;
        this.timeout = builder.timeout;
        ConfigMetadata metadata = builder.metadata;
        // Calling getClass throws NullPointerException when metadata is null, so the builder must
        // supply it. The other reference fields are copied even when null.
        metadata.getClass();
        this.metadata = metadata;
        this.enabled = builder.enabled;
        this.entries = builder.entries;
        this.count = builder.count;
        this.primaryHandler = builder.primaryHandler;
        this.secondaryHandler = builder.secondaryHandler;
        this.flag = builder.flag;
        this.level = builder.level;
    }
}
