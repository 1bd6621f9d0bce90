/*
 * Shows interstitial and rewarded ads through an AdHolder, then runs the app action each ad gates:
 * opening or closing a comic, or raising a stored ad-view counter. Callers set a pending type
 * through showInterstitial or showRewardedAd. The action itself runs later in
 * runPendingInterstitialAction or handleRewardedResult, and each of these resets its pending type
 * to NONE. When no ad is loaded yet, a load starts and a 5-second timeout task is posted on the
 * main handler. onResume replays events recorded in AdHolder's pending flags in a fixed order and
 * clears each flag once handled.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.ads;

import listeners.AdsEventListener;

import tasks.MainActivityDelayedTask;

import controller.MainActivityController;

import adsupport.AdTimeoutTask;
import adsupport.AdHolder;

import prefs.AppPreferences;

import status.AdFreeStatus;

import utils.ToastUtils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.e_2;
import androidx.lifecycle.t_2;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.Constants$Screen;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

public class AdsManager implements e_2 {
  /**
   * Gives access to the MainActivity (host.activity) whose views and book state the pending
   * actions change.
   */
  public final MainActivityController host;
  public final AdHolder adHolder;
  /**
   * Main-looper handler that posts and cancels the two timeout tasks, so they run on the UI
   * thread.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * When either flag is true, showInterstitial runs the pending action without an ad, and loadAds
   * skips adHolder.loadAds.
   */
  public boolean isDestroyed = false;
  public boolean isStopped = false;

  /**
   * Records what to do after the ad ends. The show methods set these values and the result
   * handlers reset them to NONE.
   */
  public int pendingInterstitialType = InterstitialType.NONE;
  public int pendingRewardedType = RewardedType.NONE;

  /**
   * Its target is this manager. onResume casts listener.target back to AdsManager, so this must
   * wrap an AdsManager.
   */
  public final AdsEventListener adEventListener = new AdsEventListener(this, 18);

  /**
   * Posted 5000 ms after an ad load starts. They are removed in e and when onResume replays a
   * failure.
   */
  public final AdTimeoutTask interstitialTimeoutTask = new AdTimeoutTask(this, 0);
  public final AdTimeoutTask rewardedTimeoutTask = new AdTimeoutTask(this, 1);

  public AdsManager(MainActivity activity, MainActivityController controller) {
    this.host = controller;
    this.adHolder = new AdHolder(activity);

    // Installs the listener only if the holder has none, so an existing listener is kept.
    if (adHolder.listener == null) {
      adHolder.listener = this.adEventListener;
    }
  }

  @Override
  public final void d(t_2 owner) {
  }

  @Override
  public final void a(t_2 owner) {
    // Re-attaches the holder to the activity its reference still holds; if that is null, nothing
    // happens.
    Activity activeActivity = (Activity) adHolder.activityRef.get();
    if (activeActivity != null) {
      adHolder.attachActivity(activeActivity);
    }
  }

  @Override
  public final void onResume() {
    // c sets the listener to null, so it is installed again here before the replays below, which
    // need it non-null.
    if (adHolder.listener == null) {
      adHolder.listener = adEventListener;
    }
    AdsEventListener listener = adHolder.listener;

    // Replay order: banner, interstitial closed, failed, loaded, reward earned, rewarded failed,
    // loaded. Each flag is cleared after its handler, so each event fires once.
    if (listener != null) {
      if (adHolder.bannerAdView != null && adHolder.pendingBannerLoaded) {
        listener.onBannerLoaded(adHolder.bannerAdView);
        adHolder.pendingBannerLoaded = false;
      }

      // A closed interstitial runs the gated action directly through the listener's target.
      if (adHolder.pendingInterstitialClosed) {
        ((AdsManager) adHolder.listener.target).runPendingInterstitialAction();
        adHolder.pendingInterstitialClosed = false;
      }

      // A failed interstitial cancels its timeout and hides the progress overlay, then still runs
      // the action even though no ad was shown.
      if (adHolder.pendingInterstitialFailed) {
        AdsManager manager = (AdsManager) adHolder.listener.target;
        manager.mainHandler.removeCallbacks(manager.interstitialTimeoutTask);
        manager.host.hideAdProgress();
        manager.runPendingInterstitialAction();
        adHolder.pendingInterstitialFailed = false;
      }

      if (adHolder.pendingInterstitialLoaded) {
        adHolder.listener.onInterstitialLoaded();
        adHolder.pendingInterstitialLoaded = false;
      }

      // An earned reward reports success. The rewarded failure below reports false, which leaves
      // the counter unchanged.
      if (adHolder.pendingRewardEarned) {
        ((AdsManager) adHolder.listener.target).handleRewardedResult(true);
        adHolder.pendingRewardEarned = false;
      }

      if (adHolder.pendingRewardedFailed) {
        AdsManager manager = (AdsManager) adHolder.listener.target;
        manager.mainHandler.removeCallbacks(manager.rewardedTimeoutTask);
        manager.host.hideAdProgress();
        manager.handleRewardedResult(false);
        adHolder.pendingRewardedFailed = false;
      }

      if (adHolder.pendingRewardedLoaded) {
        adHolder.listener.onRewardedLoaded();
        adHolder.pendingRewardedLoaded = false;
      }
    }
  }

  @Override
  public final void g(t_2 owner) {
  }

  @Override
  public final void c(t_2 owner) {
    // This cleared listener is what onResume installs again.
    if (adHolder.listener != null) {
      adHolder.listener = null;
    }
  }

  @Override
  public final void e(t_2 owner) {
    // Both timeouts are cancelled so that neither runs after the holder is destroyed.
    adHolder.destroy();
    mainHandler.removeCallbacks(interstitialTimeoutTask);
    mainHandler.removeCallbacks(rewardedTimeoutTask);
  }

  /**
   * The type is recorded first because each path relies on it. The early exit and the no-fallback
   * branch run the action at once; the other paths leave it pending for a later callback.
   */
  public final void showInterstitial(@InterstitialType int type, boolean useFallbackToast) {
    this.pendingInterstitialType = type;

    // Ad-free users and a stopped or destroyed manager get the action with no ad.
    if (isStopped || isDestroyed || AdFreeStatus.isAdFree()) {
      runPendingInterstitialAction();
      return;
    }

    // With a loaded ad and a live activity, the ad shows unless another is already showing. In
    // that case nothing runs and the type stays pending.
    if ((Activity) adHolder.activityRef.get() != null && adHolder.interstitialAd != null) {
      Activity activity = (Activity) adHolder.activityRef.get();
      InterstitialAd interstitialAd = adHolder.interstitialAd;
      if (interstitialAd != null && activity != null && !adHolder.adShowing) {
        interstitialAd.show(activity);
      }
    } else {
      // With no loaded ad, useFallbackToast=true shows the progress overlay, starts a load and
      // posts the 5 s timeout, while false runs the action immediately.
      if (useFallbackToast) {
        MainActivity mainActivity = this.host.activity;
        if (mainActivity.binding != null && !mainActivity.isFinishing()) {
          mainActivity.binding.adProgress.root.setVisibility(View.VISIBLE);
        }
        adHolder.loadInterstitial();
        this.mainHandler.postDelayed(this.interstitialTimeoutTask, 5000L);
      } else {
        runPendingInterstitialAction();
      }
    }
  }

  /**
   * The type is reset to NONE even when the activity is finishing or has no binding, so a skipped
   * action is dropped, not retried.
   */
  public final void runPendingInterstitialAction() {
    int type = this.pendingInterstitialType;
    MainActivity mainActivity = this.host.activity;

    if (mainActivity.binding != null && !mainActivity.isFinishing()) {
      // OPEN_COMIC opens pendingBook at pendingPage, then clears both, so a second call does
      // nothing.
      if (type == InterstitialType.OPEN_COMIC) {
        if (mainActivity.pendingBook != null) {
          mainActivity.prepareReader();

          ComicViewer viewer = mainActivity.binding.comicViewer;

          BookFile2 file = mainActivity.pendingBook;

          int page = mainActivity.pendingPage;
          viewer.reset();
          viewer.bookFile = file;
          viewer.startPage = page;
          viewer.openBook();

          mainActivity.pendingBook = null;
          mainActivity.pendingPage = 0;
        }
      } else if (type == InterstitialType.CLOSE_COMIC) {
        // CLOSE_COMIC clears the last-open-book preference, then picks a screen: earlier views
        // restored and the list reloaded, else book detail, else MAIN if permission was granted,
        // else PERMISSION.
        AppPreferences.getInstance().remove("PREF_LAST_OPEN_BOOK");
        if (mainActivity.restoreOnClose) {
          mainActivity.restoreOnClose = false;
          mainActivity.restoreViews();
          mainActivity.listController.reload();
        } else if (mainActivity.openedFromDetail) {
          mainActivity.showScreen(Constants$Screen.BOOK_DETAIL);
          if (mainActivity.detailBook == null) {
            // Reads the viewer's book before the reset below, and only when no detail book is set.
            mainActivity.openBookDetail(mainActivity.binding.comicViewer.getBookFile());
          }
        } else if (mainActivity.permissionGranted) {
          mainActivity.showScreen(Constants$Screen.MAIN);
        } else {
          mainActivity.showScreen(Constants$Screen.PERMISSION);
        }
        // Progress is saved before the viewer is reset.
        mainActivity.binding.comicViewer.saveProgress();
        mainActivity.binding.comicViewer.reset();
        mainActivity.openedFromDetail = false;
      }
    }
    this.pendingInterstitialType = InterstitialType.NONE;
  }

  /**
   * Always targets AD_VIEW_COUNTER. Ad-free users get only a toast and no counter change.
   */
  public final void showRewardedAd() {
    this.pendingRewardedType = RewardedType.AD_VIEW_COUNTER;

    if (AdFreeStatus.isAdFree()) {
      MainActivity mainActivity = this.host.activity;
      if (mainActivity.binding != null && !mainActivity.isFinishing()) {
        ToastUtils.showToast(mainActivity, 2131820771, 1);
      }
      return;
    }

    if ((Activity) adHolder.activityRef.get() != null && adHolder.rewardedAd != null) {
      Activity activity = (Activity) adHolder.activityRef.get();
      RewardedAd rewardedAd = adHolder.rewardedAd;
      // allowRewardedOverlap lets a rewarded ad show even while another ad is showing.
      if (rewardedAd != null && activity != null
          && (adHolder.allowRewardedOverlap || !adHolder.adShowing)) {
        rewardedAd.show(activity);
      }
    } else {
      // With no ad yet, shows the progress overlay, loads with argument true and posts the 5 s
      // rewarded timeout.
      MainActivity mainActivity = this.host.activity;
      if (mainActivity.binding != null && !mainActivity.isFinishing()) {
        mainActivity.binding.adProgress.root.setVisibility(View.VISIBLE);
      }
      adHolder.loadRewarded(true);
      this.mainHandler.postDelayed(this.rewardedTimeoutTask, 5000L);
    }
  }

  /**
   * Raises PREF_AD_VIEW_COUNTER only for AD_VIEW_COUNTER with success. For example, a stored 4
   * becomes 5, and "5" goes to a task posted 500 ms later on the main looper. The type resets to
   * NONE in every case.
   */
  public final void handleRewardedResult(boolean success) {
    int type = this.pendingRewardedType;
    MainActivity mainActivity = this.host.activity;

    if (mainActivity.binding != null && !mainActivity.isFinishing()) {
      if (type == RewardedType.AD_VIEW_COUNTER && success) {
        int newCount = AppPreferences.getInstance().preferences.getInt("PREF_AD_VIEW_COUNTER", 0) + 1;
        AppPreferences.getInstance().putInt(newCount, "PREF_AD_VIEW_COUNTER");
        String countString = String.valueOf(newCount);

        new Handler(Looper.getMainLooper()).postDelayed(
            new MainActivityDelayedTask(1, mainActivity, countString), 500L);
      }
    }
    this.pendingRewardedType = RewardedType.NONE;
  }

  /**
   * prepareAds always runs; the holder loads only when the manager is neither stopped nor
   * destroyed.
   */
  public final void loadAds() {
    MainActivityController mainController = this.host;
    mainController.prepareAds();
    if (!isStopped && !isDestroyed) {
      adHolder.loadAds();
    }
  }
}
