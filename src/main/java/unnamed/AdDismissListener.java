/*
 * Full-screen callback for a rewarded ad. When the ad closes or fails to show, it clears the
 * coordinator's rewardedAd and loads the next ad. On close it passes callback to
 * MainActivity.onDonationEvent, but only when adShown is set, which AdRewardListener does on an
 * earned reward.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** The rewarded ad shown for callback closed: an earned reward goes to the activity; the next ad loads. */
public final class AdDismissListener extends FullScreenContentCallback {
    public final AdCoordinator manager;
    public final ProductType callback;

    public AdDismissListener(AdCoordinator manager, ProductType callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdCoordinator manager = this.manager;
        manager.rewardedAd = null;
        MainActivity activity = (MainActivity) manager.activity();
        // activity() returns null once the weak reference is cleared or destroy has run; in that
        // case the reward event is dropped, but the next ad still loads.
        if (manager.adShown && activity != null) {
            activity.onDonationEvent(callback);
        }
        manager.loadRewarded();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        manager.rewardedAd = null;
        manager.loadRewarded();
    }
}
