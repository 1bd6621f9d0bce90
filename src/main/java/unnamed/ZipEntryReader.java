package unnamed;

import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipEntryReader extends ZipEntryBase {
    public final boolean isNewZipApi;
    public ZipArchive zipArchive;
    public ZipFile zipFile;

    public ZipEntryReader(final String s) {
        super(s);
        this.isNewZipApi = (Build.VERSION.SDK_INT >= 26);
    }

    @Override
    public final void close() {
        super.close();
        try {
            final ZipArchive zipArchive2 = this.zipArchive;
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
        this.zipArchive = null;
        this.zipFile = null;
    }

    @Override
    public final byte[] readEntryBytes(final String s) {
        try {
            s.getClass();
            final String displayName = this.displayName;
            if (this.isNewZipApi) {
                final ZipArchive zipArchive = this.zipArchive;
                if (zipArchive == null) {
                    throw new ZipException(StringFormatter.concat(displayName, " | ZipFile is not open"));
                }
                try {
                    final LinkedList list = (LinkedList)zipArchive.nameToEntries.get(s);
                    ZipArchiveEntry first;
                    if (list != null) {
                        first = (ZipArchiveEntry)list.getFirst();
                    } else {
                        first = null;
                    }
                    if (first == null) {
                        throw new ZipException(displayName + " | Failed to get input stream from ZipFile");
                    }
                    final InputStream openStream = zipArchive.openStream(first);
                    final byte[] stream;
                    try {
                        openStream.getClass();
                        stream = this.readStream(openStream, first.size);
                    } catch (Throwable t) {
                        // close the stream while keeping the original failure
                        Closer.closeAndSuppress(openStream, t);
                        throw t;
                    }
                    openStream.close();
                    return stream;
                } catch (IOException cause) {
                    throw new ZipException(StringFormatter.concat(displayName, " | Failed to get input stream from ZipFile"), cause);
                } catch (IllegalStateException cause) {
                    throw new ZipException(StringFormatter.concat(displayName, " | Failed to get input stream from ZipFile"), cause);
                }
            }
            final ZipFile zipFile = this.zipFile;
            if (zipFile == null) {
                throw new ZipException(StringFormatter.concat(displayName, " | ZipFile is not open"));
            }
            try {
                final ZipEntry entry = zipFile.getEntry(s);
                if (entry == null) {
                    throw new ZipException(displayName + " | Failed to get input stream from ZipFile");
                }
                final InputStream inputStream = zipFile.getInputStream(entry);
                final byte[] stream2;
                try {
                    inputStream.getClass();
                    stream2 = this.readStream(inputStream, entry.getSize());
                } catch (Throwable t) {
                    // close the stream while keeping the original failure
                    Closer.closeAndSuppress(inputStream, t);
                    throw t;
                }
                inputStream.close();
                return stream2;
            } catch (IOException cause) {
                throw new ZipException(StringFormatter.concat(displayName, " | Failed to get input stream from ZipFile"), cause);
            } catch (IllegalStateException cause) {
                throw new ZipException(StringFormatter.concat(displayName, " | Failed to get input stream from ZipFile"), cause);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public final ByteArrayInputStream openEntryStream(final int n) {
        final String pageName = this.getPageName(n);
        pageName.getClass();
        return new ByteArrayInputStream(this.readEntryBytes(pageName));
    }

    @Override
    public final void open() throws ZipException {
        final File file = this.file;
        final String displayName = this.displayName;
        if (this.isNewZipApi) {
            try {
                final ZipArchiveBuilder builder = new ZipArchiveBuilder();
                builder.useUnicodeExtraFields = true;
                builder.ignoreLocalFileHeader = true;
                final Charset defaultCharset = ZipArchiveBuilder.DEFAULT_CHARSET;
                final Charset fallbackCharset = builder.fallbackCharset;
                final int defaultFlags = ZipConstants.DEFAULT_FLAGS;
                builder.encoding = defaultCharset != null ? defaultCharset : fallbackCharset;
                builder.fallbackCharset = defaultCharset;
                builder.source = new FileChannelSource(file);
                final ZipArchive zipArchive = this.zipArchive = builder.build();
                try {
                    final Enumeration enumeration = Collections.enumeration(zipArchive.entries);
                    final ObjectList list = ThemeUtils.newList();
                    while (enumeration.hasMoreElements()) {
                        final ZipArchiveEntry zipArchiveEntry = (ZipArchiveEntry)enumeration.nextElement();
                        final String name = zipArchiveEntry.getName();
                        if (!zipArchiveEntry.isDirectory()) {
                            name.getClass();
                            if (UiUtils.isImageFile(name)) {
                                list.add(name);
                            }
                        }
                    }
                    this.pages = ListUtils.mapAll(ThemeUtils.copyOf(list), new Dispatcher2((byte)10));
                    return;
                }
                catch (IllegalArgumentException cause) {
                    throw new ZipException(displayName + " | Failed to get pages from ZipFile", cause);
                }
            }
            catch (IOException cause2) {
                throw new ZipException(StringFormatter.concat(displayName, " | Failed to open ZipFile"), cause2);
            }
        }
        try {
            final ZipFile zipFile = this.zipFile = new ZipFile(file);
            try {
                final Enumeration<? extends ZipEntry> entries = zipFile.entries();
                final ObjectList list2 = ThemeUtils.newList();
                while (entries.hasMoreElements()) {
                    final ZipEntry zipEntry = entries.nextElement();
                    final String name2 = zipEntry.getName();
                    if (!zipEntry.isDirectory()) {
                        name2.getClass();
                        if (UiUtils.isImageFile(name2)) {
                            list2.add(name2);
                        }
                    }
                }
                this.pages = ListUtils.mapAll(ThemeUtils.copyOf(list2), new Dispatcher2((byte)10));
                return;
            }
            catch (IllegalArgumentException cause3) {
                throw new ZipException(displayName + " | Failed to get pages from ZipFile", cause3);
            }
        }
        catch (IOException cause4) {
            throw new ZipException(StringFormatter.concat(displayName, " | Failed to open ZipFile"), cause4);
        }
    }

    public final byte[] readStream(final InputStream inputStream, final long n) throws IOException, ZipException {
        if (n > 0L) {
            return this.readBytes(n, new MethodCall(3, inputStream, InputStream.class, "read", "", 0));
        }
        return BookmarkJson.readAll(inputStream);
    }

    // Throws checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
