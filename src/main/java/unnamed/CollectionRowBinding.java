package unnamed;

import android.widget.CheckBox;
import android.widget.LinearLayout;

/** One row of the add-to-collection dialog: its root and the membership check box. */
public final class CollectionRowBinding {
    public final LinearLayout first;
    public final CheckBox checkBox;

    public CollectionRowBinding(LinearLayout first, CheckBox checkBox) {
        this.first = first;
        this.checkBox = checkBox;
    }
}
