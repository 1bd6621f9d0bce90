/*
 * Exposes the pairs of an ArrayImmutableMap as a list of immutable entries read straight from the
 * map's flat keysAndValues array. Each get builds a new entry, and isPartialView reports that the
 * list is a view over that map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends ImmutableList {
    public final ArrayImmutableMap map;

    public ImmutableEntryList(ArrayImmutableMap map) {
        this.map = map;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object get(int index) {
        ArrayImmutableMap map = this.map;
        // The index is checked against the map's entry count before the array is read. Pair i has
        // its key at slot 2i and its value at 2i+1, so index 2 reads slots 4 and 5.
        Checks.checkElementIndex(index, map.size);
        Object key = map.keysAndValues[index + index];
        Objects.requireNonNull(key);
        Object value = map.keysAndValues[index + index + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}
