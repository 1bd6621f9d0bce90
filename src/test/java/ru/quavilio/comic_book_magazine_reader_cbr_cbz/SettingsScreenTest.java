/*
 * Drives the settings screen end to end under Robolectric. Each test starts MainActivity through
 * AppTestSupport, usually opens settings from the toolbar popup, clicks views of SettingsBinding
 * and checks the effect in AppSettings, in the MainPrefs preferences, in the package manager or in
 * the activity's views. The Before step marks onboarding as already shown, and the After step
 * tears down whatever controller the test stored last, so every test must assign that field. A
 * restart is simulated by destroying the controller and clearing the AppSettings singleton before
 * starting again.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import ru.quavilio.comic.ComicDocumentTest;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import unnamed.ActionController;
import unnamed.AppIconManager;
import unnamed.AppSettings;
import unnamed.PageLayout;
import unnamed.SettingsBinding;

/** The settings screen, backgrounds, app icons, folder filters and large screens, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Assigned by openSettings or by a test directly; when a test starts a second activity, only
     * the newest one is left here for close().
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void freshInstall() {
        AppTestSupport.device(true);
        // Committed synchronously before any activity starts, so the start never sees onboarding
        // as pending.
        prefs().edit().putBoolean("PREF_SHOW_ONBOARDING", false).commit();
    }

    @After
    public void close() {
        // controller must have been assigned by now, otherwise this line throws instead of closing
        // anything.
        controller.pause().stop().destroy();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; tests read the app's writes here and seed values the app
        // reads at start.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainPrefs", 0);
    }

    /** Starts the app and opens Settings from the toolbar's "more" popup. */
    private MainActivity openSettings() {
        controller = AppTestSupport.start(new Intent(Intent.ACTION_MAIN));
        MainActivity activity = controller.get();
        menuItem(activity, 2131296469);
        // Confirms the popup click switched the activity to screen 4 before any caller touches the
        // settings views.
        assertEquals(4, activity.currentView);
        return activity;
    }

    /** Clicks an item of the toolbar's "more" popup. */
    private static void menuItem(MainActivity activity, int id) {
        // The popup is shown by this click, so the item is looked up in Robolectric's latest popup
        // window, not in the activity's view tree.
        activity.binding.toolbar.sortButton.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        // Lets queued main-looper work run, so whatever the item triggers has finished before the
        // caller asserts.
        AppTestSupport.idle();
    }

    private static boolean[] switches(SettingsBinding s) {
        // Fixed order of the four stored toggles; the restart check compares index by index, so it
        // must match the order of the click list below.
        return new boolean[] {s.immersiveSwitch.isChecked(), s.scrollVolumeSwitch.isChecked(), s.saveLastOpenSwitch.isChecked(), s.memorySaverSwitch.isChecked()};
    }

    @Test
    public void switchesChangeTheirSettingsAndSurviveRestart() {
        SettingsBinding s = openSettings().binding.settings;
        boolean[] before = switches(s);
        // Each switch is flipped exactly once, so every value checked later must be the inverse of
        // its entry in before.
        for (View v : Arrays.asList(s.immersiveSwitch, s.scrollVolumeSwitch, s.saveLastOpenSwitch, s.memorySaverSwitch)) v.performClick();
        // Two toggles are checked at once through the in-memory singleton; the other two are
        // checked through key handling and the stored preferences.
        assertEquals(!before[0], AppSettings.getInstance().immersiveReadingMode);
        assertEquals(!before[3], AppSettings.getInstance().memorySaver);
        // volume-key paging off: the volume keys are no longer taken by the app
        assertFalse(controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));

        // the app ends and starts again
        controller.pause().stop().destroy();
        // Clearing the singleton keeps the restarted activity from reusing the instance changed
        // above, so the switches show what was stored.
        AppSettings.instance = null;
        // openSettings starts a new controller and overwrites the field, so close() destroys this
        // second activity.
        boolean[] after = switches(openSettings().binding.settings);
        for (int i = 0; i < before.length; i++) assertEquals(!before[i], after[i]);
        // The default passed is the old value, so a missing key fails exactly like an unchanged
        // one.
        assertEquals(!before[0], prefs().getBoolean("PREF_IMMERSIVE_READING_MODE", before[0]));
        assertEquals(!before[2], prefs().getBoolean("PREF_SAVE_LAST_OPEN", before[2]));
    }

    @Test
    public void nightModeSwitchSetsNightMode() {
        MainActivity activity = openSettings();
        activity.binding.settings.nightModeSwitch.performClick();
        // The mode change runs through posted work; idling first makes the preference and the
        // global mode final before they are read.
        AppTestSupport.idle();
        assertTrue(prefs().getBoolean("NIGHT_MODE", false));
        // AppCompatDelegate's default night mode is process-wide, so this checks the global
        // setting, not just this activity.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // the activity is recreated in the night theme, its switch on
        assertNotSame(activity, controller.get());
        // controller.get() now returns the new instance, and its freshly inflated switch must
        // reflect the stored flag.
        assertTrue(controller.get().binding.settings.nightModeSwitch.isChecked());
    }

    @Test
    public void builtInBackgroundIsAppliedAndSaved() {
        MainActivity activity = openSettings();
        activity.binding.settings.themeOption3.performClick();
        // The index is stored without idling, so the write happens inside the click itself.
        assertEquals(3, prefs().getInt("PREF_APP_BACKGROUND_IMAGE", 0));
        ImageView background = (ImageView) activity.binding.background.imageView;
        // Drawables from the same resource share one ConstantState, so assertSame proves the
        // background shows that resource without comparing pixels.
        assertSame(activity.getDrawable(2131165342).getConstantState(), background.getDrawable().getConstantState());
        // the default row puts the default image back
        activity.binding.settings.consentRow.performClick();
        // The default is 3 here, so only a real write of 0 passes.
        assertEquals(0, prefs().getInt("PREF_APP_BACKGROUND_IMAGE", 3));
        assertSame(activity.getDrawable(2131165349).getConstantState(), background.getDrawable().getConstantState());
    }

    @Test
    public void filesDisplayTypeIsChosenAndSaved() {
        MainActivity activity = openSettings();
        // A fresh install starts at display type 1; the dialog must move it to 0.
        assertEquals(1, AppSettings.getInstance().filesDisplayType);
        // languageRow opens a dialog held by the ActionController singleton, and its choices are
        // found by id inside that dialog.
        activity.binding.settings.languageRow.performClick();
        ActionController.getInstance().dialog.findViewById(2131296410).performClick(); // list
        ActionController.getInstance().dialog.findViewById(2131297176).performClick(); // OK
        // The default is 1, so the key must actually have been written as 0.
        assertEquals(0, prefs().getInt("PREF_FILES_DISPLAY_TYPE", 1));
        // The first row of the Files list reports view type 0 once the new display type applies.
        assertEquals(0, activity.bookService.filesList.getItemViewType(0));
    }

    @Test
    public void proChoicesShowTheProRequiredDialog() {
        MainActivity activity = openSettings();
        SettingsBinding s = activity.binding.settings;
        // disable ads, collections display type, background colour, custom background, a Pro icon
        List<View> rows = Arrays.asList(s.disableOpenAdsSwitch, s.defaultFolderRow, s.backupRow, s.restoreRow, s.privacyPolicyRow);
        // Parallel to rows: entry i is the title the dialog must show after clicking rows.get(i);
        // the third and fourth rows share one title.
        int[] titles = {R.string.dialog_pro_required_title, 2131886590, 2131886583, 2131886583, 2131886585};
        for (int i = 0; i < titles.length; i++) {
            rows.get(i).performClick();
            // ActionController keeps the latest dialog in a field, so it is read again after each
            // click.
            androidx.appcompat.app.AlertDialog dialog = ActionController.getInstance().dialog;
            assertTrue(dialog.isShowing());
            assertEquals(activity.getString(titles[i]), ((TextView) dialog.findViewById(2131297256)).getText().toString());
            // Dismissed so that each click starts with no dialog open.
            dialog.dismiss();
        }
        // None of the choices may take effect without Pro: the switch stays off, neither key is
        // written, the icon stays DEFAULT and no activity is started.
        assertFalse(s.disableOpenAdsSwitch.isChecked());
        assertFalse(prefs().contains("PREF_SETTINGS_DISABLING_ADS"));
        assertFalse(prefs().contains("PREF_BOOK_COLLECTIONS_DISPLAY_TYPE"));
        assertEquals(PageLayout.DEFAULT, AppIconManager.getCurrentIcon(activity));
        // Robolectric's queue of intents started for a result is empty, so no click launched a
        // picker.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void appIconSwitchesTheLauncherAlias() {
        MainActivity activity = openSettings();
        activity.binding.settings.feedbackRow.performClick(); // CLASSIC
        PackageManager pm = activity.getPackageManager();
        // Each icon is a launcher alias named by PageLayout.componentName; choosing CLASSIC
        // enables its alias and disables the DEFAULT one.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(new ComponentName(activity, PageLayout.CLASSIC.componentName)));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(new ComponentName(activity, PageLayout.DEFAULT.componentName)));
        activity.binding.settings.rateAppRow.performClick(); // DEFAULT
        assertEquals(PageLayout.DEFAULT, AppIconManager.getCurrentIcon(activity));
        // Switching back disables CLASSIC again, so the two aliases are never both enabled in this
        // sequence.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(new ComponentName(activity, PageLayout.CLASSIC.componentName)));
    }

    @Test
    public void folderFiltersListRemoveAndPick() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File android = new File(root, "Android");
        // Created so the filter list has the single entry that the first assertions expect to show
        // this path.
        android.mkdirs();
        File comics = new File(root, "comics");
        File other = new File(root, "other");
        comics.mkdirs();
        other.mkdirs();
        ComicDocumentTest.cbz(new File(comics, "a.cbz"), ComicDocumentTest.entries());
        // A second book in a folder that never becomes a filter; it must be missing from the final
        // list.
        ComicDocumentTest.cbz(new File(other, "b.cbz"), new byte[][] {{1}, {2}, {3}, {4}});
        // the scan covers the filter folders (the code has no writer of these keys)
        prefs().edit().putBoolean("PREF_FILE_SCAN_ALL", false).putBoolean("PREF_FILE_SCAN_DOWNLOADS", false)
                .putBoolean("PREF_FILE_SCAN_FILTER", true).commit();
        MainActivity activity = openSettings();
        // premiumRow opens the filter screen, number 5.
        activity.binding.settings.premiumRow.performClick();
        assertEquals(5, activity.currentView);
        RecyclerView list = activity.binding.filters.recyclerView;
        // The RecyclerView needs a layout pass before getChildAt returns rows.
        AppTestSupport.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(android.getAbsolutePath(), ((TextView) list.getChildAt(0).findViewById(R.id.row_text)).getText().toString());

        // Removing the only entry empties the adapter and stores the list as an empty string
        // rather than removing the key.
        list.getChildAt(0).findViewById(R.id.row_remove).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("", prefs().getString("DIR_FILTER_LIST", null));

        activity.binding.filters.upFolderRow.performClick();
        // The folder picker is started for a result; its intent is answered with a
        // result_file_path extra as the picker would.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result_file_path", comics.getPath()));
        // The picked folder is now the only filter, since the list was emptied above.
        assertEquals(Arrays.asList(comics.getPath()), AppSettings.getInstance().dirFilterList);
        assertEquals(1, list.getAdapter().getItemCount());

        // pulled to refresh, the Files list holds the books of the filter folders only
        activity.onBackPressed();
        // The refresh item rebuilds the Files list from the filter folders.
        menuItem(activity, 2131296453);
        List files = activity.bookService.filesList.getCurrentList();
        // One book, not two: other/b.cbz lies outside the only filter folder.
        assertEquals(1, files.size());
        assertEquals(new File(comics, "a.cbz").getPath(), ((BookFile2) files.get(0)).getPaths().get(0));
    }

    @Test
    @Config(qualifiers = "w840dp-h1400dp")
    public void largeScreenGetsSideMenuAndScaledDensity() {
        // Started directly, not through openSettings, because only the main layout is checked;
        // close() still destroys it.
        controller = AppTestSupport.start(new Intent(Intent.ACTION_MAIN));
        MainActivity activity = controller.get();
        // 840x1400 dp against 420x700: the 1.4 cap, so 160 dpi becomes 224 and the layout sees 600 dp
        assertEquals(224, activity.getResources().getConfiguration().densityDpi);
        assertEquals(600, activity.getResources().getConfiguration().screenWidthDp);
        assertEquals(View.VISIBLE, ((View) activity.binding.tabsLayout.tabletSidebar).getVisibility());
        // Only the large-screen sidebar is visible, and its menu holds seven buttons.
        assertEquals(View.GONE, ((View) activity.binding.tabsLayout.phoneSidebar).getVisibility());
        assertEquals(7, ((ViewGroup) activity.binding.tabsLayout.menuButtons).getChildCount());
    }
}
