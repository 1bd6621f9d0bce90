/*
 * Holds 64 raw bits read as an unsigned number. Conversion to and from bytes uses little-endian
 * order, equality and hashing compare the raw bits, and toString prints the unsigned decimal form.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class UnsignedLong implements Serializable {
    public static final UnsignedLong ZERO = new UnsignedLong(0L);

    public final long value;

    static {
        BigInteger.ONE.shiftLeft(63);
    }

    public UnsignedLong(long value) {
        this.value = value;
    }

    public UnsignedLong(int rc, byte[] buf) {
        this.value = readLong(rc, buf);
    }

    /**
     * Reads the eight bytes at offset, least significant first; throws IndexOutOfBoundsException
     * when fewer than eight remain.
     */
    public static long readLong(int offset, byte[] ba) {
        return ByteBuffer.wrap(ba)
                .order(ByteOrder.LITTLE_ENDIAN)
                .getLong(offset);
    }

    public final byte[] toBytes() {
        return ByteBuffer.allocate(8)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putLong(value)
                .array();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UnsignedLong))
            return false;
        return value == ((UnsignedLong) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        long v = value;
        if (v == 0) {
            return "0";
        }
        if (v > 0) {
            return Long.toString(v, 10);
        }
        // Negative as a signed long: divide the unsigned value by 10 via an unsigned shift.
        final char[] buf = new char[64];
        // Example: with all bits set, quot is 1844674407370955161 and rem wraps around to 5, so
        // the last digit is 5.
        long quot = (v >>> 1) / 5;
        long rem = v - quot * 10;
        buf[63] = Character.forDigit((int) rem, 10);
        v = quot;
        int charPos = 63;
        // The quotient is now non-negative, so ordinary signed division yields the remaining
        // digits right to left.
        while (v > 0) {
            charPos--;
            quot = v / 10;
            rem = v - quot * 10;
            buf[charPos] = Character.forDigit((int) rem, 10);
            v = quot;
        }
        // Digits fill buf from the end, so the string is the slice from charPos onward.
        return new String(buf, charPos, 64 - charPos);
    }
}
