/*
 * Passes both arguments unchanged to InsetsWrapperBase and adds nothing of its own.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsWrapper extends InsetsWrapperBase {

    public InsetsWrapper(ib1 insets, WindowInsets windowInsets) {
        super(insets, windowInsets);
    }
}
