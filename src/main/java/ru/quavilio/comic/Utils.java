/*
 * Identifies comic files by name and by content. Constants name the comic archive extensions, the
 * image extensions and the archive signatures. getExtByMagicBytes reads the first four bytes
 * through getFileSignature and maps the signature to one of the comic extensions that
 * ComicDocument's constructor accepts. It falls back to a second read at offset 257 for TAR and
 * returns an empty string when nothing matches. getExt and isImageExtension look only at the name
 * string.
 */
package ru.quavilio.comic;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;

public class Utils {
    public final static String FILE_EXTENSION_CBZ = ".cbz";
    public final static String FILE_EXTENSION_CBR = ".cbr";
    public final static String FILE_EXTENSION_CB7 = ".cb7";
    public final static String FILE_EXTENSION_CBT = ".cbt";
    public final static String IMAGE_EXTENSION_JPG = ".jpg";
    public final static String IMAGE_EXTENSION_PNG = ".png";
    public final static String IMAGE_EXTENSION_WEBP = ".webp";
    public final static String IMAGE_EXTENSION_GIF = ".gif";
    public final static String IMAGE_EXTENSION_JPEG = ".jpeg";
    /**
     * Comma-joined list built from the constants above: ".png,.jpg,.jpeg,.webp,.gif".
     */
    public final static String IMAGE_EXTENSIONS = IMAGE_EXTENSION_PNG + "," + IMAGE_EXTENSION_JPG + "," + IMAGE_EXTENSION_JPEG + "," + IMAGE_EXTENSION_WEBP + "," + IMAGE_EXTENSION_GIF;
    /**
     * Each signature is compared with the file's first four bytes, read as a big-endian int by
     * RandomAccessFile.readInt. The TAR signature is also compared with the four bytes at offset 257.
     */
    public final static int FILE_SIGNATURE_RAR = 0x52617221;
    public final static int FILE_SIGNATURE_ZIP = 0x504b0304;
    public final static int FILE_SIGNATURE_ZIP_EMPTY = 0x504b0506;
    public final static int FILE_SIGNATURE_ZIP_SPANNED = 0x504b0708;
    public final static int FILE_SIGNATURE_7ZIP = 0x377abcaf;
    public final static int FILE_SIGNATURE_TAR = 0x75737461;

    public static String getExt(String name) {
        // Only the last dot counts, and pos > 0 rejects both a missing dot and a leading one. So
        // "Book.CBZ" gives ".cbz", "a.tar.gz" gives ".gz", and ".cbz" or "readme" give "".
        int pos = name.lastIndexOf(".");
        if (pos > 0) {
            return name.substring(pos).toLowerCase();
        }
        return "";
    }

    public static boolean isImageExtension(String fileName) {
        // Lowercasing with Locale.ROOT lets "PAGE.JPG" match ".jpg". The test is suffix-only, and
        // ".jpeg" needs its own check because ".jpg" is not a suffix of it.
        fileName = fileName.toLowerCase(Locale.ROOT);
        return (fileName.endsWith(IMAGE_EXTENSION_JPG) || fileName.endsWith(IMAGE_EXTENSION_JPEG) || fileName.endsWith(IMAGE_EXTENSION_GIF) || fileName.endsWith(IMAGE_EXTENSION_PNG) || fileName.endsWith(IMAGE_EXTENSION_WEBP));
    }

    public static String getExtByMagicBytes(String fileName) {
        int signature = getFileSignature(fileName);
        switch (signature) {
            case FILE_SIGNATURE_ZIP:
            case FILE_SIGNATURE_ZIP_EMPTY:
            case FILE_SIGNATURE_ZIP_SPANNED: {
                return FILE_EXTENSION_CBZ;
            }
            case FILE_SIGNATURE_RAR: {
                return FILE_EXTENSION_CBR;
            }
            case FILE_SIGNATURE_TAR: {
                return FILE_EXTENSION_CBT;
            }
            case FILE_SIGNATURE_7ZIP: {
                return FILE_EXTENSION_CB7;
            }
            default: {
                // Reached when the first four bytes match no signature. If the second read fails,
                // including on files shorter than 261 bytes, it returns -1, which differs from
                // every signature constant because all of them are positive, so the result is then
                // "".
                if (getFileSignatureAt(fileName, 257) == FILE_SIGNATURE_TAR) {
                    return FILE_EXTENSION_CBT;
                }
                return "";
            }
        }
    }


    /**
     * Reads the signature at offset 0 and returns -1 if the file cannot be opened or has fewer
     * than four bytes.
     */
    public static int getFileSignature(String fileName) {
        return getFileSignatureAt(fileName, 0);
    }

    /**
     * readInt takes four bytes as a big-endian int. A missing file or an offset with fewer than
     * four bytes after it raises an IOException, which is swallowed so that -1 is returned;
     * seeking past the end does not fail by itself. try-with-resources closes the file on every
     * path.
     */
    private static int getFileSignatureAt(String fileName, long offset) {
        try (final RandomAccessFile raf = new RandomAccessFile(fileName, "r")) {
            raf.seek(offset);
            return raf.readInt();
        } catch (IOException ignore) {
        }
        return -1;
    }

}
