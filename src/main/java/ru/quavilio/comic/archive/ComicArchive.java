/*
 * Base for the comic archive readers. A subclass's open() fills pages with image entry names
 * sorted by PAGE_ORDER, page indexes map to those names, and readEntryBytes supplies the bytes
 * behind openEntryStream. readStream and decode are shared helpers, and close() empties the small
 * LRU cache before subclasses release their files.
 */
package ru.quavilio.comic.archive;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.io.ByteStreamsKt;
import unnamed.ImageDecodeException;

/**
 * A comic archive: its image entries, sorted, are the pages. open() lists them, close() releases
 * the file.
 */
public abstract class ComicArchive {
    public final File file;
    public final String displayName;
    /**
     * Empty until open() succeeds, so getPageName throws for any index before then.
     */
    public List<String> pages = Collections.emptyList();
    /**
     * Holds at most four pages, since LruCache's default sizeOf counts each entry as one.
     */
    public final LruCache<String, byte[]> cache = new LruCache<>(4);

    /** Page order: runs of digits compare by their number (p2 before p10), the rest by name. */
    public static final Comparator<String> PAGE_ORDER = (a, b) -> {
        int i = 0, j = 0;
        while (i < a.length() && j < b.length()) {
            int startA = i, startB = j;
            if (Character.isDigit(a.charAt(i)) && Character.isDigit(b.charAt(j))) {
                while (i < a.length() && Character.isDigit(a.charAt(i))) {
                    i++;
                }
                while (j < b.length() && Character.isDigit(b.charAt(j))) {
                    j++;
                }
                // BigInteger compares digit runs of any length without overflow; "007" and "7"
                // compare equal here and the scan continues.
                int byNumber = new BigInteger(a.substring(startA, i)).compareTo(new BigInteger(b.substring(startB, j)));
                if (byNumber != 0) {
                    return byNumber;
                }
            } else if (a.charAt(i++) != b.charAt(j++)) {
                return a.charAt(startA) - b.charAt(startB);
            }
        }
        // When both names end together, plain compareTo breaks ties such as "007" against "7"
        // (negative, since '0' precedes '7'). Otherwise the name that ran out first sorts first,
        // so "p1" comes before "p1a".
        return i == a.length() && j == b.length() ? a.compareTo(b) : i == a.length() ? -1 : 1;
    };

    public ComicArchive(String fileName) {
        this.file = new File(fileName);
        this.displayName = file.getName();
    }

    public abstract void open() throws ZipException;

    public abstract byte[] readEntryBytes(String name) throws ZipException;

    public final String getPageName(int page) {
        return pages.get(page);
    }

    public final ByteArrayInputStream openEntryStream(int page) throws ZipException {
        return new ByteArrayInputStream(readEntryBytes(getPageName(page)));
    }

    public void close() {
        cache.evictAll();
    }

    /** Reads exactly size bytes when the entry knows its size, else up to the end. */
    public final byte[] readStream(InputStream in, long size) throws IOException {
        if (size > 0L) {
            byte[] bytes = new byte[(int) size];
            new DataInputStream(in).readFully(bytes);
            return bytes;
        }
        return ByteStreamsKt.readBytes(in);
    }

    /** Decodes with the largest power-of-two sample size that keeps both sides at or above the request. */
    public final Bitmap decode(byte[] bytes, int reqWidth, int reqHeight, Bitmap.Config config) throws ImageDecodeException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sampleSize = 1;
        // Example: a 2000x3000 page requested at 500x700 gets sample size 4 and decodes to
        // 500x750; a further doubling would drop the height to 375.
        while (options.outHeight / 2 / sampleSize >= reqHeight && options.outWidth / 2 / sampleSize >= reqWidth) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = config;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            throw new ImageDecodeException(displayName + " | Failed to decode page");
        }
        return bitmap;
    }
}
