/*
 * Lays out the pages of a comic archive along one scroll axis and reports where each page sits at
 * a given zoom. The constructor runs loadPageSizes, which reads each page's pixel size from the
 * page source's cache or measures it from the archive, then layoutPages. layoutPages scales those
 * sizes into pageDimensions, derives the gaps and totalLength, and calls computeOffsets to fill
 * three offset lists. The query methods only read those lists and extents. The vertical flag
 * chooses height or width as the length along the axis in every step.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.SparseBooleanArray;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.quavilio.comic.archive.ZipException;
import ru.quavilio.comicviewer.ComicView;

public final class ComicPageLayout {
    public final ComicView view;
    public PageSource pageSource;

    public int pageCount = 0;
    /**
     * Raw pixel size of each page in page order, one entry per archive page after loadPageSizes;
     * pages that could not be read get a zero size.
     */
    public final ArrayList pageSizes = new ArrayList();
    /**
     * Laid-out extent of each page, rebuilt by layoutPages in the same order as pageSizes.
     */
    public final ArrayList pageDimensions = new ArrayList();
    public final SparseBooleanArray flags = new SparseBooleanArray();

    /**
     * Size of the widest page and of the tallest page; loadPageSizes then replaces maxHeight with
     * the most frequent page size before layoutPages hands both to PageLayoutHelper.
     */
    public PageSize maxWidth = new PageSize(0, 0);
    public PageSize maxHeight = new PageSize(0, 0);

    /**
     * Origins taken from PageLayoutHelper on each layoutPages call; currentOffset picks one by the
     * vertical flag.
     */
    public PageExtent normalOffset = new PageExtent(0.0f, 0.0f);
    public PageExtent reversedOffset = new PageExtent(0.0f, 0.0f);

    /**
     * Start offsets at zoom 1: positions gives each page its own slot, positionsNormal pairs pages
     * (0,1), (2,3) and so on, and positionsReversed keeps page 0 alone and pairs (1,2), (3,4) and
     * so on.
     */
    public final ArrayList positions = new ArrayList();
    public final ArrayList positionsNormal = new ArrayList();
    public final ArrayList positionsReversed = new ArrayList();

    public final LayoutSettings settings;
    public boolean vertical;
    public final int pageSpacing;
    /**
     * One gap per page, filled only when useCustomSpacing is set; otherwise pageSpacing is used
     * between pages.
     */
    public final ArrayList spacings = new ArrayList();
    public final PageSize viewport;

    /**
     * Sum of all page lengths and gaps along the axis at zoom 1, set by layoutPages.
     */
    public float totalLength = 0.0f;
    public final boolean useCustomSpacing;
    public final boolean singlePage;

    public static final Object LOCK = new Object();

    public ComicPageLayout(final ComicView view, final PageSource pageSource, final LayoutSettings settings, final PageSize viewport, final boolean
            vertical, final int pageSpacing, final boolean useCustomSpacing, final boolean
            singlePage) {
        this.view = view;
        this.pageSource = pageSource;
        this.settings = settings;
        this.vertical = vertical;
        this.pageSpacing = pageSpacing;
        this.useCustomSpacing = useCustomSpacing;
        this.singlePage = singlePage;

        // The viewport goes in as an argument because this.viewport is assigned only after this
        // call returns, so the field is still null during the first layout.
        loadPageSizes(viewport);
        this.viewport = viewport;
    }

    /**
     * Returns the index unchanged when it lies in 0 to pageCount-1, else -1; callers test for a
     * negative result.
     */
    public final int validIndex(int pageIndex) {
        return pageIndex >= 0 && pageIndex < pageCount
                ? pageIndex : -1;
    }

    /**
     * Converts a fraction of the whole strip into a length, e.g. 0.5 with totalLength 3040 gives
     * 1520.
     */
    public final float scale(final float value) {
        return totalLength * value;
    }

    public final PageExtent currentOffset() {
        return vertical ? reversedOffset : normalOffset;
    }

    /**
     * Finds the page under a scroll position: each page's boundary is its zoomed offset from
     * positions minus half its zoomed gap, and the page before the first boundary at or beyond
     * target wins. With positions 0 and 120, gap 20 and zoom 1 the boundaries are -10 and 110, so
     * target 50 gives page 0 and target 115 gives page 1.
     */
    public final int findPageAt(final float target, final float zoom) {
        float scaledSpacing;
        float spacingOffset;

        int pageIndex;

        int pageCount = 0;
        while (pageCount < this.pageCount) {
            float startPosition = (Float) positions.get(pageCount) * zoom;

            scaledSpacing = useCustomSpacing ? ((Float) spacings.get(pageCount)).floatValue() : pageSpacing;

            // A page starts half a gap before its offset
            spacingOffset = startPosition - scaledSpacing * zoom / 2.0f;
            if (spacingOffset >= target) {
                break;
            }
            pageCount++;
        }

        // If no boundary reaches target the loop ends at pageCount and the last page is returned;
        // an empty layout or a target before the first boundary clamps to 0.
        pageIndex = pageCount - 1;

        if (pageIndex < 0) return 0;

        return pageIndex;
    }

    /**
     * Length of the page along the scroll axis at the given zoom; an invalid index yields 0
     * through the zero extent.
     */
    public final float getPageLength(int pageIndex, float zoomLevel) {
        PageExtent dimensions = getPageDimensions(pageIndex);
        return (vertical ? dimensions.height : dimensions.width) * zoomLevel;
    }

    /**
     * Reads the unpaired positions list, not the paired ones; an invalid index gives 0.
     */
    public final float getPageOffset(int pageIndex, float zoomLevel) {
        if (validIndex(pageIndex) < 0) {
            return 0.0f;
        }

        return (Float) this.positions.get(pageIndex) * zoomLevel;
    }

    /**
     * Never throws for a bad index: an out-of-range index, or a pageDimensions list shorter than
     * pageCount, gives a new zero extent.
     */
    public final PageExtent getPageDimensions(int pageIndex) {
        if (validIndex(pageIndex) < 0) {
            return new PageExtent(0.0f, 0.0f);
        }

        try {
            return (PageExtent) pageDimensions.get(pageIndex);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return new PageExtent(0.0f, 0.0f);
        }
    }

    public final PageExtent getScaledDimensions(int pageIndex, float scale) {
        PageExtent dimensions = getPageDimensions(pageIndex);
        return new PageExtent(dimensions.width * scale, dimensions.height * scale);
    }

    /**
     * Rebuilds all three offset lists from pageDimensions at zoom 1, so it must run after
     * pageDimensions and, in custom mode, spacings are filled. Each pass walks the pages with a
     * running offset; in the paired passes the second page of a pair takes its partner's offset
     * and the pair advances by the larger of the two half-lengths.
     */
    public final void computeOffsets() {
        positions.clear();
        positionsNormal.clear();
        positionsReversed.clear();

        // Pages paired as (0,1), (2,3), ...; the second page of a pair shares the first one's offset
        int i = 0;
        float currentOffset = 0.0f;
        float lastEven = 0.0f;
        float lastOdd = 0.0f;
        int size = pageCount;
        while (i < size) {
            int next = i + 1;
            PageExtent dimensions = (PageExtent) pageDimensions.get(i);
            float height = vertical ? dimensions.height : dimensions.width;
            // Half the page length plus half a unit; advancing by halves lets two pages that share
            // one slot take only the space of the larger.
            float half = height / 2.0f + 0.5f;
            // Second page of a pair: the running offset grows only if this half beats its
            // partner's. With pageSpacing 10 and lengths 100 and 120, page 0 at 0 moves the offset
            // to 60.5, page 1's half 60.5 exceeds 50.5, so the offset becomes 70.5 for page 2
            // while page 1 reuses 0.
            if (i % 2 != 0) {
                if (lastOdd < half) {
                    float diff = half - lastOdd;
                    currentOffset += diff;
                }
                positionsNormal.add(lastEven);
            } else if (useCustomSpacing) {
                currentOffset += ((Float) spacings.get(i)).floatValue() / 2.0f;
                if (i == 0) {
                    currentOffset -= pageSpacing / 2.0f;
                } else if (i == pageCount - 1) {
                    currentOffset += pageSpacing / 2.0f;
                }
                positionsNormal.add(currentOffset);
                lastEven = currentOffset;
                currentOffset += half + (((Float) spacings.get(i)).floatValue() / 2.0f);
                lastOdd = half;
            } else {
                positionsNormal.add(currentOffset);
                lastEven = currentOffset;
                currentOffset += pageSpacing + half;
                lastOdd = half;
            }
            i = next;
        }

        // Page 0 stands alone, then pages are paired as (1,2), (3,4), ...
        float currentOffset2 = 0.0f;
        int index = 0;
        float lastEven2 = 0.0f;
        float lastOdd2 = 0.0f;
        int count = pageCount;

        while (index < count) {
            int nextIndex = index + 1;
            PageExtent dimensions = (PageExtent) pageDimensions.get(index);
            float height = vertical ? dimensions.height : dimensions.width;
            float half = height / 2.0f + 0.5f;
            // Even indexes other than 0 are the second page of a pair in this pass, since page 0
            // stands alone.
            if (index % 2 == 0 && index != 0) {
                if (lastOdd2 < half) {
                    currentOffset2 += half - lastOdd2;
                }
                positionsReversed.add(lastEven2);
            } else if (useCustomSpacing) {
                currentOffset2 += ((Float) spacings.get(index)).floatValue() / 2.0f;
                if (index == 0) {
                    currentOffset2 -= pageSpacing / 2.0f;
                } else if (index == pageCount - 1) {
                    currentOffset2 += pageSpacing / 2.0f;
                }
                this.positionsReversed.add(currentOffset2);
                float f = half + (((Float) spacings.get(index)).floatValue() / 2.0f);
                lastEven2 = currentOffset2;
                lastOdd2 = half;
                currentOffset2 += f;
            } else {
                lastEven2 = currentOffset2;
                positionsReversed.add(currentOffset2);
                currentOffset2 += pageSpacing + half;
                lastOdd2 = half;
            }

            index = nextIndex;
        }

        // Unpaired pass: each page advances the offset by its full length plus the gap, so with
        // pageSpacing 20 and lengths 100 and 150 the offsets are 0 and 120.
        int page = 0;
        float currentOffset3 = 0.0f;
        int total = pageCount;

        while (page < total) {
            PageExtent dimensions = (PageExtent) pageDimensions.get(page);
            float height = vertical ? dimensions.height : dimensions.width;
            // With pageSpacing 20, a viewport of 1000 and two pages of 800 and 600, spacings are
            // 220 and 400, so page 0 sits at 110-10=100 and page 1 at 100+800+110+200+10=1220.
            if (useCustomSpacing) {
                currentOffset3 += ((Float) spacings.get(page)).floatValue() / 2.0f;
                if (page == 0) {
                    currentOffset3 -= pageSpacing / 2.0f;
                } else if (page == pageCount - 1) {
                    currentOffset3 += pageSpacing / 2.0f;
                }
                this.positions.add(currentOffset3);
                currentOffset3 += height + (((Float) spacings.get(page)).floatValue() / 2.0f);
            } else {
                this.positions.add(currentOffset3);
                currentOffset3 += pageSpacing + height;
            }
            page++;
        }
    }

    /**
     * Turns raw page sizes into laid-out extents for the given viewport, then derives gaps,
     * totalLength and the offset lists; pageSizes and pageCount must already be set by
     * loadPageSizes.
     */
    public final void layoutPages(PageSize viewport) {

        ArrayList normalOffset = positionsNormal;
        ArrayList reversedOffset = positionsReversed;
        this.pageDimensions.clear();

        PageLayoutHelper pageLayout =
                new PageLayoutHelper(settings, maxWidth, maxHeight, viewport, singlePage);
        // The helper is built from the current maxWidth, maxHeight and viewport, so both origins
        // and all scaling below follow those values.
        this.reversedOffset = pageLayout.reversedOrigin;
        this.normalOffset = pageLayout.normalOrigin;

        for (int i = 0; i < pageSizes.size(); i++) {
            PageSize pageSize = (PageSize) pageSizes.get(i);

            PageExtent output;
            // Pages whose size could not be read (zero width or height) get a zero extent and add
            // no page length to the layout.
            if (pageSize.width > 0 && pageSize.height > 0) {
                PageSize fixedPageSize = pageLayout.fixedPageSize;
                boolean useFixedSize = pageLayout.useFixedSize;
                // With a fixed size every readable page is fitted to the same target; otherwise
                // the target scales the page's own size by the helper's ratios.
                float targetWidth = useFixedSize ? fixedPageSize.width : pageSize.width * pageLayout.widthRatio;
                float targetHeight = useFixedSize ? fixedPageSize.height : pageSize.height * pageLayout.heightRatio;
                // Fit mode ordinal 1 fits the height, 2 fits both sides, and any other ordinal
                // fits the width.
                int mode = pageLayout.fitMode.ordinal();
                output = mode != 1
                        ? mode != 2
                                ? PageLayoutHelper.fitWidth(pageSize, targetWidth)
                                : PageLayoutHelper.fitBoth(pageSize, targetWidth, targetHeight)
                        : PageLayoutHelper.fitHeight(pageSize, targetHeight);
            } else {
                output = new PageExtent(0.0f, 0.0f);
            }
            pageDimensions.add(output);
        }

        int spacing = pageSpacing;
        // Each custom gap fills the viewport around the page, plus pageSpacing except after the
        // last page: viewport height 1920, a page 1500 high and pageSpacing 20 give 440, or 420
        // for the last page, and a page longer than the viewport gets just pageSpacing.
        if (useCustomSpacing) {
            this.spacings.clear();
            for (int page = 0; page < pageCount; page++) {
                PageExtent dimensions = (PageExtent) this.pageDimensions.get(page);
                float viewportDim = vertical ? viewport.height : viewport.width;
                float pageDim = vertical ? dimensions.height : dimensions.width;
                float remainingSpace = Math.max(0.0f, viewportDim - pageDim);
                if (page < pageCount - 1) remainingSpace += spacing;
                this.spacings.add(remainingSpace);
            }
        }
        // Without custom spacing there are pageCount-1 gaps, so three pages of 1000 with
        // pageSpacing 20 total 3040; with it every page's own gap, the last one included, is
        // added.
        float totalLength2 = 0.0f;
        for (int page = 0; page < pageCount; page++) {
            PageExtent dimensions = (PageExtent) this.pageDimensions.get(page);
            float pageDim = vertical ? dimensions.height : dimensions.width;
            totalLength2 += pageDim;
            if (useCustomSpacing) {
                totalLength2 += ((Float) spacings.get(page)).floatValue();
            } else if (page < pageCount - 1) totalLength2 += spacing;
        }
        float maxScaledLength = totalLength2;
        totalLength = maxScaledLength;

        // Runs only after pageDimensions and spacings are final, since computeOffsets reads both.
        computeOffsets();
        try {

            if (!normalOffset.isEmpty()) {
                Float lastNormal = (Float) normalOffset.get(normalOffset.size() - 1);
                lastNormal.floatValue();
                PageExtent lastDimensions = (PageExtent) this.pageDimensions.get(this.pageDimensions.size() - 1);
                float lastHeight = lastDimensions.height;
            }

            if (!reversedOffset.isEmpty()) {
                Float lastReversed = (Float) reversedOffset.get(reversedOffset.size() - 1);
                lastReversed.floatValue();
                PageExtent lastDimensions = (PageExtent) this.pageDimensions.get(this.pageDimensions.size() - 1);
                float lastHeight = lastDimensions.height;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return;
    }

    /**
     * Fills pageSizes with one size per archive page, then picks the reference sizes for layout
     * and runs layoutPages.
     */
    public final void loadPageSizes(final PageSize viewport) {
        int size;
        // Reads of the page source here happen under its monitor; the count and each page's
        // lookup-and-fill are separate locked steps.
        synchronized (pageSource) {
            size = pageSource.archive().pages.size();
        }
        this.pageCount = size;

        HashMap<PageSize, Integer> sizeCounts = new HashMap<>();

        pageSizes.clear();

        for (int i = 0; i < pageCount; i++) {
            // i is always in range here, so validIndex returns it unchanged.
            int index = validIndex(i);
            PageSize pageSize;
            readSize:
            {
                synchronized (pageSource) {
                    // A cached size skips decoding; only sizes measured from a real stream are
                    // stored back into the cache.
                    pageSize = pageSource.sizePages().get(index);
                    if (pageSize == null) {
                        ByteArrayInputStream stream;
                        try {
                            stream = pageSource.archive().openEntryStream(index);
                        } catch (ZipException e) {
                            // An unreadable entry is reported to the view's issue listener when
                            // one is set, and the page gets a zero size that is not cached, so it
                            // is measured again on the next load.
                            IssueReporter listener = view.issueListener;
                            if (listener != null) {
                                listener.onIssue("ISSUE-GET-PAGE-SIZE", e);
                            }
                            stream = null;
                        } catch (OutOfMemoryError e) {
                            pageSize = new PageSize(0, 0);
                            break readSize;
                        }
                        if (stream == null) {
                            pageSize = new PageSize(0, 0);
                        } else {
                            // Read only the bounds, then pick a power-of-two sample size for the screen
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Only the bounds are decoded, so no pixel memory is allocated here.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeStream(stream, null, options);
                            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                            int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                            int outHeight = options.outHeight;
                            int outWidth = options.outWidth;
                            int sampleSize;
                            // The sample size doubles while half the image, divided by it, still
                            // covers the screen in both directions: a 4320 by 7680 page on a 1080
                            // by 1920 screen has halves 2160 and 3840, so 1 and 2 pass, 4 fails,
                            // and the sample size is 4.
                            if (outHeight <= screenHeight && outWidth <= screenWidth) {
                                sampleSize = 1;
                            } else {
                                int halfHeight = outHeight / 2;
                                int halfWidth = outWidth / 2;
                                for (sampleSize = 1; halfHeight / sampleSize >= screenHeight && halfWidth / sampleSize >= screenWidth; sampleSize *= 2) {
                                }
                            }
                            options.inSampleSize = sampleSize;
                            options.inJustDecodeBounds = false;
                            // The stored size keeps the full-resolution bounds, while the options
                            // carried with it are now set for a full decode at the chosen sample
                            // size.
                            pageSize = new PageSize(options.outWidth, options.outHeight, options);
                            pageSource.sizePages().put(index, pageSize);
                        }
                    }
                }
            }
            // Keeps the first page of greatest width and of greatest height; ties keep the earlier
            // page because the comparisons are strict.
            if (pageSize.width > maxWidth.width) {
                maxWidth = pageSize;
            }
            if (pageSize.height > maxHeight.height) {
                maxHeight = pageSize;
            }

            // Counts how often each size occurs; grouping relies on PageSize's own equals and
            // hashCode.
            Integer currentCount = sizeCounts.get(pageSize);
            if (currentCount != null) {

                sizeCounts.put(pageSize, currentCount + 1);
            } else {

                sizeCounts.put(pageSize, 1);
            }
            pageSizes.add(pageSize);
        }

        // maxHeight is overwritten by the most frequent size; on a tie the first entry met in
        // HashMap order wins, and with no pages maxHeight keeps its previous value.
        int maxCount = 0;
        for (Map.Entry<PageSize, Integer> entry : sizeCounts.entrySet()) {
            if (entry.getValue() > maxCount) {
                maxCount = entry.getValue();
                maxHeight = entry.getKey();
            }
        }

        // Layout uses the viewport argument, not the field.
        layoutPages(viewport);
    }


}
