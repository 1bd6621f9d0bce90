package unnamed;

/** A page's laid-out size in view pixels. */
public final class PageExtent {
    public final float width;
    public final float height;

    public PageExtent(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
