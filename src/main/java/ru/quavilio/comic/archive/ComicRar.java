/*
 * Opens a RAR archive through junrar and keeps its non-directory entries whose names pass the
 * image-extension check as pages, sorted by PAGE_ORDER. A named entry is later extracted fully
 * into memory, which needs a successful open(). close() clears the shared cache, releases the
 * archive and unsets the field, so later reads fail as not open.
 */
package ru.quavilio.comic.archive;

import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.FileHeader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.quavilio.comic.Utils;

public final class ComicRar extends ComicArchive {
    public Archive rarFile;

    public ComicRar(String fileName) {
        super(fileName);
    }

    @Override
    public void open() throws ZipException {
        try {
            rarFile = new Archive(file);
        } catch (RarException | IOException cause) {
            throw new ZipException(displayName + " | Failed to open RarFile", cause);
        }
        List<String> list = new ArrayList<>();
        for (FileHeader header : rarFile.getFileHeaders()) {
            if (!header.isDirectory() && Utils.isImageExtension(header.getFileName())) {
                list.add(header.getFileName());
            }
        }
        Collections.sort(list, PAGE_ORDER);
        pages = list;
    }

    @Override
    public byte[] readEntryBytes(String name) throws ZipException {
        Archive rarFile = this.rarFile;
        if (rarFile == null) {
            throw new ZipException(displayName + " | RarFile is not open");
        }
        // Headers are found by a linear scan; the first header with an equal name wins, and a name
        // with no match falls through to the exception at the end.
        for (FileHeader header : rarFile.getFileHeaders()) {
            if (header.getFileName().equals(name)) {
                // The unpacked size only presizes the buffer; ByteArrayOutputStream grows past it
                // when needed.
                ByteArrayOutputStream out = new ByteArrayOutputStream((int) header.getFullUnpackSize());
                try {
                    rarFile.extractFile(header, out);
                } catch (RarException cause) {
                    throw new ZipException(displayName + " | Failed to get input stream from RarFile", cause);
                }
                return out.toByteArray();
            }
        }
        throw new ZipException(displayName + " | Failed to get input stream from RarFile");
    }

    @Override
    public void close() {
        super.close();
        try {
            if (rarFile != null) {
                rarFile.close();
            }
        } catch (IOException ex) {
            // closing is best-effort
        }
        // Unset even when closing throws, so readEntryBytes reports the archive as not open
        // afterwards.
        rarFile = null;
    }
}
