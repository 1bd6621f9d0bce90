package unnamed;

import java.util.Arrays;

/**
 * Extra field that stores its two data blocks as raw byte copies.
 */
public final class BinaryPayload implements hd1 {

    public static final rd1 EMPTY_TAG;


    static {
        EMPTY_TAG = new rd1(44225);
    }

    public byte[] data;
    public byte[] compressedData;

    public BinaryPayload() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final rd1 a() {
        return EMPTY_TAG;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final rd1 b() {
        return rd1.b(data);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final byte[] c() {
        return (compressedData == null) ? td1.a(data) : td1.a(compressedData);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final rd1 d() {
        return (compressedData == null) ? rd1.b(data) : new rd1(compressedData.length);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void e(byte[] buffer, int offset, int length) {
        compressedData = Arrays.copyOfRange(buffer, offset, offset + length);
        if (data == null) {
            f(buffer, offset, length);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void f(byte[] buffer, int offset, int length) {
        data = Arrays.copyOfRange(buffer, offset, offset + length);
    }

    /**
     * Returns the data block set by {@link #f}.
     *
     * @return the data as raw bytes.
     */
    @Override
    public final byte[] g() {
        return td1.a(data);
    }
}
