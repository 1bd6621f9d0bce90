/*
 * Marks the coordinator's rewarded ad as earned and runs its onRewardEarned callback;
 * AdDismissListener reads the adShown flag when that ad closes.
 */
package unnamed;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Kind 0: the user earned the reward of manager's rewarded ad. */
public final class AdRewardListener implements OnUserEarnedRewardListener {
    public final AdCoordinator manager;
    public final byte kind;

    public AdRewardListener(AdCoordinator manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        manager.adShown = true;
        manager.onRewardEarned.run();
    }
}
