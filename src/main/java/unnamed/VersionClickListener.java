package unnamed;

import android.view.View;
import android.widget.Toast;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/**
 * The settings version label: seven taps switch the developer flag PREF_DEBUG_ADS. Its sibling
 * PREF_DEBUG_PURCHASES, which grants purchases locally, is never switched on here.
 */
public final class VersionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public int taps;

    public VersionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (++taps < 7) {
            return;
        }
        taps = 0;
        AppSettings settings = AppSettings.getInstance();
        settings.debugAds = !settings.debugAds;
        settings.saveBoolean("PREF_DEBUG_ADS", settings.debugAds);
        Toast.makeText(activity, settings.debugAds ? R.string.debug_ads_on : R.string.debug_ads_off, Toast.LENGTH_SHORT).show();
    }
}
