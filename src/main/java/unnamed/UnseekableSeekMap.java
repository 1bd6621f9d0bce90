/*
 * SeekMap for media that cannot be seeked, where any position maps to a single seek point at zero.
 */
package unnamed;

public final class UnseekableSeekMap implements SeekMap {
    @Override
    public final boolean isSeekable() {
        return false;
    }

    @Override
    public final SeekPoints getSeekPoints(final long n) {
        final SeekPoint seekPoint = new SeekPoint(0L, 0L);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        // Constant negative value rather than a computed duration.
        return -9223372036854775807L;
    }
}
