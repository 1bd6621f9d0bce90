package unnamed;

/** Screen codes are plain ints from 1 to n: values(n) lists them, ordinal(code) is code - 1. */
public final class StringFormatter {

    public static int[] values(int n) {
        int[] codes = new int[n];
        for (int i = 0; i < n; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    public static int ordinal(int code) {
        return code - 1;
    }
}
