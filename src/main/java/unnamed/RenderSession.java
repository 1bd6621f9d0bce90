package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import ru.quavilio.comic.ComicDocument;
import ru.quavilio.comic.archive.ZipException;

/** The open document ComicView decodes its pages from; recycle() closes it until ComicView.reload(). */
public final class RenderSession {
    public final ComicDocument document;
    public final ComicPageLayout layout;
    public boolean recycled;

    public RenderSession(ComicDocument document, ComicPageLayout layout) {
        this.document = document;
        this.layout = layout;
    }

    /** Decodes a page with the sample size its layout picked for the screen. */
    public Bitmap render(int page) throws ZipException {
        PageSize size = (PageSize) layout.pageSizes.get(page);
        return BitmapFactory.decodeStream(document.archive().openEntryStream(page), null, size.options);
    }

    public void recycle() {
        document.close();
        recycled = true;
    }
}
