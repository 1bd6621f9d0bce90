package unnamed;

/** Seek map for streams with a constant bitrate. */
public final class BitrateSeekMap implements StreamSeeker, SeekPointMap {

  public final long dataSize;
  public final long dataStart;
  public final int frameSize;
  public final int bitrate;
  public final boolean sorted;
  public final long dataLength;
  public final long durationUs;
  public final long knownDurationUs;
  public final long dataEnd;

  /**
   * Creates a new instance.
   *
   * @param dataSize The size of the media, in bytes, or -1 if unknown.
   * @param dataStart The offset of the first frame in the file.
   * @param bitrate The bitrate in bits per second.
   * @param frameSize The size of one frame in bytes, or -1 to use a size of 1.
   * @param sorted The value returned by {@link #isSorted()}.
   * @param knownDurationUs The duration in microseconds if known, else -9223372036854775807.
   */
  public BitrateSeekMap(
      long dataSize,
      long dataStart,
      int bitrate,
      int frameSize,
      boolean sorted,
      long knownDurationUs) {
    this.dataSize = dataSize;
    this.dataStart = dataStart;
    this.frameSize = frameSize == -1 ? 1 : frameSize;
    this.bitrate = bitrate;
    this.sorted = sorted;

    if (dataSize == -1L) {
      dataLength = -1L;
      durationUs = -9223372036854775807L;
    } else {
      dataLength = dataSize - dataStart;
      durationUs = getTimeUsAtPosition(dataSize, dataStart, bitrate);
    }

    this.knownDurationUs = knownDurationUs;
    dataEnd = dataSize == -1L ? -1L : dataSize;
  }

  @Override
  public boolean isSeekable() {
    return dataLength != -1L;
  }

  @Override
  public long getDurationUs() {
    return this.knownDurationUs != -9223372036854775807L ? this.knownDurationUs : durationUs;
  }

  @Override
  public int getBitrate() {
    return bitrate;
  }

  @Override
  public boolean isSorted() {
    return sorted;
  }

  @Override
  public SeekResult getSeekPoints(long timeUs) {
    if (this.knownDurationUs != -9223372036854775807L && timeUs >= this.knownDurationUs && this.dataEnd != -1L) {
      long lastBytePosition = Math.max(dataStart, this.dataEnd - frameSize);
      // The known duration less the duration of one frame.
      long lastSeekKeyframeUs = Math.max(0, this.knownDurationUs - getTimeUsAtPosition(frameSize + dataStart, dataStart, bitrate));
      SeekPosition endSeekPoint = new SeekPosition(lastSeekKeyframeUs, lastBytePosition);
      return new SeekResult(endSeekPoint, endSeekPoint);
    }
    if (dataLength == -1L) {
      SeekPosition startSeekPoint = new SeekPosition(/* timeUs= */ 0, dataStart);
      return new SeekResult(startSeekPoint, startSeekPoint);
    }
    // Calculate the nearest frame-aligned position, assuming CBR.
    long nearestFrameAlignedPosition = (bitrate * timeUs) / 8000000L;
    nearestFrameAlignedPosition = (nearestFrameAlignedPosition / frameSize) * frameSize;
    // Do not go past the last frame.
    if (dataLength != -1L) {
      nearestFrameAlignedPosition = Math.min(nearestFrameAlignedPosition, dataLength - frameSize);
    }
    // Add constant bytes of header.
    nearestFrameAlignedPosition =
        Math.max(nearestFrameAlignedPosition, 0) + dataStart;

    long nearestTimeForPosition = getTimeUsAtPosition(nearestFrameAlignedPosition, dataStart, bitrate);
    SeekPosition seekPoint = new SeekPosition(nearestTimeForPosition, nearestFrameAlignedPosition);
    if (dataLength != -1L && nearestTimeForPosition < timeUs) {
      // There is at least one subsequent frame. We assume CBR.
      long secondNearestFrameAlignedPosition =
          nearestFrameAlignedPosition + frameSize;
      if (secondNearestFrameAlignedPosition < dataSize) {
        SeekPosition secondSeekPoint =
            new SeekPosition(
                getTimeUsAtPosition(secondNearestFrameAlignedPosition, dataStart, bitrate),
                secondNearestFrameAlignedPosition);
        return new SeekResult(seekPoint, secondSeekPoint);
      }
    }
    return new SeekResult(seekPoint, seekPoint);
  }

  @Override
  public long getTimeUs(long position) {
    return getTimeUsAtPosition(position, dataStart, bitrate);
  }

  @Override
  public long getDataEndPosition() {
    return dataEnd;
  }

  /**
   * Calculates time elapsed for {@code position} bytes from the start of the stream, assuming
   * constant bitrate.
   *
   * @param position Position in bytes.
   * @param dataStart Offset of the stream from the start of the file.
   * @param bitrate Stream bitrate.
   * @return Time elapsed in microseconds.
   */
  private static long getTimeUsAtPosition(long position, long dataStart, int bitrate) {
    return Math.max(0, position - dataStart) * 8000000L / bitrate;
  }
}
