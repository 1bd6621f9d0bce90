// Stand-in for the Google Mobile Ads SDK (not served here): the reward handed to
// OnUserEarnedRewardListener.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
