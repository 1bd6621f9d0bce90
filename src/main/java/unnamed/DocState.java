package unnamed;

/** ComicView's zoom and scroll offsets, kept across a configuration change. */
public final class DocState {
    public final float zoom;
    public final float offsetX;
    public final float offsetY;

    public DocState(float zoom, float offsetX, float offsetY) {
        this.zoom = zoom;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
