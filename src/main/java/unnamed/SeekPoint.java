/*
 * Immutable pair of a time in microseconds and a position, compared by value on both fields, with
 * START as the (0, 0) point.
 */
package unnamed;

public final class SeekPoint {
    public static final SeekPoint START = new SeekPoint(0, 0);
    public final long position;
    public final long timeUs;

    /**
     * The arguments come time first and position second, in the reverse of the field order.
     */
    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an exact SeekPoint class matches, and both fields must be equal.
        if (obj != null && SeekPoint.class == obj.getClass()) {
            SeekPoint seekPoint = (SeekPoint) obj;
            if (this.timeUs == seekPoint.timeUs && this.position == seekPoint.position) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each long is cut to its low 32 bits, so values that differ only in their high bits hash
        // alike. For example, timeUs 2 and position 5 give 2*31+5 = 67.
        int timeUs = (int)this.timeUs;
        return (timeUs * 31) + ((int)this.position);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(this.timeUs).length() + 19 + String.valueOf(this.position).length());
        // For example, a point with timeUs 1000 and position 42 prints as "[timeUs=1000,
        // position=42]".
        sb.append("[timeUs=");
        sb.append(this.timeUs);
        sb.append(", position=");
        sb.append(this.position);
        sb.append("]");
        String result = sb.toString();
        return result;
    }
}
