package unnamed;

/** Payload: a library page shows another state. */
public final class SectionUpdate {
    public final ContentType type;
    public final ListState state;

    public SectionUpdate(ContentType type, ListState state) {
        this.type = type;
        this.state = state;
    }
}
