/*
 * Runs interstitial ads for the main activity. The constructor wires an AdCoordinator to callbacks
 * on this loader, then joins or starts a UMP consent-info request shared through static fields of
 * ConsentFlow. It starts the coordinator when ads may already be requested. showInterstitialOrRun
 * either runs the given action at once, or stores it and shows an ad when network, attempt-count
 * and spacing limits allow. clearAdState reloads the rewarded ad, and release empties the ad
 * container and destroys the coordinator.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

public final class InterstitialLoader {
    public boolean loadingBlocked;
    public long lastAttemptTime;
    public boolean networkFailed;
    public boolean pending;
    public InterstitialCallback host;
    public long lastRequestTime;
    public int attemptCount;
    public Runnable pendingAction;
    public final AdCoordinator adManager;

    public InterstitialLoader(final MainActivity activity, final InterstitialCallback host) {
        this.host = host;

        adManager = new AdCoordinator(
                activity,
                new AdCallbackTask(this, (byte) 0),
                new AdCallbackTask(this, (byte) 1),
                new BannerLoadedListener(this, (byte) 0),
                new AdCallbackTask(this, (byte) 2)
        );

        final Runnable gdprCallback = adManager.listener;

        gdprCallback.getClass();
        // If a consent request has already ended, the coordinator's listener runs now; otherwise
        // it waits in ConsentFlow.listeners.
        if (ConsentFlow.requestEnded) {
            gdprCallback.run();
        } else {
            ConsentFlow.listeners.add(gdprCallback);
            // A new request starts when none is running, or when the activity that started the
            // running one is gone, finishing or destroyed; otherwise this loader only waits on the
            // running one.
            if (!ConsentFlow.requestRunning) {
                ConsentFlow.requestRunning = true;
                ConsentFlow.requestActivity = new WeakReference(activity);
                // Each request takes a fresh id from lastRequestId and gives it to both its
                // success listener and its failure listener. For example, a first request gets 1
                // and a restart gets 2.
                int requestId = ++ConsentFlow.lastRequestId;
                ConsentRequestParameters factory = new ConsentRequestParameters.Builder().build();
                ConsentInformation consentHelper2 = ConsentFlow.consentInformation;
                ConsentInfoListener consentListener = new ConsentInfoListener(requestId, activity);
                ConsentState dataHolder = new ConsentState(requestId);
                consentHelper2.requestConsentInfoUpdate(activity, factory, consentListener, dataHolder);
            } else {
                Reference reference = ConsentFlow.requestActivity;
                // The static field holds the activity only weakly, and a cleared reference counts
                // as a gone activity.
                Activity previousActivity = reference == null ? null : (Activity)
                        reference.get();
                if (previousActivity == null || previousActivity.isFinishing() || previousActivity.isDestroyed()) {
                    ConsentFlow.requestRunning = true;
                    ConsentFlow.requestActivity = new WeakReference(activity);
                    int requestId2 = ++ConsentFlow.lastRequestId;
                    ConsentRequestParameters factory2 = new ConsentRequestParameters.Builder().build();
                    ConsentInformation consentHelper3 = ConsentFlow.consentInformation;
                    ConsentInfoListener consentListener2 = new ConsentInfoListener(requestId2, activity);
                    ConsentState dataHolder2 = new ConsentState(requestId2);
                    consentHelper3.requestConsentInfoUpdate(activity, factory2, consentListener2, dataHolder2);
                }

            }
        }

        // canRequestAds is read right away, without waiting for the request above. When it is
        // false, the coordinator is not started here.
        if (ConsentFlow.consentInformation.canRequestAds()) {
            adManager.start();
        }
    }

    public final void clearAdState(boolean forceClear) {
        // With pro enabled, only a forced call goes on to reload.
        if (SystemHelper.isProEnabled() && !forceClear) return;
        AdCoordinator manager = adManager;
        manager.getClass();
        // Both branches assign the empty string, so forceClear only affects the pro check above.
        manager.rewardedUnitId = forceClear ? "" : "";
        manager.loadRewarded();
    }

    public final void release() {
        InterstitialCallback host = this.host;
        // Views are removed only while the host activity is not finishing; the coordinator is
        // destroyed in every case.
        if (host != null && !host.activity.isFinishing()) {
            host.activity.binding.adContainer.removeAllViews();
        }
        adManager.destroy();
    }

    public final void showInterstitialOrRun(Activity activity, Runnable runnable) {
        // While an earlier ad is pending, the new action is dropped and not run.
        if (pending) {
            return;
        }
        boolean proEnabled = SystemHelper.isProEnabled();
        boolean shouldShowAd = !proEnabled && !loadingBlocked;

        boolean canShowAd = false;
        if (shouldShowAd) {
            Object systemService =
                    App.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            systemService.getClass();
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    systemService;
            Network activeNetwork = connectivityManager.getActiveNetwork();
            // A network counts as present only if there is an active one and its capabilities are
            // reported.
            boolean hasNetwork = activeNetwork != null &&
                    connectivityManager.getNetworkCapabilities(activeNetwork) != null;
            // At most three attempts, at least three minutes apart
            if (hasNetwork && !networkFailed && attemptCount < 3) {
                long timeSinceLastRequest = System.currentTimeMillis() - lastRequestTime;
                // lastRequestTime starts at 0, so the first attempt passes the spacing test; an
                // interstitial must also already be loaded.
                if (timeSinceLastRequest >= 180000 &&
                        adManager.interstitialAd != null) {
                    canShowAd = true;
                }
            }
        }

        // If any condition fails, the action runs at once and no ad is shown.
        if (!canShowAd) {
            runnable.run();
            return;
        }

        pendingAction = runnable;
        pending = true;
        attemptCount++;
        // The previous request time moves to lastAttemptTime before lastRequestTime is set to now.
        lastAttemptTime = lastRequestTime;
        lastRequestTime = System.currentTimeMillis();

        adManager.show(activity);
    }
}
