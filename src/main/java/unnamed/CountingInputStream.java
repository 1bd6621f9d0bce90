/*
 * Wraps a stream to count the bytes actually returned by read. Only results above zero are added,
 * so end of stream (-1) never changes the count, and counting stops once bytesRead is negative.
 * close() does nothing, so the wrapped stream stays open. skip() is inherited, so skipped bytes
 * are not counted.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends FilterInputStream {
    public long bytesRead;

    public CountingInputStream(InputStream inputStream) {
        super(inputStream);
        this.bytesRead = 0L;
    }

    // Leaves the underlying stream open.
    @Override
    public final void close() {
    }

    @Override
    public final int read() throws IOException {
        int read = this.in.read();
        if (read != -1 && this.bytesRead >= 0) {
            this.bytesRead++;
        }
        return read;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.in.read(buffer, offset, length);
        if (read > 0 && this.bytesRead >= 0) {
            this.bytesRead += read;
        }
        return read;
    }
}
