package unnamed;

/** The state of a storage volume, from its Environment state string. */
public enum MountState {
    MOUNTED, UNMOUNTED, UNKNOWN
}
