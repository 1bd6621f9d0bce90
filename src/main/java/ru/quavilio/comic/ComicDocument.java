/*
 * Exposes one comic archive as a PageSource. The constructor chooses the archive reader from the
 * type string, and the object keeps a short list of page bitmaps. addBitmap appends to that list
 * and evicts and recycles the oldest entry. bitmap(page) searches the list, and close recycles
 * what is left and then closes the archive.
 */
package ru.quavilio.comic;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.quavilio.comic.archive.Comic7z;
import ru.quavilio.comic.archive.ComicArchive;
import ru.quavilio.comic.archive.ComicRar;
import ru.quavilio.comic.archive.ComicTar;
import ru.quavilio.comic.archive.ComicZip;

import unnamed.PageSize;
import unnamed.PageSource;

public class ComicDocument implements PageSource {
    private final String fileName;
    private ComicArchive archive;
    private final Map<Integer, PageSize> sizePages = new HashMap<>();
    private final List<BitmapPage> bitmaps = new ArrayList<>();

    public ComicDocument(String fileName, String type) {
        this.fileName = fileName;
        // The switch matches only the four Utils comic extensions, exactly and case-sensitively,
        // as returned for example by Utils.getExtByMagicBytes. Any other string leaves archive
        // null, which archive() then returns and close skips; a null type throws
        // NullPointerException from the string switch.
        switch (type) {
            case Utils.FILE_EXTENSION_CBR: {
                archive = new ComicRar(fileName);
                break;
            }
            case Utils.FILE_EXTENSION_CBZ: {
                archive = new ComicZip(fileName);
                break;
            }
            case Utils.FILE_EXTENSION_CB7: {
                archive = new Comic7z(fileName);
                break;
            }
            case Utils.FILE_EXTENSION_CBT: {
                archive = new ComicTar(fileName);
                break;
            }
        }
    }

    public void addBitmap(Bitmap bitmap, int page) {
        // The check runs before the append, so the list never holds more than four entries. Trace:
        // with pages 1 to 4 cached, adding page 5 finds a size of 4, recycles and drops page 1,
        // and leaves 2, 3, 4 and 5.
        if (bitmaps.size() > 3) {
            Bitmap firstBitmap = bitmaps.get(0).bitmap();
            if (firstBitmap != null && !firstBitmap.isRecycled()) {
                firstBitmap.recycle();
            }
            bitmaps.remove(0);
        }
        bitmaps.add(new BitmapPage(page, bitmap));
    }

    public void addSize(int page, PageSize size) {

    }

    public ComicArchive archive() {
        return archive;
    }

    public Bitmap bitmap(int page) {
        // Linear search in insertion order; the first match wins, so if one page was added twice,
        // the older entry is returned. Pages never cached, or already evicted, give null.
        for (BitmapPage bp : bitmaps) {
            if (bp.page() == page) {
                return bp.bitmap();
            }
        }
        return null;
    }

    @Override
    public void close() {
        // Each cached bitmap is recycled unless it is null or already recycled, and the archive is
        // closed only if the constructor created one.
        for (BitmapPage b : bitmaps) {
            Bitmap firstBitmap = b.bitmap();
            if (firstBitmap != null && !firstBitmap.isRecycled()) {
                firstBitmap.recycle();
            }
        }
        if (archive != null) {
            archive.close();
        }
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public boolean isDeleted() {
        return false;
    }

    @Override
    public PageSize size(int page) {
        return null;
    }

    @Override
    public Map<Integer, PageSize> sizePages() {
        return sizePages;
    }

    @Override
    public boolean isMeta() {
        return true;
    }

    @Override
    public Uri uri() {
        return null;
    }

    @Override
    public Map<String, String> meta() {
        return null;
    }

    @Override
    public void resetMeta() {

    }

    @Override
    public long nativeDoc() {
        return 0;
    }

    @Override
    public void setDeleted(boolean value) {

    }

    @Override
    public void setNativeDoc(long value) {

    }

}
