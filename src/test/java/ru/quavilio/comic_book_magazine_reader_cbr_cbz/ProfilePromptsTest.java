/*
 * Starts MainActivity as a fresh process in each test and checks onboarding, the Premium and
 * review prompts driven by the launch count, the profile's ranks and counters, the rank dialog
 * after a book is closed, stats sharing and the exit dialog. newProcess clears the AppSettings and
 * ActionController singletons and resets SessionFlags, so state held in memory doesn't leak
 * between simulated restarts. Preferences survive those restarts, and that is how launch counters
 * and "do not show" flags carry over. launch(n) seeds the counter, and later() moves the main
 * looper forward so delayed dialogs appear.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import ru.quavilio.comic.ComicDocumentTest;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import unnamed.ActionController;
import unnamed.AppSettings;
import unnamed.BookCollectionStore;
import unnamed.CoverEntry;
import unnamed.SessionFlags;

/** Profile, ranks, onboarding, launch screens, review prompt and exit dialog, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePromptsTest {
    private SharedPreferences prefs;

    @Before
    public void newProcess() {
        // Nulling the singletons makes the next getInstance rebuild them from the stored
        // preferences, as a cold start would.
        AppSettings.instance = null;
        ActionController.instance = null;
        // SessionFlags itself is not recreated, so its per-session fields are reset by hand to
        // look like a fresh start with no dialog shown yet.
        SessionFlags.getInstance().freshStart = true;
        SessionFlags.getInstance().dialogShown = false;
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MainPrefs", Context.MODE_PRIVATE);
    }

    /** Launches the app as the user does, after `launches` earlier launches past the onboarding. */
    private MainActivity launch(int launches) {
        // commit writes synchronously, so the counter and the onboarding flag are stored before
        // the activity reads them.
        prefs.edit().putBoolean("PREF_SHOW_ONBOARDING", false).putInt("PREF_APP_LAUNCH_COUNTER", launches).commit();
        AppTestSupport.device(true);
        return AppTestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
    }

    /** The profile, from the main menu. */
    private MainActivity openProfile() {
        MainActivity activity = launch(1);
        activity.binding.toolbar.sortButton.performClick();
        // The popup opened by the sort button is the newest window, so the last entry in the
        // window list is taken.
        ArrayList<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        windows.get(windows.size() - 1).findViewById(R.id.popup_item_about).performClick();
        return activity;
    }

    private static void later(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void firstRunShowsOnboardingAndItsEndOpensPremium() {
        AppTestSupport.device(true);
        MainActivity activity = AppTestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
        // A first run opens onboarding, view 8; closing it opens Premium, view 9, and stores the
        // onboarding flag as false.
        assertEquals(8, activity.currentView);
        activity.binding.onboarding.closeButton.performClick();
        assertEquals(9, activity.currentView);
        assertFalse(prefs.getBoolean("PREF_SHOW_ONBOARDING", true));
    }

    @Test
    public void tenthLaunchOpensPremium() {
        assertEquals(9, launch(9).currentView);
        // Starting from 9 the launch stores 10, so each launch increments the counter, and the
        // launch that reaches 10 opens Premium.
        assertEquals(10, prefs.getInt("PREF_APP_LAUNCH_COUNTER", 0));
    }

    /** A library with one comic in it, as the files list keeps it, with the reader rank already announced at level 0. */
    private MainActivity launchWithBook() throws Exception {
        // Writes a real CBZ into the cache directory so the reader can open the listed entry.
        File book = ComicDocumentTest.cbz(new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.cbz"), ComicDocumentTest.entries());
        BookCollectionStore store = new BookCollectionStore();
        // Adds one entry under type 1 and saves that list through AppSettings, then nulls the
        // instance so the launch reloads it from preferences.
        store.addEntries(1, Arrays.asList(new CoverEntry("a1", book.getPath())), false);
        AppSettings.getInstance().saveBookFiles(1, store.getListByType(1));
        AppSettings.instance = null;
        // The first-comic dialog is marked as shown so it can't take the place of the rank dialog,
        // and reader rank 0 is marked as announced, so opening one book counts as a rise.
        prefs.edit().putBoolean("PREF_FIRST_COMIC_DIALOG_SHOWN", true).putInt("PREF_LAST_SHOWN_READER_RANK", 0).commit();
        return launch(1);
    }

    @Test
    public void profileShowsRanksCountersAndProCard() {
        // Two opened comics and one coffee give reader rank 1 and patron rank 1 on the profile.
        prefs.edit().putStringSet("PREF_OPENED_COMICS", new HashSet<>(Arrays.asList("a", "b"))).putInt("PREF_PATRON_COFFEE_COUNT", 1).commit();
        MainActivity activity = openProfile();
        assertEquals(10, activity.currentView);
        assertEquals("2", activity.binding.profile.openedCountText.getText().toString());
        assertEquals(activity.getString(R.string.rank_reader_1), activity.binding.profile.rankNameText.getText().toString());
        assertEquals(activity.getString(R.string.rank_patron_1), activity.binding.patron.rankTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.patron.purchaseBlock.getVisibility());
        activity.binding.profile.showFoldersLabel.performClick();
        // The rank levels dialog lists 7 rows.
        assertEquals(7, ((ViewGroup) dialogView(R.id.rank_levels_list)).getChildCount());
    }

    @Test
    public void closingABookAfterARankRiseShowsTheRankDialog() throws Exception {
        MainActivity activity = launchWithBook();
        ((ViewGroup) ((View) activity.binding.tabsLayout.root).findViewById(R.id.list)).getChildAt(0).performClick();
        AppTestSupport.idle();
        assertEquals(3, activity.currentView);
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView rank = (TextView) dialogView(R.id.reader_rank);
        assertEquals(activity.getString(R.string.rank_dialog_reader_rank, activity.getString(R.string.rank_reader_1)), rank.getText().toString());
        // The new level is stored as shown, so the same rise isn't announced again.
        assertEquals(1, prefs.getInt("PREF_LAST_SHOWN_READER_RANK", -1));
        // The dialog's about button leads to the profile, view 10.
        dialogView(R.id.about_button).performClick();
        assertEquals(10, activity.currentView);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareStatsSendsThePngImage() throws Exception {
        MainActivity activity = openProfile();
        // Sharing goes through a chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        activity.binding.profile.threeColumnsButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("#ComicBookReader"));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reads the shared stream back through the content resolver; native graphics mode is
        // needed for the decoded PNG to have real dimensions, 1080 by 1350.
        Bitmap image = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
        assertEquals(1080, image.getWidth());
        assertEquals(1350, image.getHeight());
    }

    @Test
    public void reviewPromptOnceFiveLaunchesAreCountedAndLaterIsRemembered() {
        // The review prompt is posted with a delay, so the looper is moved about one second
        // forward before the check.
        launch(5);
        later(1000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Ticking "don't show" and then pressing Later still stores the do-not-show flag.
        dialogView(R.id.review_dont_show).performClick();
        dialogView(R.id.review_later).performClick();
        assertTrue(prefs.getBoolean("PREF_REVIEW_PROMPT_DO_NOT_SHOW", false));
        // ShadowDialog's list of shown dialogs is not cleared by the restart, so a size of 1 after
        // the next launch means no new prompt appeared.
        newProcess();
        launch(11);
        later(1000);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theNextPromptWaitsFiveLaunchesTakesTheNextKindAndRateEndsThem() {
        launch(5);
        later(1000);
        String first = ((TextView) dialogView(R.id.review_title)).getText().toString();
        dialogView(R.id.review_later).performClick();
        newProcess();
        // Seeding 10 shows nothing and seeding 11 shows the next prompt, whose title differs from
        // the first one.
        launch(10);
        later(1000);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        newProcess();
        launch(11);
        later(1000);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertFalse(first.equals(((TextView) dialogView(R.id.review_title)).getText().toString()));
        // Rate also sets the do-not-show flag, which ends all later prompts.
        dialogView(R.id.review_rate).performClick();
        assertTrue(prefs.getBoolean("PREF_REVIEW_PROMPT_DO_NOT_SHOW", false));
    }

    @Test
    public void backOnTheMainScreenShowsTheExitDialogOnce() {
        MainActivity activity = launch(1);
        // Back on the main screen opens the exit dialog; its rate row shows a toast, and exit
        // finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        dialogView(R.id.rate_layout).performClick();
        assertEquals(activity.getString(2131886664), ShadowToast.getTextOfLatestToast());
        dialogView(R.id.exit_button).performClick();
        assertTrue(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // A second back press after exit adds no further dialog, so only one dialog is ever shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
