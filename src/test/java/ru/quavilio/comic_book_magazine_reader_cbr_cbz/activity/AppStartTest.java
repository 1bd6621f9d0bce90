/*
 * Checks which screen MainActivity shows at start, depending on the stored onboarding flag and the
 * storage access given to the device, and that a stored night mode applies from the application's
 * onCreate.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AppCompatDelegate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Seeds the onboarding flag only for a later run, and prepares the device before starting, so
     * everything is committed before the activity reads it.
     */
    private MainActivity launch(boolean firstRun, boolean grant) {
        if (!firstRun) {
            RuntimeEnvironment.getApplication().getSharedPreferences("MainPrefs", Context.MODE_PRIVATE).edit()
                    .putBoolean("PREF_SHOW_ONBOARDING", false).commit();
        }
        AppTestSupport.device(grant);
        return AppTestSupport.start(new Intent(Intent.ACTION_MAIN)).get();
    }

    @Test
    public void storedNightModeHoldsFromTheProcessStart() {
        AppTestSupport.device(true);
        RuntimeEnvironment.getApplication().getSharedPreferences("MainPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("NIGHT_MODE", true).commit();
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void withoutStorageAccessShowsThePermissionScreen() {
        assertEquals(7, launch(false, false).currentView);
    }

    @Test
    public void normalStartShowsTheLibraryAndBackFromSettingsReturnsThere() {
        MainActivity activity = launch(false, true);
        assertEquals(2, activity.currentView);
        // Jumps to screen 4 directly, without the toolbar popup; back must return to screen 2.
        activity.switchScreen(4);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The back callback's work is posted, so idling lets the screen switch finish.
        AppTestSupport.idle();
        assertEquals(2, activity.currentView);
    }
}
