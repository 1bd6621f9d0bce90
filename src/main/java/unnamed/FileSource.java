package unnamed;

import java.io.File;

import ru.quavilio.comic.ComicDocument;
import ru.quavilio.comic.Utils;
import ru.quavilio.comic.archive.ZipException;

/** A comic file; its type comes from its first bytes, else from its extension. */
public final class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }

    public ComicDocument createDocument() throws ZipException {
        String type = Utils.getExtByMagicBytes(file.getPath());
        if (type.isEmpty()) {
            type = Utils.getExt(file.getName());
        }
        ComicDocument document = new ComicDocument(file.getPath(), type);
        document.archive().open();
        return document;
    }
}
