package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * The ad coordinator of one MainActivity: the banner, the interstitial and the rewarded ad. A
 * failed load is tried again later (retryDelay), the interstitial on a timer that stops while the activity
 * is paused. A banner load, an interstitial show or its dismissal that comes while the activity is
 * paused waits for onResume (pendingLoad/pendingShow/pendingClose). Ad unit ids are blank in this
 * build.
 */
public final class AdCoordinator {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Reference activityRef;
    // InterstitialLoader's callbacks: interstitial closed, interstitial not shown, banner loaded, reward earned
    public final AdCallbackTask closeTask;
    public final AdCallbackTask onShowFailed;
    public final BannerLoadedListener onBannerLoaded;
    public final AdCallbackTask onRewardEarned;
    // told by ConsentFlow when the consent request ends
    public final Runnable listener = () -> {
        if (ConsentFlow.consentInformation.canRequestAds()) {
            start();
        }
    };

    // set by MainActivity's onResume/onPause
    public boolean resumed;
    public boolean pendingLoad;
    public boolean pendingShow;
    public boolean pendingClose;
    public final Runnable loadTask = this::load;
    public final Runnable showTask = () -> show(activity());

    // banner; enabled: shown on the current screen (MainActivity.switchScreen)
    public AdView adView;
    public boolean enabled;
    public boolean loading;
    public boolean loaded;
    public int retryCount;

    public InterstitialAd interstitialAd;
    public boolean interstitialLoading;
    public int interstitialRetries;
    public boolean showing;
    public PausableTimer timer;
    public boolean timerRunning;
    public final Runnable timeoutTask = () -> {
        timerRunning = false;
        loadInterstitial();
    };

    public String rewardedUnitId = "";
    public RewardedAd rewardedAd;
    public boolean rewardedLoading;
    // the user earned the reward of the rewarded ad being shown
    public boolean adShown;

    public AdCoordinator(Activity activity, AdCallbackTask onClosed, AdCallbackTask onShowFailed, BannerLoadedListener onBannerLoaded, AdCallbackTask onRewardEarned) {
        this.activityRef = new WeakReference(activity);
        this.closeTask = onClosed;
        this.onShowFailed = onShowFailed;
        this.onBannerLoaded = onBannerLoaded;
        this.onRewardEarned = onRewardEarned;
    }

    public final Activity activity() {
        Reference reference = activityRef;
        return reference == null ? null : (Activity) reference.get();
    }

    // ads may be requested: load the banner and the interstitial
    public final void start() {
        load();
        loadInterstitial();
    }

    public final void load() {
        if (!resumed) {
            pendingLoad = true;
            return;
        }
        Activity activity = activity();
        if (loading || activity == null) {
            return;
        }
        if (adView == null) {
            adView = new AdView(activity);
            adView.setAdUnitId("");
            adView.setAdSize(AdSize.BANNER);
            adView.setAdListener(new CallbackAction(this));
        }
        loading = true;
        adView.loadAd(new AdRequest.Builder().build());
    }

    // Delay before trying again after the attempt-th failed load: none for a bad request or after
    // five attempts, else 10 s doubling each time.
    public static Long retryDelay(int errorCode, int attempt) {
        if (errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST || attempt > 5) {
            return null;
        }
        return 10000L << (attempt - 1);
    }

    public final void loadInterstitial() {
        Activity activity = activity();
        if (activity == null || interstitialLoading || interstitialAd != null || timerRunning) {
            return;
        }
        interstitialLoading = true;
        InterstitialAd.load(activity, "", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialLoading = false;
                interstitialRetries = 0;
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialLoading = false;
                Long delay = retryDelay(error.getCode(), ++interstitialRetries);
                if (delay != null) {
                    timer = new PausableTimer(handler, timeoutTask, delay);
                    timerRunning = true;
                    if (resumed) {
                        timer.resume();
                    }
                }
            }
        });
    }

    // Shows the loaded interstitial; without one (or for ad-free users) the ad counts as not shown.
    public final void show(Activity activity) {
        if (!resumed) {
            pendingShow = true;
            return;
        }
        InterstitialAd ad = interstitialAd;
        if (ad == null || activity == null || SystemHelper.isProEnabled()) {
            onShowFailed.run();
            return;
        }
        showing = true;
        ad.setFullScreenContentCallback(new InterstitialContentCallback(this));
        ad.show(activity);
    }

    public final void loadRewarded() {
        Activity activity = activity();
        if (activity == null) {
            return;
        }
        rewardedAd = null;
        rewardedLoading = true;
        RewardedAd.load(activity, rewardedUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedLoading = false;
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                rewardedLoading = false;
            }
        });
    }

    // drops the banner
    public final void release() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    // drops the full-screen ads and the interstitial timer
    public final void cancel() {
        if (timer != null) {
            timer.pause();
            timer = null;
        }
        timerRunning = false;
        interstitialAd = null;
        rewardedAd = null;
    }

    public final void destroy() {
        // The listener is taken out of the static ConsentFlow list first, so no static list still refers
        // to this coordinator afterwards.
        ConsentFlow.listeners.remove(listener);
        release();
        cancel();
        handler.removeCallbacks(timeoutTask);
        loading = false;
        loaded = false;
        showing = false;
        Reference reference = activityRef;
        if (reference != null) {
            reference.clear();
        }
        activityRef = null;
        // A null token drops every remaining post on the handler, including tasks the flags
        // above no longer expect.
        handler.removeCallbacksAndMessages(null);
    }
}
