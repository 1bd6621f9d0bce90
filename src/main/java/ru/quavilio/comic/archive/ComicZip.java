/*
 * Opens a ZIP comic with one of two readers, chosen per instance by API level: Commons Compress's
 * ZipFile from API 26 on, java.util.zip.ZipFile below. Either path lists the non-directory entries
 * whose names pass the image-extension check, sorts them by PAGE_ORDER into pages, and later reads
 * entries by name from the same reader. open() sets only the field for its chosen path. close()
 * clears the shared cache, tries to close both fields and unsets them, so reads afterwards fail as
 * not open.
 */
package ru.quavilio.comic.archive;

import android.os.Build;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import ru.quavilio.comic.Utils;

public final class ComicZip extends ComicArchive {
    public final boolean isNewZipApi;
    public org.apache.commons.compress.archivers.zip.ZipFile zipArchive;
    public ZipFile zipFile;

    public ComicZip(final String s) {
        super(s);
        // Fixed at construction, so open(), readEntryBytes() and close() all agree on which field
        // holds the open file.
        this.isNewZipApi = (Build.VERSION.SDK_INT >= 26);
    }

    @Override
    public final void close() {
        super.close();
        try {
            final org.apache.commons.compress.archivers.zip.ZipFile zipArchive2 = this.zipArchive;
            if (zipArchive2 != null) {
                zipArchive2.close();
            }
        } catch (IOException ex) {
            // closing is best-effort
        }
        try {
            final ZipFile zipFile = this.zipFile;
            if (zipFile != null) {
                zipFile.close();
            }
        } catch (IOException ex2) {
            // closing is best-effort
        }
        // Both fields are cleared even when a close throws.
        this.zipArchive = null;
        this.zipFile = null;
    }

    @Override
    public final byte[] readEntryBytes(final String s) throws ZipException {
        final String displayName = this.displayName;
        if (this.isNewZipApi) {
            final org.apache.commons.compress.archivers.zip.ZipFile zipArchive = this.zipArchive;
            if (zipArchive == null) {
                throw new ZipException(displayName + " | ZipFile is not open");
            }
            try {
                // the first entry of that name
                final ZipArchiveEntry first = zipArchive.getEntry(s);
                if (first == null) {
                    throw new ZipException(displayName + " | Failed to get input stream from ZipFile");
                }
                try (InputStream openStream = zipArchive.getInputStream(first)) {
                    return this.readStream(openStream, first.getSize());
                }
            } catch (IOException | IllegalStateException cause) {
                throw new ZipException(displayName + " | Failed to get input stream from ZipFile", cause);
            }
        }
        // The java.util.zip path, taken whenever isNewZipApi is false.
        final ZipFile zipFile = this.zipFile;
        if (zipFile == null) {
            throw new ZipException(displayName + " | ZipFile is not open");
        }
        try {
            // The entry is looked up by name directly, with no scan over all entries.
            final ZipEntry entry = zipFile.getEntry(s);
            if (entry == null) {
                throw new ZipException(displayName + " | Failed to get input stream from ZipFile");
            }
            try (InputStream inputStream = zipFile.getInputStream(entry)) {
                // ZipEntry reports -1 for an unknown size, and readStream treats any non-positive
                // size as read-to-end.
                return this.readStream(inputStream, entry.getSize());
            }
        } catch (IOException | IllegalStateException cause) {
            throw new ZipException(displayName + " | Failed to get input stream from ZipFile", cause);
        }
    }

    @Override
    public final void open() throws ZipException {
        final File file = this.file;
        final String displayName = this.displayName;
        if (this.isNewZipApi) {
            try {
                // Unicode extra fields are used for entry names, and local file headers are
                // ignored, so entry metadata comes from the central directory. The field is
                // assigned before listing, so close() still releases the archive if listing
                // throws.
                final org.apache.commons.compress.archivers.zip.ZipFile zipArchive = this.zipArchive =
                        org.apache.commons.compress.archivers.zip.ZipFile.builder()
                                .setUseUnicodeExtraFields(true)
                                .setIgnoreLocalFileHeader(true)
                                .setFile(file)
                                .get();
                try {
                    final Enumeration<ZipArchiveEntry> enumeration = zipArchive.getEntries();
                    final List<String> list = new ArrayList<>();
                    while (enumeration.hasMoreElements()) {
                        final ZipArchiveEntry zipArchiveEntry = enumeration.nextElement();
                        final String name = zipArchiveEntry.getName();
                        if (!zipArchiveEntry.isDirectory()) {
                            if (Utils.isImageExtension(name)) {
                                list.add(name);
                            }
                        }
                    }
                    Collections.sort(list, PAGE_ORDER);
                    this.pages = list;
                    return;
                }
                catch (IllegalArgumentException cause) {
                    // A failure while listing is reported as a failure to get pages, not to open.
                    throw new ZipException(displayName + " | Failed to get pages from ZipFile", cause);
                }
            }
            catch (IOException cause2) {
                throw new ZipException(displayName + " | Failed to open ZipFile", cause2);
            }
        }
        try {
            // As on the other path, the field is assigned before listing, so close() can release
            // the file if listing throws.
            final ZipFile zipFile = this.zipFile = new ZipFile(file);
            try {
                final Enumeration<? extends ZipEntry> entries = zipFile.entries();
                final List<String> list2 = new ArrayList<>();
                while (entries.hasMoreElements()) {
                    final ZipEntry zipEntry = entries.nextElement();
                    final String name2 = zipEntry.getName();
                    if (!zipEntry.isDirectory()) {
                        if (Utils.isImageExtension(name2)) {
                            list2.add(name2);
                        }
                    }
                }
                Collections.sort(list2, PAGE_ORDER);
                this.pages = list2;
                return;
            }
            catch (IllegalArgumentException cause3) {
                throw new ZipException(displayName + " | Failed to get pages from ZipFile", cause3);
            }
        }
        catch (IOException cause4) {
            // java.util.zip.ZipException, thrown for a malformed file, is an IOException, so it is
            // rewrapped here as the package's own ZipException.
            throw new ZipException(displayName + " | Failed to open ZipFile", cause4);
        }
    }
}
