/*
 * Downloads or copies one asset into a local file and reports the outcome. The single-argument
 * constructor makes the host a BookLoader, which the HTTP path needs: download opens the
 * connection for the uri field, checks for status 200 and hands the body to copyStream. copyStream
 * writes the file and posts progress or start tasks to the loader's handler. The five-argument
 * constructor makes the host an Executor, which postResult needs. So each instance works with only
 * one of the two paths. succeeded and assetPath hold the result that callers read afterwards.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

public final class AssetDownloader {
    public Object handle;
    public final Object host;
    public Object listener;
    public String assetPath;
    public Object destFile;
    public Object uri;
    public boolean succeeded;
    public Serializable digest;

    public AssetDownloader(BookLoader network) {

        this.host = network;
    }


    /**
     * The host becomes the executor, so postResult works on this instance and copyStream's cast to
     * BookLoader does not.
     */
    public AssetDownloader(AssetManager manager, Executor executor, DownloadListener listener, String assetPath, File outFile) {

        this.succeeded = false;
        this.host = executor;
        this.listener = listener;
        this.assetPath = assetPath;
        this.destFile = outFile;

        // Picks a byte array by SDK level: one for 31 and up, others for the ranges 24–25, 26, 27
        // and 28–30. Below 24 it stays null.
        byte[] digest;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 31) {
            digest = UiUtils.emptyBytesD;
        } else switch (sdkInt) {
            case 24, 25 -> digest = UiUtils.emptyBytesH;
            case 26 -> digest = UiUtils.emptyBytesG;
            case 27 -> digest = UiUtils.emptyBytesF;
            case 28, 29, 30 -> digest = UiUtils.emptyBytesE;
            default -> digest = null;
        }
        this.digest = digest;
    }


    /**
     * The uri field must hold a Uri before this is called. Any status other than 200, and any
     * exception, leaves succeeded false and assetPath null. The connection is disconnected on
     * every exit.
     */
    public void download(File destFile) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(((Uri) this.uri).toString());
            connection = (HttpURLConnection) url.openConnection();

            if (connection.getResponseCode() != 200) {
                this.succeeded = false;
                this.assetPath = null;
                return;
            }

            long end;
            try (BufferedInputStream inputStream = new BufferedInputStream(connection.getInputStream())) {
                // This is -1 when the server sends no length, and copyStream then reports an
                // indeterminate start instead of percentages.
                end = connection.getContentLength();

                this.copyStream(inputStream, destFile, end);
            }
        } catch (Exception exception) {
            this.succeeded = false;
            this.assetPath = null;
            String errorMessage = exception.getMessage();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * succeeded becomes true only after the stream reaches end of input. An IOException while
     * opening or writing destFile leaves it false.
     */
    public void copyStream(InputStream inputStream, File destFile, long totalBytes) {
        BookLoader loader = (BookLoader) this.host;

        // Unknown length: report an indeterminate start instead of progress
        if (totalBytes <= 0) {
            StartTask t = new StartTask(this, (byte) 6);
            ((Handler) ((HandlerHolder) loader.handlerHolder).handler).post(t);
        }

        try (BufferedInputStream bis = new BufferedInputStream(inputStream);
             FileOutputStream fos = new FileOutputStream(destFile))
        {
            byte[] buffer = new byte[1024];
            long downloadedBytes = 0;
            int bytesRead;
            // read may return fewer than 1024 bytes, so only bytesRead bytes are counted and
            // written.
            while ((bytesRead = bis.read(buffer)) != -1) {
                downloadedBytes += bytesRead;
                fos.write(buffer, 0, bytesRead);
                if (totalBytes > 0) {
                    // The long multiplication keeps large files from overflowing. For example,
                    // with 2048 total bytes, 1024 bytes read gives 1024*100/2048 = 50. A task is
                    // posted after every chunk.
                    int progress = (int) (downloadedBytes * 100L / totalBytes);
                    ProgressTask t = new ProgressTask(this, progress, (byte) 2);
                    ((Handler) ((HandlerHolder) loader.handlerHolder).handler).post(t);
                }
            }
            this.succeeded = true;
        } catch (IOException e) {
            this.succeeded = false;
            String errorMessage = e.getMessage();
        }
    }

    /**
     * Runs the result task on the host executor, so the host must be the one set by the
     * five-argument constructor.
     */
    public void postResult(int code, Serializable data) {
        ResultTask runnable = new ResultTask(this, code, data);
        ((Executor) this.host).execute(runnable);
    }

    /**
     * Returns null when openFd throws FileNotFoundException. If that message mentions
     * "compressed", the listener is told before null is returned. Other IOExceptions propagate.
     */
    public FileInputStream openAsset(AssetManager manager, String filename) throws IOException {
        FileInputStream fis = null;
        try {
            AssetFileDescriptor afd = manager.openFd(filename);
            fis = afd.createInputStream();
        } catch (FileNotFoundException fnfE) {
            String message = fnfE.getMessage();
            if (message != null && message.contains("compressed")) {
                ((DownloadListener) this.listener).onAssetCompressed();
            }
        }
        return fis;
    }


}
