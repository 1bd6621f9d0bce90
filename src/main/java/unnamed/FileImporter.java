/*
 * Copies a source file into a target directory and reports each stage by posting runnables to the
 * owner's handler. It posts an ImportCallback with code 1 at the start, code 2 when displayName,
 * sourcePath or targetDirectory is empty, and code 3 when the copy fails. Otherwise it posts an
 * OpenBookTask with the new file's absolute path. The fields must be set before importFile runs.
 */
package unnamed;

import android.os.Build;
import android.os.FileUtils;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import ru.quavilio.comic.Utils;

public final class FileImporter {

    public String displayName;
    public ImportListener listener;
    public String sourcePath;
    public String targetDirectory;

    public final BookLoader owner;

    public FileImporter(BookLoader refLoader) {
        owner = refLoader;
    }

    public final void importFile() {
        Runnable instance = new ImportCallback(this, (byte) 1);

        HandlerHolder holder = (HandlerHolder) owner.handlerHolder;
        ((Handler) holder.handler).post(instance);
        if (!TextUtils.isEmpty(displayName) && !TextUtils.isEmpty(sourcePath) && !TextUtils.isEmpty(
                targetDirectory)) {
            String name = "";
            // The extension is dropped only when the last dot lies after the first character of
            // the last path segment: "/books/comic.cbz" gives "comic", while "/books/.cbz" or
            // "/books/comic" keeps the whole segment.
            int i2 = sourcePath.lastIndexOf(".");
            if (i2 > sourcePath.lastIndexOf("/") + 1) {
                String path = sourcePath;
                name = path.substring(path.lastIndexOf("/") + 1, i2);
            } else {
                name = new File(sourcePath).getName();
            }
            String filename = Utils.getExt(new File(sourcePath).getName());
            File directory = new File(targetDirectory);
            File file = new File(directory, name.concat(filename));
            // On a clash, counters from 1 upward are formatted with the base name and extension,
            // and the first candidate that does not exist replaces file.
            if (file.exists()) {
                // Look for a free numbered name.
                for (int i3 = 1; i3 < Integer.MAX_VALUE; i3++) {
                    File file2 = new File(directory, String.format(Locale.getDefault(),
                            "", name, i3, filename));
                    if (!file2.exists()) {
                        file = file2;
                        break;
                    }
                }
            }
            // Try-with-resources closes both streams before the catch runs, so a failure posts
            // code 3 and returns without posting OpenBookTask.
            try (FileInputStream input = new FileInputStream(sourcePath);
                 FileOutputStream output = new FileOutputStream(file)) {
                if (Build.VERSION.SDK_INT < 29) {
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = input.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                    }
                } else {
                    FileUtils.copy(input, output);
                }
            } catch (IOException | SecurityException a) {
                Runnable instance3 = new ImportCallback(this, (byte) 3);
                ((Handler) holder.handler).post(instance3);
                return;
            }
            Runnable runnable = new OpenBookTask(this, file.getAbsolutePath(),
                    (byte) 3);
            ((Handler) holder.handler).post(runnable);
        } else {
            ((Handler) holder.handler).post(new ImportCallback(this, (byte) 2));
        }
    }
}
