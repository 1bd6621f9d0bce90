/*
 * Keeps two offsets for chunk seeking. firstOffset is used to open a position map, and lastOffset
 * holds a pending seek target that readNext hands out once. open fills a cursor from a channel
 * exchange: it resets the channel, sends the bytes, reads back a token and two offsets,
 * acknowledges the token and builds a version tag. source and input are plain Objects that each
 * method casts to the type it needs.
 */
package unnamed;

import java.util.List;
import java.util.Optional;

public final class LazyChunkCursor implements ChunkSeeker {
    public long firstOffset;
    public long lastOffset;
    public Object source;
    public Object input;

    public LazyChunkCursor(long firstOffset) {
        ParcelWriter.checkState((SourceHandle) this.source == null);
        this.firstOffset = firstOffset;
        // The pending target starts 65536 past the first offset, so a firstOffset of 1000 gives
        // 66536.
        this.lastOffset = firstOffset + 65536;
    }

    public static LazyChunkCursor open(SessionChannel input, byte[] bytes, boolean suffixed) throws ChannelStateException, ChannelIoException {
        input.reset();
        ((ChannelTransport) input.transport).request.body = BodyFactory.fromBytes(bytes);
        // The reply must be a list with at least three Long values: a token, the first offset and
        // the last offset.
        List list = (List) input.receiveValues(Optional.empty());
        long token = (Long) list.get(0);
        long first = (Long) list.get(1);
        long last = (Long) list.get(2);
        // The token is acknowledged before the cursor is built.
        input.acknowledge(token, Optional.empty());
        byte[] keyBytes = ParcelWriter.nextBytes();
        String encoded = TextEncoding.STANDARD.encode(keyBytes.length, keyBytes);
        String suffix;
        if (true != suffixed) {
            suffix = "";
        } else {
            suffix = "-s";
        }
        // Version tag: fixed prefix, encoded bytes, then the optional suffix.
        String version = StringFormatter.concat(new StringBuilder(suffix.length() + 12 + encoded.length()), "3.960507516.", encoded, suffix);
        LazyChunkCursor cursor = new LazyChunkCursor();
        cursor.input = input;
        cursor.firstOffset = first;
        cursor.lastOffset = last;
        cursor.source = version;
        return cursor;
    }

    @Override
    public long readNext(DataReader reader) {
        // Hands out the pending target once, encoded as -(target + 2).
        long offset = this.lastOffset;
        if (offset >= 0) {
            this.lastOffset = -1;
            // For a target of 100 this returns -102 and sets the field to -1, so the next call
            // returns -1. Every handed-out value is -2 or lower, which keeps it apart from -1.
            return -(offset + 2);
        }
        return -1;
    }

    @Override
    public PositionMap openCursor() {
        // A cursor can only be opened once firstOffset has been set to something other than -1.
        ParcelWriter.checkState(this.firstOffset != -1);
        long offset = this.firstOffset;
        StreamHeader source = (StreamHeader) this.source;
        return new HeaderPositionMap(source, offset, (byte) 0);
    }

    @Override
    public void seekTo(long position) {
        long[] offsets = (long[]) ((OffsetTable) this.input).positions;
        int index = ArraySearch.floorIndex(offsets, position, true);
        // The table entry found for the position becomes the pending target that readNext returns
        // next.
        this.lastOffset = offsets[index];
    }

    public LazyChunkCursor(String source, byte[] input, long firstOffset, long lastOffset) {
        this.source = source;
        this.input = input;
        this.firstOffset = firstOffset;
        this.lastOffset = lastOffset;
    }

    public LazyChunkCursor() {}
}
