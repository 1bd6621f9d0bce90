/*
 * Drives MainActivity under Robolectric to check the Premium plans screen, billing callbacks, the
 * Support screen, the banner container, the interstitial attempt counter and the rewarded no-ads
 * pause. Each test seeds preferences, launches with start(), then clicks views and drains the main
 * looper through AppTestSupport before it asserts on currentView, view visibility and fields of
 * the AppSettings singleton. Cases that depend on time move the main looper's clock forward with
 * idleFor instead of waiting. The text-based click helper walks a view tree, so list rows and
 * dialog entries can be tapped without knowing their ids.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.io.File;
import java.time.Duration;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import ru.quavilio.comic.ComicDocumentTest;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Rank;
import unnamed.AppSettings;
import unnamed.CoverCache;
import unnamed.PurchasesResponseHandler;
import unnamed.ReaderInfoBinding;

/** Premium and Support screens, billing state, banner, interstitial gate and rewarded ads. */
// The app's classes read System.currentTimeMillis; instrumented, they read the looper's clock.
@Config(instrumentedPackages = {"ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity", "unnamed"})
@RunWith(RobolectricTestRunner.class)
public class PremiumAdsTest {
    // Kept so a test can pause and resume the activity's lifecycle, as the interstitial-gate test
    // does to simulate time spent away from the app.
    ActivityController<MainActivity> controller;
    MainActivity a;

    @Before
    public void setUp() {
        // Sets the shadow clock's wall time to the JVM's current time, so timestamps the app
        // stores and later compares start from a realistic base.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Turns off onboarding so each launch lands on the main screen instead of the onboarding
        // view.
        prefs().edit().putBoolean("PREF_SHOW_ONBOARDING", false).commit();
        AppTestSupport.device(true);
    }

