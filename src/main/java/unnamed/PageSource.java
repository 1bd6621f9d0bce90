/*
 * Describes an openable document: its archive, per-page sizes, metadata, and a native handle with
 * a deleted flag.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

import ru.quavilio.comic.archive.ComicArchive;

/** The document ComicView shows: an archive whose pages ComicPageLayout measures. */
public interface PageSource {
    ComicArchive archive();

    void close();

    String getFileName();

    boolean isDeleted();

    PageSize size(int page);

    Map<Integer, PageSize> sizePages();

    boolean isMeta();

    Uri uri();

    Map<String, String> meta();

    void resetMeta();

    long nativeDoc();

    void setDeleted(boolean value);

    void setNativeDoc(long value);
}
