/*
 * Fits two reference pages, the widest (maxWidth) and the tallest (maxHeight), into the viewport
 * by the fit mode. The results are kept as reversedOrigin and normalOrigin, along with the scale
 * ratio that the mode used.
 */
package unnamed;

/**
 * Scales pages for the viewport: the widest and the tallest page are fitted by the fit mode, and
 * every page takes their ratio, or with useFixedSize each page is fitted to the viewport itself.
 */
public final class PageLayoutHelper {
    public final LayoutSettings fitMode;
    public final PageSize fixedPageSize;
    public final boolean useFixedSize;
    public PageExtent normalOrigin;
    public PageExtent reversedOrigin;
    public float widthRatio;
    public float heightRatio;

    public PageLayoutHelper(LayoutSettings fitMode, PageSize maxWidth, PageSize maxHeight, PageSize viewport, boolean useFixedSize) {
        this.fitMode = fitMode;
        this.fixedPageSize = viewport;
        this.useFixedSize = useFixedSize;
        // HEIGHT sets only heightRatio and any mode other than HEIGHT or BOTH sets only
        // widthRatio; the unset ratio stays 0.
        switch (fitMode) {
            case HEIGHT:
                normalOrigin = fitHeight(maxHeight, viewport.height);
                heightRatio = normalOrigin.height / maxHeight.height;
                reversedOrigin = fitHeight(maxWidth, maxWidth.height * heightRatio);
                break;
            case BOTH:
                PageExtent widest = fitBoth(maxWidth, viewport.width, viewport.height);
                float ratio = widest.width / maxWidth.width;
                normalOrigin = fitBoth(maxHeight, maxHeight.width * ratio, viewport.height);
                heightRatio = normalOrigin.height / maxHeight.height;
                reversedOrigin = fitBoth(maxWidth, viewport.width, maxWidth.height * heightRatio);
                widthRatio = reversedOrigin.width / maxWidth.width;
                break;
            default:
                // Example with a 1080-wide viewport: a 2000x1500 widest page becomes 1080x810, so
                // widthRatio is 0.54, and a 1000x1600 tallest page becomes 540x864.
                reversedOrigin = fitWidth(maxWidth, viewport.width);
                widthRatio = reversedOrigin.width / maxWidth.width;
                normalOrigin = fitWidth(maxHeight, maxHeight.width * widthRatio);
                break;
        }
    }

    public static PageExtent fitWidth(PageSize page, float width) {
        return new PageExtent(width, (float) Math.floor(width / ((float) page.width / page.height)));
    }

    public static PageExtent fitHeight(PageSize page, float height) {
        return new PageExtent((float) Math.floor(height / ((float) page.height / page.width)), height);
    }

    /**
     * For a 1000x500 page in a 1080x400 box, the width fit gives a height of 540, which is more
     * than 400, so the result is 800x400.
     */
    public static PageExtent fitBoth(PageSize page, float width, float height) {
        float ratio = (float) page.width / page.height;
        float h = (float) Math.floor(width / ratio);
        return h > height ? new PageExtent((float) Math.floor(height * ratio), height) : new PageExtent(width, h);
    }
}
