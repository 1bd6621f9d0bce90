/*
 * Turns comic file paths into cover entries keyed by the file's SHA-1 and writes cover JPEGs under
 * filesDir/covers. A cover comes either from a picture picked by content uri or from the first
 * page of an archive. sha1OfFile gives both the entry key and, through getCoverFile, the cover
 * file name; an empty hash marks a file that could not be read.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ru.quavilio.comic.archive.ComicArchive;
import ru.quavilio.comic.archive.ZipException;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;

/** Book files found by the scanner and their covers under filesDir/covers, named by SHA-1. */
public final class BookFiles {

    /** The entry of a comic file, or null when the path has no comic extension or can't be read. */
    public static CoverEntry fromPath(String path) {
        if (FileType.fromPath(path) == FileType.UNKNOWN) {
            return null;
        }
        String sha1 = sha1OfFile(path);
        // sha1OfFile returns an empty string on any read failure, so such a file yields null
        // rather than an entry.
        return sha1.isEmpty() ? null : new CoverEntry(sha1, path);
    }

    public static File getCoverFile(Context context, String sha1) {
        return new File(new File(context.getFilesDir(), "covers"), sha1);
    }

    /**
     * Writes the picture at uri, no larger than half the screen, to file. False when it can't be
     * read or written.
     */
    public static boolean saveCoverPicture(Uri uri, File file) {
        ContentResolver resolver = App.getInstance().getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass reads only the bounds and uses up the stream, so the picture is opened
        // again below for the real decode.
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return false;
        }
        int sampleSize = 1;
        // Doubles the sample while the next halving still leaves both sides at least half the
        // screen. A 4000x3000 picture on a 1080x2400 screen (targets 540 and 1200) stops at 2,
        // since 3000/2/2=750 is below 1200, giving 2000x1500.
        while (options.outWidth / 2 / sampleSize >= UiUtils.getScreenWidth() / 2 && options.outHeight / 2 / sampleSize >= UiUtils.getScreenHeight() / 2) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return false;
        }
        if (bitmap == null) {
            return false;
        }
        // Creates the covers directory on the first save; if it is still missing, the open below
        // fails into false.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            // compress's return value is computed before finally runs, so the bitmap is recycled
            // only after it has been written.
            bitmap.recycle();
        }
    }

    /**
     * Writes the first page of the archive, at a third of the screen, as the cover of sha1. False
     * when the archive has no pages.
     */
    public static boolean saveCover(String sha1, ComicArchive archive) throws ZipException, ImageDecodeException {
        archive.open();
        // Closes the archive on every exit: an empty archive, a write failure, or a ZipException
        // or ImageDecodeException from reading or decoding.
        try {
            if (archive.pages.isEmpty()) {
                return false;
            }
            byte[] bytes = archive.readEntryBytes(archive.getPageName(0));
            Bitmap bitmap = archive.decode(bytes, UiUtils.getScreenWidth() / 3, UiUtils.getScreenHeight() / 3, Bitmap.Config.ARGB_8888);
            File file = getCoverFile(App.getInstance(), sha1);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                // Removes a partly written file so no truncated cover stays under this hash.
                file.delete();
                return false;
            } finally {
                bitmap.recycle();
            }
            return true;
        } finally {
            archive.close();
        }
    }

    public static final String sha1OfFile(String path) {
        File file = new File(path);
        try (FileInputStream stream = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[8192];
            int bytesRead = 0;
            // Reads until read returns -1; a zero-byte read adds nothing, and an empty file still
            // yields the hash of no data.
            while (bytesRead != -1) {
                bytesRead = stream.read(buffer);
                if (bytesRead > 0) {
                    md.update(buffer, 0, bytesRead);
                }
            }
            byte[] digest = md.digest();
            StringBuilder builder = new StringBuilder();
            int length = digest.length;
            for (int i = 0; i < length; i++) {
                byte b8 = digest[i];
                // High nibble first, then low nibble, as lowercase hex.
                int nibble = b8 >>> 4 & 15;
                for (int j = 0; j < 2; j += 1) {
                    // Adding 48 maps 0-9 to '0'-'9' and adding 87 maps 10-15 to 'a'-'f': byte 0xA3
                    // gives 'a' then '3', so the 20 digest bytes make 40 characters.
                    if (nibble <= 9) {
                        nibble += 48;
                    } else {
                        nibble += 87;
                    }
                    builder.append((char) nibble);
                    nibble = b8 & 15;
                }
            }
            return builder.toString();
        } catch (IOException | IllegalArgumentException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
