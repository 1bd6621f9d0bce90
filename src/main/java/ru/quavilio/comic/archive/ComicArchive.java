package ru.quavilio.comic.archive;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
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
    public List<String> pages = Collections.emptyList();
    public final LruCache<String, byte[]> cache = new LruCache<>(4);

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
