package unnamed;

/** Payload: the book's cover is loaded again. */
public final class UpdateItemState implements ProgressReading {
    public final String sha1;

    public UpdateItemState(String sha1) {
        this.sha1 = sha1;
    }
}
