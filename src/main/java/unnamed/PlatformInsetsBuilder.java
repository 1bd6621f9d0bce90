/*
 * Builds window insets through the platform WindowInsets.Builder. Each setter converts its values
 * to platform insets and forwards them. build then wraps the platform result as a
 * WindowInsetsState. The copying constructor seeds the platform builder from existing insets, or
 * starts empty when they have no platform form.
 */
package unnamed;

import android.view.WindowInsets;

public class PlatformInsetsBuilder extends InsetsBuilderBase {

    public final WindowInsets.Builder platformBuilder;

    public PlatformInsetsBuilder() {
        platformBuilder = PlatformBuilderFactory.newBuilder();
    }

    public PlatformInsetsBuilder(WindowInsetsState insets) {
        super(insets);

        WindowInsets platformInsets = insets.toWindowInsets();
        // Null platform insets give an empty builder instead of seeding from null.
        if (platformInsets != null) {
            platformBuilder = PlatformBuilderFactory.newBuilder(platformInsets);
        } else {
            platformBuilder = PlatformBuilderFactory.newBuilder();
        }
    }

    @Override
    public void setSystemWindowInsets(InsetValues insets) {
        platformBuilder.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(InsetValues insets) {
        platformBuilder.setSystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setMandatorySystemGestureInsets(InsetValues insets) {
        platformBuilder.setMandatorySystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(InsetValues insets) {
        platformBuilder.setTappableElementInsets(insets.toPlatformInsets());
    }

    @Override
    public WindowInsetsState build() {
        // applyInsets runs before the platform build, so whatever it sets is part of the built
        // insets.
        applyInsets();

        WindowInsetsState result = WindowInsetsState.toWindowInsetsCompat(
                platformBuilder.build(), null);
        // Root insets and root view are cleared, then the systemInsets and stableInsets fields of
        // this builder are copied into the result.
        result.impl.setRootWindowInsets(null);
        result.impl.setRootView(null);
        result.impl.setSystemInsets(systemInsets);
        result.impl.setStableInsets(stableInsets);
        return result;
    }

    @Override
    public void setStableInsets(InsetValues insets) {
        platformBuilder.setStableInsets(insets.toPlatformInsets());
    }
}
