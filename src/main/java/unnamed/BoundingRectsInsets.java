/*
 * Forwards bounding-rectangle queries to the platform WindowInsets held by the base class,
 * converting the compat inset type mask to the platform mask first; consuming the display cutout
 * has no effect.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class BoundingRectsInsets extends WindowInsetsCompatImpl {

    public BoundingRectsInsets(WindowInsetsCompat insetsCompat, WindowInsets insets) {
        super(insetsCompat, insets);
    }

    @Override
    public final List<Rect> getBoundingRects(int insetsTypeMask) {
        return this.windowInsets.getBoundingRects(InsetsType.toPlatformType(insetsTypeMask));
    }

    @Override
    public final List<Rect> getBoundingRectsIgnoringVisibility(int insetsTypeMask) {
        return this.windowInsets.getBoundingRectsIgnoringVisibility(InsetsType.toPlatformType(insetsTypeMask));
    }

    /**
     * Has no body, so a call leaves the held insets unchanged.
     */
    @Override
    public final void consumeDisplayCutout() {
    }
}
