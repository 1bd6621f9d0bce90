/*
 * Unit tests for Utils' file type detection, first by the file name's extension and then by the
 * leading bytes of the file's contents.
 */
package ru.quavilio.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the given values as one byte each into a new temporary file and returns its path.
     */
    private String write(String name, int... bytes) throws Exception {
        File f = tmp.newFile(name);
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) data[i] = (byte) bytes[i];
        Files.write(f.toPath(), data);
        return f.getPath();
    }

    @Test
    public void typeByExtension() {
        // The extension comes back lower-cased and is taken after the last dot. A name that only
        // starts with a dot, or has no dot, yields an empty string.
        assertEquals(".cbz", Utils.getExt("Vol.1.CBZ"));
        assertEquals(".cbr", Utils.getExt("book.cbr"));
        assertEquals("", Utils.getExt(".cbz"));
        assertEquals("", Utils.getExt("noext"));
    }

    @Test
    public void typeByMagicBytes() throws Exception {
        assertEquals(".cbz", Utils.getExtByMagicBytes(write("a.bin", 0x50, 0x4b, 3, 4, 0)));
        assertEquals(".cbr", Utils.getExtByMagicBytes(write("b.bin", 'R', 'a', 'r', '!', 0x1a)));
        assertEquals(".cb7", Utils.getExtByMagicBytes(write("c.bin", '7', 'z', 0xbc, 0xaf, 0x27)));
        // A tar file has no signature at its start, so a real archive from the tar writer is used
        // here instead of raw bytes.
        assertEquals(".cbt", Utils.getExtByMagicBytes(ComicDocumentTest.cbt(tmp.newFile("t.bin"), new byte[4][1]).getPath()));
        // The contents decide the type, not the name: a .cbz name with unknown bytes gives an
        // empty result. So do a file too short for the signature and a missing file, which give no
        // exception.
        assertEquals("", Utils.getExtByMagicBytes(write("d.cbz", 1, 2, 3, 4, 5)));
        assertEquals("", Utils.getExtByMagicBytes(write("e.cbz", 0x50, 0x4b)));
        assertEquals("", Utils.getExtByMagicBytes(new File(tmp.getRoot(), "missing").getPath()));
    }

    @Test
    public void imageExtensions() {
        assertTrue(Utils.isImageExtension("dir/a.JPG"));
        assertTrue(Utils.isImageExtension("b.webp"));
        assertFalse(Utils.isImageExtension("ComicInfo.xml"));
    }
}
