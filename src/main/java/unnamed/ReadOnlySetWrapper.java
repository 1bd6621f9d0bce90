/*
 * Final subclass of SetWrapperBase that passes the given set straight to its constructor.
 */
package unnamed;

import java.util.Set;

public final class ReadOnlySetWrapper extends SetWrapperBase {
    public ReadOnlySetWrapper(Set gSet) {
        super(gSet);
    }
}
