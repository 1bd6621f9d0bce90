/*
 * Opens a 7z archive through Commons Compress and keeps its non-directory entries whose names pass
 * the image-extension check as the page list, sorted by PAGE_ORDER. Page bytes are later read by
 * entry name, which needs a successful open() first. close() clears the shared cache and then
 * releases the file.
 */
package ru.quavilio.comic.archive;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.quavilio.comic.Utils;

public final class Comic7z extends ComicArchive {
    public SevenZFile sevenZFile;

    public Comic7z(String fileName) {
        super(fileName);
    }

    @Override
    public void open() throws ZipException {
        try {
            sevenZFile = SevenZFile.builder().setFile(file).get();
        } catch (IOException cause) {
            throw new ZipException(displayName + " | Failed to open SevenZFile", cause);
        }
        List<String> list = new ArrayList<>();
        for (SevenZArchiveEntry entry : sevenZFile.getEntries()) {
            if (!entry.isDirectory() && Utils.isImageExtension(entry.getName())) {
                list.add(entry.getName());
            }
        }
        Collections.sort(list, PAGE_ORDER);
        pages = list;
    }

    @Override
    public byte[] readEntryBytes(String name) throws ZipException {
        SevenZFile sevenZFile = this.sevenZFile;
        if (sevenZFile == null) {
            throw new ZipException(displayName + " | SevenZFile is not open");
        }
        // Entries are found by a linear scan over every entry, so each read costs time in
        // proportion to the entry count; the first entry with an equal name wins.
        for (SevenZArchiveEntry entry : sevenZFile.getEntries()) {
            if (entry.getName().equals(name)) {
                try (InputStream in = sevenZFile.getInputStream(entry)) {
                    // A known entry size is read exactly, and a size of zero reads to the end of
                    // the stream.
                    return readStream(in, entry.getSize());
                } catch (IOException cause) {
                    throw new ZipException(displayName + " | Failed to get input stream from SevenZFile", cause);
                }
            }
        }
        // Reached only when no entry carries that name.
        throw new ZipException(displayName + " | Failed to get input stream from SevenZFile");
    }

    @Override
    public void close() {
        super.close();
        try {
            if (sevenZFile != null) {
                sevenZFile.close();
            }
        } catch (IOException ex) {
            // closing is best-effort
        }
        // Cleared even when closing throws, so later reads report the archive as not open.
        sevenZFile = null;
    }
}
