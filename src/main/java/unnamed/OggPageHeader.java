/*
 * Reads Ogg page headers from a DataReader through peeks, with one reusable buffer shared by both
 * methods. skipToPageStart scans byte by byte for the capture pattern and leaves the reader on it.
 * readPageHeader peeks the 27-byte fixed header and the segment table after it, filling the public
 * fields. Because the buffer and fields are shared, a single instance handles one read at a time.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageHeader {
    public final int[] segmentSizes = new int[255];
    public int headerSize;
    public short headerType;
    public long granulePosition;
    public short segmentCount;
    public int bodySize;
    public final ByteBuffer2 buffer = new ByteBuffer2(255);

    public final boolean skipToPageStart(DataReader dataReader, long limit) throws IOException {
        // Scanning requires that no peek is pending: position and peek position must be equal.
        ParcelWriter.check(dataReader.getPosition() == dataReader.getPeekPosition());
        ByteBuffer2 byteBuffer2 = this.buffer;
        byteBuffer2.reset(4);
        // A limit of -1 means unbounded; otherwise the scan stops while four bytes still fit
        // before the limit.
        while (limit == -1 || dataReader.getPosition() + 4 < limit) {
            boolean peeked = false;
            try {
                peeked = dataReader.peekFully(byteBuffer2.data, 0, 4, true);
            } catch (EOFException e) {
                // end of input ends the search
            }
            if (!peeked) {
                break;
            }
            byteBuffer2.setPosition(0);
            // 1332176723 is the "OggS" capture pattern
            if (byteBuffer2.readUnsignedInt() == 1332176723L) {
                dataReader.resetPeekPosition();
                return true;
            }
            // Moving one byte and retrying finds the pattern at any offset, not only at four-byte
            // steps.
            dataReader.skipFully(1);
        }
        // With no pattern found, the rest of the input up to the limit, or to the end for -1, is
        // skipped before returning false.
        while ((limit == -1 || dataReader.getPosition() < limit) && dataReader.skip() != -1) {
        }
        return false;
    }

    public final boolean readPageHeader(DataReader dataReader, boolean quiet) throws IOException {
        // Resetting first means a failed read leaves zeros rather than values from the previous
        // page.
        this.headerType = (short) 0;
        this.granulePosition = 0L;
        this.segmentCount = (short) 0;
        this.headerSize = 0;
        this.bodySize = 0;
        ByteBuffer2 byteBuffer2 = this.buffer;
        byteBuffer2.reset(27);
        byte[] header = byteBuffer2.data;
        boolean segmentsRead = false;
        try {
            if (dataReader.peekFully(header, 0, 27, quiet)) {
                if (byteBuffer2.readUnsignedInt() == 1332176723L) {
                    // Only stream revision 0 is accepted; in quiet mode another revision returns
                    // false instead of throwing.
                    if (byteBuffer2.readUnsignedByte() != 0) {
                        if (!quiet) {
                            throw ct1.b("unsupported bit stream revision");
                        }
                    } else {
                        this.headerType = (short) byteBuffer2.readUnsignedByte();
                        this.granulePosition = byteBuffer2.readLittleEndianLong();
                        // The three 32-bit fields after the granule position are read only to move
                        // past them.
                        byteBuffer2.readLittleEndianInt();
                        byteBuffer2.readLittleEndianInt();
                        byteBuffer2.readLittleEndianInt();
                        int count = byteBuffer2.readUnsignedByte();
                        this.segmentCount = (short) count;
                        // The header size is the 27 fixed bytes plus one lacing byte per segment,
                        // so 3 segments give 30.
                        this.headerSize = count + 27;
                        byteBuffer2.reset(count);
                        byte[] segmentTable = byteBuffer2.data;
                        short s = this.segmentCount;
                        try {
                            if (dataReader.peekFully(segmentTable, 0, s, quiet)) {
                                segmentsRead = true;
                            }
                        } catch (EOFException e) {
                            if (!quiet) {
                                throw e;
                            }
                        }
                        if (segmentsRead) {
                            // Summing the lacing values gives the body size, so 255, 255 and 10
                            // give 520; segmentSizes has 255 slots, which fits any count read from
                            // one unsigned byte.
                            for (int i = 0; i < this.segmentCount; i++) {
                                int segmentSize = byteBuffer2.readUnsignedByte();
                                this.segmentSizes[i] = segmentSize;
                                this.bodySize += segmentSize;
                            }
                            return true;
                        }
                    }
                }
            }
        } catch (EOFException e2) {
            // In quiet mode a short input returns false instead of throwing.
            if (!quiet) {
                throw e2;
            }
        }
        return false;
    }
}