    // Opens the same "MainPrefs" file the app reads, so keys written here before start() are seen
    // at launch.
    static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainPrefs", Context.MODE_PRIVATE);
    }

    void start() {
        controller = AppTestSupport.start(new Intent(Intent.ACTION_MAIN));
        a = controller.get();
    }

    // Drains pending main-looper work after the click, so handlers posted by the click have run
    // before any assertion.
    void click(View v) {
        v.performClick();
        AppTestSupport.idle();
    }

    /** Clicks the first clickable view holding (or being) the view with this text. */
    static boolean click(View v, String text) {
        // contentEquals compares character content, so the match also works when the TextView
        // holds spanned text rather than a String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            // Climbs from the matching TextView, itself included, to the nearest clickable view
            // and returns that view's performClick result.
            for (View c = v; c != null; c = (View) c.getParent()) if (c.isClickable()) return c.performClick();
        }
        if (v instanceof ViewGroup) {
            // Searches depth-first in child order and stops at the first match; with no match
            // anywhere the method returns false.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Opens the scanned book from the files list (the scan ends on a background thread). */
    void openBook() {
        // The scan finishes on a background thread, so the row may not exist yet; each failed try
        // drains the looper once more, up to 50 tries, and the assertion below fails if the book
        // never shows up.
        for (int i = 0; i < 50 && !click((View) a.binding.tabsLayout.viewPager, "book.cbz"); i++) AppTestSupport.idle();
        AppTestSupport.idle();
        // View 3 is the reader, which the book-closing assertions expect to leave.
        assertEquals(3, a.currentView);
    }

    void openProfile() {
        click(a.binding.toolbar.sortButton);
        // Takes the newest popup window, which is the menu that the sort button has just opened,
        // and clicks its item by id; the result must be the profile, view 10.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(2131296475));
        assertEquals(10, a.currentView);
    }

    @Test
    public void premiumOpensAndAPurchaseLeavesTheAppUnpaid() {
        start();
        click(a.binding.toolbar.premiumButton);
        ReaderInfoBinding plans = (ReaderInfoBinding) a.binding.premium.plans;
        assertEquals(9, a.currentView);
        // Selecting a plan marks only that option and records no purchase.
        click(plans.weeklyOption);
        assertTrue(plans.weeklyOption.isSelected());
        click(plans.subscribeButton);
        // A subscribe click with no billing response delivered must neither grant pro nor record a
        // SKU.
        assertFalse(AppSettings.getInstance().proActivated);
        assertTrue(AppSettings.getInstance().boughtSkus.isEmpty());
    }

    @Test
    public void ownedPlansAreMarkedAndTheBillingAnswersDecideThem() throws Exception {
        // Seeds a yearly SKU as already bought, so the plans screen opens with that plan checked
        // and its option disabled.
        prefs().edit().putString("PREF_BOUGHT_SKUS", "pao_pro_sub_year").commit();
        start();
        click(a.binding.toolbar.premiumButton);
        ReaderInfoBinding plans = (ReaderInfoBinding) a.binding.premium.plans;
        assertEquals(View.VISIBLE, plans.yearlyCheck.getVisibility());
        assertFalse(plans.yearlyOption.isEnabled());
        // The store reports a donation whose signature can't be verified, then no owned purchases.
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        // This purchase carries the signature "sig", which can't be verified, so it must not raise
        // the donation counter.
        a.billingManager.onPurchasesUpdated(ok, Collections.singletonList(
                new Purchase("{\"productIds\":[\"donate_3_dollars\"],\"purchaseToken\":\"t\",\"purchaseState\":0}", "sig")));
        // Both query handlers report an empty owned list. The SKU seeded in preferences is then
        // dropped and its check hidden, so the store's answer wins over the stored value.
        new PurchasesResponseHandler(a.billingManager, (byte) 0).onQueryPurchasesResponse(ok, Collections.emptyList());
        new PurchasesResponseHandler(a.billingManager, (byte) 1).onQueryPurchasesResponse(ok, Collections.emptyList());
        AppTestSupport.idle();
        assertEquals(View.GONE, plans.yearlyCheck.getVisibility());
        assertTrue(AppSettings.getInstance().boughtSkus.isEmpty());
        assertEquals(0, AppSettings.getInstance().donate3DollarsCounter);
        assertFalse(AppSettings.getInstance().proActivated || AppSettings.getInstance().adsRemoved);
    }

    @Test
    public void supportScreenShowsTheDonationsAndAFailedDonationCountsNothing() {
        start();
        openProfile();
        // The profile button bound as oneColumnButton leads to the Support screen, view 14, which
        // shows the donation prices and a zero count.
        click(a.binding.profile.oneColumnButton);
        assertEquals(14, a.currentView);
        assertEquals("1.5$", a.binding.supportProject.price1_5.getText().toString());
        assertEquals("100$", a.binding.supportProject.price100.getText().toString());
        assertEquals("0", a.binding.supportProject.donate1DollarCount.getText().toString());
        assertEquals(a.getString(R.string.support_us_for), a.binding.supportProject.supportTitle.getText().toString());
        // Starting a donation that never completes leaves every counter at 0 and ads in place.
        click(a.binding.supportProject.fitWidthOption);
        assertEquals(0, AppSettings.getInstance().donate1DollarCounter);
        assertFalse(AppSettings.getInstance().adsRemoved);
    }

    @Test
    public void theBannerHidesInTheReaderAndClosingABookGoesThroughTheInterstitialGate() throws Exception {
        // The scan walks the storage root the process first saw (a static path).
        File dir = new File(CoverCache.Companion.getRootPath(), "Comics");
        // mkdirs returns false when the folder already exists, which is harmless here because only
        // the book file matters.
        dir.mkdirs();
        ComicDocumentTest.cbz(new File(dir, "book.cbz"), ComicDocumentTest.entries());
        start();
        assertEquals(View.VISIBLE, a.binding.adContainer.getVisibility());
        // While ads are shown, the banner container holds a single child view.
        assertEquals(1, a.binding.adContainer.getChildCount());
        // Clicked by its text, because the button lives inside the pager's page.
        click((View) a.binding.tabsLayout.viewPager, "Scan storage");
        openBook();
        // The banner is hidden while the reader is on screen.
        assertEquals(View.GONE, a.binding.adContainer.getVisibility());
        a.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
        assertEquals(2, a.currentView);
        // Closing the first book counts one interstitial attempt and brings the banner back.
        assertEquals(1, a.adManager.attemptCount);
        assertEquals(View.VISIBLE, a.binding.adContainer.getVisibility());
        // A second book closed within three minutes shows no ad, but still returns to the library.
        openBook();
        a.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
        assertEquals(2, a.currentView);
        assertEquals(1, a.adManager.attemptCount);
        // Back after more than 30 minutes away: the interstitial gate runs again.
        controller.pause();
        // Moving the clock 31 minutes forward while paused puts the resume past the 30-minute
        // mark, so the gate runs and the count goes from 1 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        controller.resume();
        AppTestSupport.idle();
        assertEquals(2, a.adManager.attemptCount);
    }

    @Test
    public void noAdsFor30MinutesHidesTheBannerUntilThePauseEnds() {
        start();
        click(a.binding.adsButton);
        // Picks the rewarded option in the newest dialog by its id.
        click(ShadowDialog.getLatestDialog().findViewById(2131296446));
        assertEquals(View.GONE, a.binding.adContainer.getVisibility());
        assertEquals(View.GONE, a.binding.adsButton.getVisibility());
        assertTrue(AppSettings.getInstance().isRewardedActive());
        // Thirty minutes later both the banner and the ads button are visible again, so the pause
        // lasts no longer than 30 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, a.binding.adContainer.getVisibility());
        assertEquals(View.VISIBLE, a.binding.adsButton.getVisibility());
    }

    @Test
    public void buyACoffeeCountsTheCoffeeAndShowsTheRankUp() {
        start();
        openProfile();
        click(a.binding.profile.applyButton);
        // Gives the delayed coffee dialog 200 ms to appear before its view is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.toggle_background));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, AppSettings.getInstance().getPatronCoffeeCount());
        // The shown patron rank is stored at level 1 for PATRON, which keeps the same rank-up
        // dialog from showing twice.
        assertEquals(Rank.level(Rank.PATRON, 1), prefs().getInt("PREF_LAST_SHOWN_PATRON_RANK", -1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.text_new_rank));
    }
}
