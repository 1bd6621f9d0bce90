/*
 * Accepts a file only when every filter in the list accepts it, asking them in list order and
 * stopping at the first rejection. An empty list accepts any non-null file.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class AndFileFilter implements FileFilter, Serializable {

    /** The list of file filters. */
    public final List filters;

    public AndFileFilter(final List fileFilters) {
        Objects.requireNonNull(fileFilters);
        filters = fileFilters;
    }

    public final boolean accept(File pathname) {
        Objects.requireNonNull(pathname);
        var iterator = filters.iterator();
        while (iterator.hasNext()) {
            // Each element is cast to FileFilter, so a list element of another type throws
            // ClassCastException once iteration reaches it.
            var f = (FileFilter) iterator.next();
            if (!f.accept(pathname)) {
                return false;
            }
        }
        return true;
    }
}
