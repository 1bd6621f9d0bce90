package unnamed;

/** A storage volume: its root path, state, whether it is removable, and its total and free bytes. */
public final class StorageVolumeInfo {
    public final String path;
    public final MountState state;
    public final boolean removable;
    public final long total;
    public final long free;

    public StorageVolumeInfo(String path, MountState state, boolean removable, long total, long free) {
        this.path = path;
        this.state = state;
        this.removable = removable;
        this.total = total;
        this.free = free;
    }
}
