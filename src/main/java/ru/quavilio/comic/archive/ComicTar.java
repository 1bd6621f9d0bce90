/*
 * Opens a tar file through Commons Compress and keeps its non-directory entries whose names pass
 * the image-extension check as pages, sorted by PAGE_ORDER. A named entry's bytes are read on
 * request, which needs a successful open(). close() clears the shared cache, releases the file and
 * unsets the field, so later reads fail as not open.
 */
package ru.quavilio.comic.archive;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.quavilio.comic.Utils;

public final class ComicTar extends ComicArchive {
    public TarFile tarFile;

    public ComicTar(String fileName) {
        super(fileName);
    }

    @Override
    public void open() throws ZipException {
        try {
            tarFile = new TarFile(file);
        } catch (IOException cause) {
            throw new ZipException(displayName + " | Failed to open TarFile", cause);
        }
        List<String> list = new ArrayList<>();
        for (TarArchiveEntry entry : tarFile.getEntries()) {
            if (!entry.isDirectory() && Utils.isImageExtension(entry.getName())) {
                list.add(entry.getName());
            }
        }
        Collections.sort(list, PAGE_ORDER);
        pages = list;
    }

    @Override
    public byte[] readEntryBytes(String name) throws ZipException {
        TarFile tarFile = this.tarFile;
        if (tarFile == null) {
            throw new ZipException(displayName + " | TarFile is not open");
        }
        // A linear scan matches names exactly; the first equal entry wins, and an unmatched name
        // falls through to the final exception.
        for (TarArchiveEntry entry : tarFile.getEntries()) {
            if (entry.getName().equals(name)) {
                try (InputStream in = tarFile.getInputStream(entry)) {
                    // The header size lets readStream read exactly that many bytes; a zero size
                    // reads to the end of the stream instead.
                    return readStream(in, entry.getSize());
                } catch (IOException cause) {
                    throw new ZipException(displayName + " | Failed to get input stream from TarFile", cause);
                }
            }
        }
        throw new ZipException(displayName + " | Failed to get input stream from TarFile");
    }

    @Override
    public void close() {
        super.close();
        try {
            if (tarFile != null) {
                tarFile.close();
            }
        } catch (IOException ex) {
            // closing is best-effort
        }
        tarFile = null;
    }
}
