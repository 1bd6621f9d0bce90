/*
 * Receives a loaded banner AdView and shows it in the host activity's adContainer, replacing
 * whatever the container held.
 */
package unnamed;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.util.function.Consumer;

/** Kind 0: puts the loaded banner into the host activity's ad container. */
public final class BannerLoadedListener implements Consumer<AdView> {
    public final InterstitialLoader loader;
    public final byte kind;

    public BannerLoadedListener(InterstitialLoader loader, byte kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final void accept(AdView adView) {
        InterstitialCallback host = loader.host;
        // Nothing is attached once the host is gone or its activity is finishing.
        if (host == null || host.activity.isFinishing()) {
            return;
        }
        FrameLayout container = host.activity.binding.adContainer;
        // If the same AdView arrives again, removing it first avoids adding a view that still has
        // a parent, which Android rejects.
        container.removeAllViews();
        container.addView(adView);
    }
}
