package unnamed;

import java.util.Comparator;

import kotlin.Pair;

/** Kind 1: orders pairs by their second value with the given comparator. */
public final class ComparatorAdapter implements Comparator<Pair> {
    public final Comparator comparator;
    public final byte kind;

    public ComparatorAdapter(Comparator comparator, byte kind) {
        this.comparator = comparator;
        this.kind = kind;
    }

    @Override
    public final int compare(Pair a, Pair b) {
        return comparator.compare(a.getSecond(), b.getSecond());
    }
}
