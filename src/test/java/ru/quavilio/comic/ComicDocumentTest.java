/*
 * Robolectric tests of comic archive reading, bitmap caching and page layout. The tests build real
 * CBZ, CBR, CB7 and CBT files in a temporary folder from the same entry bytes. Each file is opened
 * through ComicDocument the way the app opens it: the type comes from the file's extension, and
 * then the archive is opened. The entry builders are public or package-level because the library
 * screen and Utils tests reuse them to create books on the emulated storage.
 */
package ru.quavilio.comic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ru.quavilio.comic.archive.ComicArchive;
import ru.quavilio.comic.archive.ZipException;
import unnamed.ComicPageLayout;
import unnamed.LayoutSettings;
import unnamed.PageSize;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComicDocumentTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Entry names as written: pages out of order, one non-image entry, numbers unpadded. */
    static final String[] NAMES = {"p10.png", "info.txt", "p1.png", "p2.png"};

    /**
     * The bitmap is blank, so only the width and height matter. Encoding it as PNG gives bytes
     * that real image decoding accepts.
     */
    static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** p1 and p10 are 160x240, p2 is 320x160. */
    public static byte[][] entries() {
        // The rows line up with NAMES, so row 1 is the text entry and row 3 is p2.
        return new byte[][]{png(160, 240), "text".getBytes(), png(160, 240), png(320, 160)};
    }

    public static File cbz(File file, byte[][] data) throws Exception {
        return cbz(file, NAMES, data);
    }

    /** Pages p1 to p{count} in that order: p2 is 320x160, the others 160x240. */
    public static File book(File file, int count) throws Exception {
        // Unlike NAMES, this writes only image entries, already in reading order.
        String[] names = new String[count];
        byte[][] data = new byte[count][];
        for (int i = 0; i < count; i++) {
            names[i] = "p" + (i + 1) + ".png";
            data[i] = i == 1 ? png(320, 160) : png(160, 240);
        }
        return cbz(file, names, data);
    }

    /**
     * The ZIP writer compresses each entry by default. Closing the stream in the try block writes
     * the central directory, and without it the file could not be opened.
     */
    static File cbz(File file, String[] names, byte[][] data) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < names.length; i++) {
                out.putNextEntry(new ZipEntry(names[i]));
                out.write(data[i]);
            }
        }
        return file;
    }

    /** A stored RAR4 archive: marker, main header, one file header per entry, end block. */
    static File cbr(File file, byte[][] data) throws Exception {
        // The archive is built byte by byte because no common Java library writes RAR.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // This is the fixed seven-byte RAR4 marker block.
        out.write(new byte[]{0x52, 0x61, 0x72, 0x21, 0x1a, 0x07, 0x00});
        // The main archive header has type 0x73 and no flags. Its six body bytes are all zero.
        rarBlock(out, 0x73, 0, new byte[6]);
        for (int i = 0; i < NAMES.length; i++) {
            byte[] name = NAMES[i].getBytes();
            CRC32 crc = new CRC32();
            crc.update(data[i]);
            // The 25 fixed bytes are packed size (4), unpacked size (4), host OS (1), CRC32 of the
            // data (4), time (4), version (1), method (1), name length (2) and attributes (4),
            // followed by the name. Packed and unpacked size are equal because the data is stored
            // unpacked.
            ByteBuffer b = ByteBuffer.allocate(25 + name.length).order(ByteOrder.LITTLE_ENDIAN);
            b.putInt(data[i].length).putInt(data[i].length).put((byte) 0).putInt((int) crc.getValue()).putInt(0)
                    .put((byte) 20).put((byte) 0x30).putShort((short) name.length).putInt(0x20).put(name);
            // Flag 0x8000 means the header is followed by data whose length is the packed-size
            // field. The entry's bytes are written raw right after the header.
            rarBlock(out, 0x74, 0x8000, b.array());
            out.write(data[i]);
        }
        // The end-of-archive block has type 0x7b.
        rarBlock(out, 0x7b, 0x4000, new byte[0]);
        Files.write(file.toPath(), out.toByteArray());
        return file;
    }

    /**
     * Every RAR4 block starts with a two-byte CRC, so the size written into the header is 7 plus
     * the body: CRC (2), type (1), flags (2) and size (2). The block CRC is the low 16 bits of the
     * CRC32 taken over the header from the type byte onward.
     */
    static void rarBlock(OutputStream out, int type, int flags, byte[] body) throws Exception {
        ByteBuffer h = ByteBuffer.allocate(5 + body.length).order(ByteOrder.LITTLE_ENDIAN);
        h.put((byte) type).putShort((short) flags).putShort((short) (7 + body.length)).put(body);
        CRC32 crc = new CRC32();
        crc.update(h.array());
        out.write((int) crc.getValue());
        // The cast applies before the shift, and write keeps only the low byte, so this line
        // writes bits 8 to 15 of the CRC.
        out.write((int) crc.getValue() >> 8);
        out.write(h.array());
    }

    /**
     * Each entry must be closed before the next one is put. Closing the file writes the 7z headers
     * at its end.
     */
    static File cb7(File file, byte[][] data) throws Exception {
        try (SevenZOutputFile out = new SevenZOutputFile(file)) {
            for (int i = 0; i < NAMES.length; i++) {
                SevenZArchiveEntry entry = new SevenZArchiveEntry();
                entry.setName(NAMES[i]);
                out.putArchiveEntry(entry);
                out.write(data[i]);
                out.closeArchiveEntry();
            }
        }
        return file;
    }

    /**
     * A tar header stores the entry's size, so the size has to be set before putArchiveEntry.
     */
    static File cbt(File file, byte[][] data) throws Exception {
        try (TarArchiveOutputStream out = new TarArchiveOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < NAMES.length; i++) {
                TarArchiveEntry entry = new TarArchiveEntry(NAMES[i]);
                entry.setSize(data[i].length);
                out.putArchiveEntry(entry);
                out.write(data[i]);
                out.closeArchiveEntry();
            }
        }
        return file;
    }

    /**
     * The archive is null for a type that is not one of the four, so this helper only suits comic
     * files.
     */
    static ComicDocument open(File file) throws ZipException {
        ComicDocument document = new ComicDocument(file.getPath(), Utils.getExt(file.getName()));
        document.archive().open();
        return document;
    }

    /**
     * For all four formats, the text entry is left out and the pages are ordered by number, not by
     * name: p2 comes before p10. Reading p2 by name must give back exactly the bytes written.
     */
    @Test
    public void everyTypeListsImagePagesInOrder() throws Exception {
        byte[][] data = entries();
        for (File file : new File[]{cbz(tmp.newFile("a.cbz"), data), cbr(tmp.newFile("a.cbr"), data),
                cb7(tmp.newFile("a.cb7"), data), cbt(tmp.newFile("a.cbt"), data)}) {
            ComicDocument document = open(file);
            assertEquals(file.getName(), Arrays.asList("p1.png", "p2.png", "p10.png"), document.archive().pages);
            assertArrayEquals(file.getName(), data[3], document.archive().readEntryBytes("p2.png"));
            document.close();
        }
    }

    @Test
    public void pageDecodesToItsSize() throws Exception {
        ComicArchive archive = open(cbz(tmp.newFile("a.cbz"), entries())).archive();
        // The bounds are 320 by 470 and p2 is 320 by 160. The page fits without scaling, so it
        // comes back at its own size.
        Bitmap page = archive.decode(archive.readEntryBytes("p2.png"), 320, 470, Bitmap.Config.ARGB_8888);
        assertEquals(320, page.getWidth());
        assertEquals(160, page.getHeight());
    }

    /**
     * Adding five bitmaps to a cache of four recycles the first one, and its index then returns
     * null. The later four stay live.
     */
    @Test
    public void keepsFourBitmapsAndRecyclesTheOldest() {
        ComicDocument document = new ComicDocument("a.cbz", Utils.FILE_EXTENSION_CBZ);
        Bitmap[] bitmaps = new Bitmap[5];
        for (int i = 0; i < 5; i++) {
            document.addBitmap(bitmaps[i] = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), i);
        }
        assertTrue(bitmaps[0].isRecycled());
        assertNull(document.bitmap(0));
        assertFalse(bitmaps[1].isRecycled());
        assertSame(bitmaps[4], document.bitmap(4));
    }

    @Test
    public void layoutPlacesPagesOfTwoSizes() throws Exception {
        ComicDocument document = open(cbz(tmp.newFile("a.cbz"), entries()));
        // With width 320, the 320-wide p2 fills the width at scale 1, and the 160 by 240 pages
        // keep their own size. The gap is 8. Page 1 starts at 240 + 8 = 248. Page 2 starts at 248
        // + 160 + 8 = 416, which doubles to 832 at zoom 2. The total height is 240 + 160 + 240 + 2
        // × 8 = 656. So y = 300 falls in page 1 (248 to 408), and y = 420 falls in page 2.
        ComicPageLayout layout = new ComicPageLayout(null, document, LayoutSettings.WIDTH, new PageSize(320, 470), true, 8, false, false);
        assertEquals(3, layout.pageCount);
        // pages keep their sizes relative to the widest one, which fills the width
        assertEquals(160f, layout.getPageDimensions(0).width, 0f);
        assertEquals(160f, layout.getPageDimensions(1).height, 0f);
        assertEquals(248f, layout.getPageOffset(1, 1f), 0f);
        assertEquals(832f, layout.getPageOffset(2, 2f), 0f);
        assertEquals(656f, layout.scale(1f), 0f);
        assertEquals(1, layout.findPageAt(300f, 1f));
        assertEquals(2, layout.findPageAt(420f, 1f));
    }

    @Test
    public void unreadableArchive() throws Exception {
        // A file with the right extension but unreadable contents must fail to open with a
        // ZipException. The message is the file name, " | ", and the reason.
        File bad = tmp.newFile("bad.cbz");
        Files.write(bad.toPath(), "not a zip".getBytes());
        try {
            open(bad);
            fail();
        } catch (ZipException e) {
            assertEquals("bad.cbz | Failed to open ZipFile", e.getMessage());
        }
        // a type that isn't one of the four leaves no archive
        assertNull(new ComicDocument(bad.getPath(), ".pdf").archive());
    }
}
