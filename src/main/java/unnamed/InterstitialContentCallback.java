/*
 * Resets AdCoordinator's state after a full-screen interstitial ends: both paths clear showing and
 * the ad reference, then request the next ad.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** The shown interstitial of manager closed (its closeTask waits for onResume) or failed to show. */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final AdCoordinator manager;

    public InterstitialContentCallback(AdCoordinator manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdCoordinator manager = this.manager;
        manager.showing = false;
        manager.interstitialAd = null;
        // When not resumed, pendingClose is set instead of running closeTask now.
        if (manager.resumed) {
            manager.closeTask.run();
        } else {
            manager.pendingClose = true;
        }
        manager.loadInterstitial();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AdCoordinator manager = this.manager;
        manager.showing = false;
        manager.interstitialAd = null;
        // A failed show runs onShowFailed at once, with no resumed check.
        manager.onShowFailed.run();
        manager.loadInterstitial();
    }
}
