package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** The shown interstitial of manager closed (its closeTask waits for onResume) or failed to show. */
public final class x3 extends FullScreenContentCallback {
    public final z3 manager;

    public x3(z3 manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        z3 manager = this.manager;
        manager.showing = false;
        manager.interstitialAd = null;
        if (manager.resumed) {
            manager.closeTask.run();
        } else {
            manager.pendingClose = true;
        }
        manager.loadInterstitial();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        z3 manager = this.manager;
        manager.showing = false;
        manager.interstitialAd = null;
        manager.onShowFailed.run();
        manager.loadInterstitial();
    }
}
