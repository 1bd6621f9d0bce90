/*
 * Detects and decodes raw AC-3 and E-AC-3 audio streams. sniff peeks past any leading ID3 tags and
 * then needs four back-to-back frame headers, found by hopping from frame to frame, within 8192
 * bytes of where the tags end. init registers one track through the shared Ac3StreamReader and
 * publishes a ConstantSeekMap. read copies raw chunks into the scratch buffer and hands them to
 * the reader. seek clears initialized so that the next read restarts the reader's timestamps at
 * zero.
 */
package unnamed;

import java.io.IOException;

public final class Ac3Extractor implements StreamExtractor {
    public final Ac3StreamReader ac3Reader;
    /**
     * Its capacity equals the 2786-byte request in read(), so a chunk from one read call always
     * fits.
     */
    public final ParsableByteArray scratch;
    /**
     * Set to false by seek() and on construction, so the first read afterwards resets the reader's
     * timeUs to zero.
     */
    public boolean initialized;

    static {
        int version = JsonUtils.VERSION;
    }

    public Ac3Extractor() {
        this.ac3Reader = new Ac3StreamReader(null, 0, "audio/ac3", (byte) 0);
        this.scratch = new ParsableByteArray(2786);
    }

    @Override
    public final boolean sniff(ExtractorInput streamInput) throws IOException {
        ParsableByteArray header = new ParsableByteArray(10);
        DefaultExtractorInput input = (DefaultExtractorInput) streamInput;
        int offset = 0;
        // Skip any ID3 tags ("ID3" magic) in front of the stream.
        while (true) {
            byte[] buffer = header.data;
            input.peekFully(buffer, 0, 10, false);
            header.setPosition(0);
            if (header.readUnsignedInt24() != 4801587) {
                break;
            }
            header.skipBytes(3);
            // The synch-safe size does not count the 10-byte tag header, hence the +10 in the
            // offset; the peek position has already moved past those 10 bytes.
            int id3Size = header.readSynchSafeInt();
            offset += id3Size + 10;

            input.advancePeekPosition(id3Size, false);
        }

        // Rewinding to 0 and then advancing by offset puts the peek position on the first byte
        // after all ID3 tags.
        input.peekBufferPosition = 0;
        input.advancePeekPosition(offset, false);

        int consecutiveHeaders = 0;
        int candidateOffset = offset;

        while (true) {
            input.peekFully(header.data, 0, 6, false);
            header.setPosition(0);

            // 2935 is the AC-3 sync word 0x0B77.
            if (header.readUnsignedShort() != 2935) {
                input.peekBufferPosition = 0;
                // On a mismatch the candidate start moves one byte and the run count restarts;
                // candidates offset through offset+8191 are tried, and the 8192nd mismatch ends
                // the sniff with false.
                candidateOffset++;

                if (candidateOffset - offset < 8192) {
                    input.advancePeekPosition(candidateOffset, false);
                    consecutiveHeaders = 0;
                    continue;
                }
                return false;
            }

            consecutiveHeaders++;

            if (consecutiveHeaders >= 4) {
                return true;
            }

            byte[] frameHeader = header.data;
            int frameSize;
            if (frameHeader.length < 6) {
                frameSize = -1;
            } else if ((frameHeader[5] & 0xf8) >> 3 > 10) {
                // E-AC-3: the frame size is stored as a count of 16-bit words.
                int words = ((frameHeader[2] & 7) << 8 | frameHeader[3] & 0xff) + 1;
                // For example, bytes 2 and 3 of 0x02 and 0xFF give ((2 << 8) | 255) + 1 = 768
                // words, so 1536 bytes.
                frameSize = words + words;
            } else {
                byte sizeByte = frameHeader[4];
                // The top two bits and the low six bits of byte 4 go to ac3FrameSize; a result of
                // -1 makes the sniff fail.
                frameSize = AudioFrames.ac3FrameSize((sizeByte & 0xc0) >> 6, sizeByte & 0x3f);
            }

            if (frameSize == -1) {
                return false;
            }

            // Six header bytes have already been peeked, so skipping frameSize - 6 lands on the
            // next frame's expected sync word.
            input.advancePeekPosition(frameSize - 6, false);
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final void init(ExtractorOutput output) {
        // A single track is created and endTracks() follows at once; the seek map is set only
        // after the tracks are ended.
        TrackConfig trackId = new TrackConfig(Integer.MIN_VALUE, 0, 1);

        ac3Reader.createTracks(output, trackId);
        output.endTracks();

        ConstantSeekMap seekMap = new ConstantSeekMap(-9223372036854775807L, 0L);
        output.seekMap(seekMap);
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.initialized = false;
        this.ac3Reader.seek();
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        ParsableByteArray scratchBuffer = this.scratch;
        byte[] data = scratchBuffer.data;
        // The read returns -1 at end of input, and otherwise returns 0 after feeding the reader,
        // asking the caller to call read again.
        int bytesRead = input.read(data, 0, 2786);
        if (bytesRead == -1) {
            return -1;
        }

        scratchBuffer.setPosition(0);
        scratchBuffer.setLimit(bytesRead);

        Ac3StreamReader reader = this.ac3Reader;
        boolean initialized = this.initialized;

        if (!initialized) {
            reader.timeUs = 0L;
            this.initialized = true;
        }

        reader.consume(scratchBuffer);
        return 0;
    }
}
