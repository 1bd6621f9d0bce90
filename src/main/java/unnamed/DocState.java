package unnamed;

/** Zoom and scroll offsets of ComicView, or of one page of the horizontal reader. */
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
