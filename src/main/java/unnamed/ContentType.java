package unnamed;

/** The library tabs, in page order. */
public enum ContentType {
    FILES, RECENT, FAVORITE, COLLECTIONS;

    public static ContentType fromPosition(int position) {
        return values()[position];
    }
}
