/*
 * Supplies helpers that size hash maps for an expected entry count and build read-ready maps from
 * a list of pairs or from another map. Both builders return the shared empty map for no entries, a
 * singleton map for one entry and an insertion-ordered LinkedHashMap for more, so the result type
 * depends on size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapUtils extends CollectionUtils {
    /**
     * Returns a capacity that fits expectedSize entries under the default 0.75 load factor, e.g. 4
     * gives (int)(4 / 0.75 + 1) = 6; sizes below 3 get one extra slot, negatives pass through
     * unchanged and sizes of 2^30 or more cap at Integer.MAX_VALUE.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        } else if (expectedSize < 3) {
            return expectedSize + 1;
        } else {
            if (expectedSize < 1073741824) {
                return (int) ((float) expectedSize / 0.75f + 1.0f);
            }
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Expects every element to be a KeyValuePair; a later pair whose key repeats an earlier one
     * overwrites it in the LinkedHashMap branch.
     */
    public static Map listToMap(ArrayList list) {
        Map map;
        switch (list.size()) {
            case 0:
                return EmptyMapHolder.INSTANCE;
            case 1:
                KeyValuePair pair = (KeyValuePair) list.get(0);
                // Calling getClass forces a NullPointerException for a null pair before the map is
                // built.
                pair.getClass();
                map = Collections.singletonMap(pair.first, pair.second);
                break;
            default:
                // Pre-sizes the map with mapCapacity so adding all pairs does not trigger a
                // rehash.
                map = new LinkedHashMap(mapCapacity(list.size()));
                int i = 0;
                int size = list.size();
                while (i < size) {
                    Object obj = list.get(i);
                    i++;
                    KeyValuePair pair2 = (KeyValuePair) obj;
                    map.put(pair2.first, pair2.second);
                }
                return map;
        }
        map.getClass();
        return map;
    }

    /**
     * Zero and one entries give immutable results, while larger maps come back as a new mutable
     * LinkedHashMap in the source's iteration order.
     */
    public static Map copyMap(Map map) {
        Map singleMap;
        switch (map.size()) {
            case 0:
                return EmptyMapHolder.INSTANCE;
            case 1:
                Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
                singleMap = Collections.singletonMap(entry.getKey(), entry.getValue());
                break;
            default:
                return new LinkedHashMap(map);
        }
        singleMap.getClass();
        return singleMap;
    }
}
