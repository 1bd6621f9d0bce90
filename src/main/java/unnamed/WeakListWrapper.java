/*
 * Keeps a list only through a weak reference; getClass rejects a null list with
 * NullPointerException before anything is stored.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;

public final class WeakListWrapper extends ThemeUtils {
    public final WeakReference listRef;

    public WeakListWrapper(List list) {
        super();
        list.getClass();
        this.listRef = new WeakReference(list);
    }
}
