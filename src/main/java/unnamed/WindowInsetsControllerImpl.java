/*
 * Forwards light-bar appearance and bar behavior settings to the platform insets controller.
 */
package unnamed;

import android.view.Window;

public final class WindowInsetsControllerImpl extends Api30InsetsController {
    public WindowInsetsControllerImpl(Window window, ViewControllerListener viewControllerListener) {
        super(window, viewControllerListener);
    }

    /**
     * The flag value doubles as the mask, so only that one appearance bit is set or cleared and
     * other bits stay unchanged.
     */
    @Override
    public final void setLightNavigationBars(boolean z) {
        this.insetsController.setSystemBarsAppearance(z ? 16 : 0, 16);
    }

    @Override
    public final void setLightStatusBars(boolean z) {
        this.insetsController.setSystemBarsAppearance(z ? 8 : 0, 8);
    }

    @Override
    public final void setNavigationBarBehavior(int i) {
        this.insetsController.setSystemBarsBehavior(i);
    }
}
