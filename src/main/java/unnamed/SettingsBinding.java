/*
 * Binds the settings screen layout. bind looks up forty required views under the scroll root by
 * id, in the order the fields are declared, and passes them to the private constructor only when
 * every one is found. The first missing id stops the lookups and is reported by its resource name
 * in a NullPointerException, so a returned binding never holds a null view. getRoot returns the
 * scroll view the layout was inflated as.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** View binding of res/layout/main_settings.xml. */
public final class SettingsBinding implements ViewBinding {
    /**
     * The view bind was given; bind casts it, so the layout's top element must be a
     * NestedScrollView.
     */
    public final NestedScrollView root;
    /**
     * Six on/off toggles. This class only holds them and neither reads nor sets their checked
     * state.
     */
    public final SwitchCompat immersiveSwitch;
    public final SwitchCompat scrollVolumeSwitch;
    public final SwitchCompat saveLastOpenSwitch;
    public final SwitchCompat nightModeSwitch;
    public final SwitchCompat disableOpenAdsSwitch;
    public final SwitchCompat memorySaverSwitch;
    /**
     * The premium row's title and icon are bound as separate fields from the row that contains
     * them.
     */
    public final LinearLayout premiumRow;
    public final TextView premiumTitle;
    public final ImageView premiumIcon;
    public final LinearLayout languageRow;
    public final LinearLayout defaultFolderRow;
    public final LinearLayout orientationRow;
    /**
     * For the backgrounds entry only the icon is bound, not a row; fontsIcon below is the same.
     */
    public final ImageView backgroundsIcon;
    public final LinearLayout backupRow;
    public final LinearLayout restoreRow;
    public final LinearLayout consentRow;
    /**
     * Twelve theme choices numbered 1 to 12, matching ids theme_option1 to theme_option12. No
     * array groups them, so adding a choice takes a new field, constructor argument, assignment
     * and lookup.
     */
    public final LinearLayout themeOption1;
    public final LinearLayout themeOption2;
    public final LinearLayout themeOption3;
    public final LinearLayout themeOption4;
    public final LinearLayout themeOption5;
    public final LinearLayout themeOption6;
    public final LinearLayout themeOption7;
    public final LinearLayout themeOption8;
    public final LinearLayout themeOption9;
    public final LinearLayout themeOption10;
    public final LinearLayout themeOption11;
    public final LinearLayout themeOption12;
    public final ImageView fontsIcon;
    public final LinearLayout rateAppRow;
    public final LinearLayout feedbackRow;
    public final LinearLayout shareAppRow;
    public final LinearLayout privacyPolicyRow;
    public final LinearLayout moreAppsRow;
    public final LinearLayout clearCacheRow;
    public final LinearLayout pageTransitionRow;
    public final LinearLayout tapZonesRow;
    public final LinearLayout readingDirectionRow;
    public final LinearLayout brightnessRow;
    /**
     * Last in both the field list and the lookup order.
     */
    public final TextView versionText;

    /**
     * Private, so a binding can only come from bind. Most arguments share a type, so swapping two
     * of them compiles but binds the wrong view; bind passes them in declaration order.
     */
    private SettingsBinding(NestedScrollView root, SwitchCompat immersiveSwitch, SwitchCompat scrollVolumeSwitch, SwitchCompat saveLastOpenSwitch, SwitchCompat nightModeSwitch, SwitchCompat disableOpenAdsSwitch, SwitchCompat memorySaverSwitch, LinearLayout premiumRow, TextView premiumTitle, ImageView premiumIcon, LinearLayout languageRow, LinearLayout defaultFolderRow, LinearLayout orientationRow, ImageView backgroundsIcon, LinearLayout backupRow, LinearLayout restoreRow, LinearLayout consentRow, LinearLayout themeOption1, LinearLayout themeOption2, LinearLayout themeOption3, LinearLayout themeOption4, LinearLayout themeOption5, LinearLayout themeOption6, LinearLayout themeOption7, LinearLayout themeOption8, LinearLayout themeOption9, LinearLayout themeOption10, LinearLayout themeOption11, LinearLayout themeOption12, ImageView fontsIcon, LinearLayout rateAppRow, LinearLayout feedbackRow, LinearLayout shareAppRow, LinearLayout privacyPolicyRow, LinearLayout moreAppsRow, LinearLayout clearCacheRow, LinearLayout pageTransitionRow, LinearLayout tapZonesRow, LinearLayout readingDirectionRow, LinearLayout brightnessRow, TextView versionText) {
        // Plain assignments with no null checks here; bind has already rejected any missing view.
        this.root = root;
        this.immersiveSwitch = immersiveSwitch;
        this.scrollVolumeSwitch = scrollVolumeSwitch;
        this.saveLastOpenSwitch = saveLastOpenSwitch;
        this.nightModeSwitch = nightModeSwitch;
        this.disableOpenAdsSwitch = disableOpenAdsSwitch;
        this.memorySaverSwitch = memorySaverSwitch;
        this.premiumRow = premiumRow;
        this.premiumTitle = premiumTitle;
        this.premiumIcon = premiumIcon;
        this.languageRow = languageRow;
        this.defaultFolderRow = defaultFolderRow;
        this.orientationRow = orientationRow;
        this.backgroundsIcon = backgroundsIcon;
        this.backupRow = backupRow;
        this.restoreRow = restoreRow;
        this.consentRow = consentRow;
        this.themeOption1 = themeOption1;
        this.themeOption2 = themeOption2;
        this.themeOption3 = themeOption3;
        this.themeOption4 = themeOption4;
        this.themeOption5 = themeOption5;
        this.themeOption6 = themeOption6;
        this.themeOption7 = themeOption7;
        this.themeOption8 = themeOption8;
        this.themeOption9 = themeOption9;
        this.themeOption10 = themeOption10;
        this.themeOption11 = themeOption11;
        this.themeOption12 = themeOption12;
        this.fontsIcon = fontsIcon;
        this.rateAppRow = rateAppRow;
        this.feedbackRow = feedbackRow;
        this.shareAppRow = shareAppRow;
        this.privacyPolicyRow = privacyPolicyRow;
        this.moreAppsRow = moreAppsRow;
        this.clearCacheRow = clearCacheRow;
        this.pageTransitionRow = pageTransitionRow;
        this.tapZonesRow = tapZonesRow;
        this.readingDirectionRow = readingDirectionRow;
        this.brightnessRow = brightnessRow;
        this.versionText = versionText;
    }

    /**
     * The narrower return type lets callers use the NestedScrollView without a cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Every lookup searches under rootView, so it must be the inflated settings layout or a view
     * that contains all forty ids.
     */
    public static SettingsBinding bind(View rootView) {
        // The id of the view being looked up, so a missing view is named in the exception.
        int id;
        // A failed lookup breaks out of this labelled block and skips the return, so the throw
        // sees id still set to the missing view. For example, without feedback_row, id is
        // R.id.feedback_row and the message names that id.
        missingId: {
            // Lookups stop at the first miss, so only one missing id is reported even when several
            // are absent.
            id = R.id.immersive_switch;
            SwitchCompat immersiveSwitch = ViewBindings.findChildViewById(rootView, id);
            if (immersiveSwitch == null) {
                break missingId;
            }
            id = R.id.scroll_volume_switch;
            SwitchCompat scrollVolumeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (scrollVolumeSwitch == null) {
                break missingId;
            }
            id = R.id.save_last_open_switch;
            SwitchCompat saveLastOpenSwitch = ViewBindings.findChildViewById(rootView, id);
            if (saveLastOpenSwitch == null) {
                break missingId;
            }
            id = R.id.night_mode_switch;
            SwitchCompat nightModeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (nightModeSwitch == null) {
                break missingId;
            }
            id = R.id.disable_open_ads_switch;
            SwitchCompat disableOpenAdsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (disableOpenAdsSwitch == null) {
                break missingId;
            }
            id = R.id.memory_saver_switch;
            SwitchCompat memorySaverSwitch = ViewBindings.findChildViewById(rootView, id);
            if (memorySaverSwitch == null) {
                break missingId;
            }
            // The premium title and icon are looked up from rootView, not from inside premiumRow,
            // so they only need to be somewhere under the root.
            id = R.id.premium_row;
            LinearLayout premiumRow = ViewBindings.findChildViewById(rootView, id);
            if (premiumRow == null) {
                break missingId;
            }
            id = R.id.premium_title;
            TextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
            if (premiumTitle == null) {
                break missingId;
            }
            id = R.id.premium_icon;
            ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
            if (premiumIcon == null) {
                break missingId;
            }
            id = R.id.language_row;
            LinearLayout languageRow = ViewBindings.findChildViewById(rootView, id);
            if (languageRow == null) {
                break missingId;
            }
            id = R.id.default_folder_row;
            LinearLayout defaultFolderRow = ViewBindings.findChildViewById(rootView, id);
            if (defaultFolderRow == null) {
                break missingId;
            }
            id = R.id.orientation_row;
            LinearLayout orientationRow = ViewBindings.findChildViewById(rootView, id);
            if (orientationRow == null) {
                break missingId;
            }
            id = R.id.backgrounds_icon;
            ImageView backgroundsIcon = ViewBindings.findChildViewById(rootView, id);
            if (backgroundsIcon == null) {
                break missingId;
            }
            id = R.id.backup_row;
            LinearLayout backupRow = ViewBindings.findChildViewById(rootView, id);
            if (backupRow == null) {
                break missingId;
            }
            id = R.id.restore_row;
            LinearLayout restoreRow = ViewBindings.findChildViewById(rootView, id);
            if (restoreRow == null) {
                break missingId;
            }
            id = R.id.consent_row;
            LinearLayout consentRow = ViewBindings.findChildViewById(rootView, id);
            if (consentRow == null) {
                break missingId;
            }
            // Each theme choice is checked on its own; a layout with fewer than twelve fails at
            // the first number it lacks.
            id = R.id.theme_option1;
            LinearLayout themeOption1 = ViewBindings.findChildViewById(rootView, id);
            if (themeOption1 == null) {
                break missingId;
            }
            id = R.id.theme_option2;
            LinearLayout themeOption2 = ViewBindings.findChildViewById(rootView, id);
            if (themeOption2 == null) {
                break missingId;
            }
            id = R.id.theme_option3;
            LinearLayout themeOption3 = ViewBindings.findChildViewById(rootView, id);
            if (themeOption3 == null) {
                break missingId;
            }
            id = R.id.theme_option4;
            LinearLayout themeOption4 = ViewBindings.findChildViewById(rootView, id);
            if (themeOption4 == null) {
                break missingId;
            }
            id = R.id.theme_option5;
            LinearLayout themeOption5 = ViewBindings.findChildViewById(rootView, id);
            if (themeOption5 == null) {
                break missingId;
            }
            id = R.id.theme_option6;
            LinearLayout themeOption6 = ViewBindings.findChildViewById(rootView, id);
            if (themeOption6 == null) {
                break missingId;
            }
            id = R.id.theme_option7;
            LinearLayout themeOption7 = ViewBindings.findChildViewById(rootView, id);
            if (themeOption7 == null) {
                break missingId;
            }
            id = R.id.theme_option8;
            LinearLayout themeOption8 = ViewBindings.findChildViewById(rootView, id);
            if (themeOption8 == null) {
                break missingId;
            }
            id = R.id.theme_option9;
            LinearLayout themeOption9 = ViewBindings.findChildViewById(rootView, id);
            if (themeOption9 == null) {
                break missingId;
            }
            id = R.id.theme_option10;
            LinearLayout themeOption10 = ViewBindings.findChildViewById(rootView, id);
            if (themeOption10 == null) {
                break missingId;
            }
            id = R.id.theme_option11;
            LinearLayout themeOption11 = ViewBindings.findChildViewById(rootView, id);
            if (themeOption11 == null) {
                break missingId;
            }
            id = R.id.theme_option12;
            LinearLayout themeOption12 = ViewBindings.findChildViewById(rootView, id);
            if (themeOption12 == null) {
                break missingId;
            }
            // Like backgroundsIcon, only the icon of the fonts entry is required.
            id = R.id.fonts_icon;
            ImageView fontsIcon = ViewBindings.findChildViewById(rootView, id);
            if (fontsIcon == null) {
                break missingId;
            }
            id = R.id.rate_app_row;
            LinearLayout rateAppRow = ViewBindings.findChildViewById(rootView, id);
            if (rateAppRow == null) {
                break missingId;
            }
            id = R.id.feedback_row;
            LinearLayout feedbackRow = ViewBindings.findChildViewById(rootView, id);
            if (feedbackRow == null) {
                break missingId;
            }
            id = R.id.share_app_row;
            LinearLayout shareAppRow = ViewBindings.findChildViewById(rootView, id);
            if (shareAppRow == null) {
                break missingId;
            }
            id = R.id.privacy_policy_row;
            LinearLayout privacyPolicyRow = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyRow == null) {
                break missingId;
            }
            id = R.id.more_apps_row;
            LinearLayout moreAppsRow = ViewBindings.findChildViewById(rootView, id);
            if (moreAppsRow == null) {
                break missingId;
            }
            id = R.id.clear_cache_row;
            LinearLayout clearCacheRow = ViewBindings.findChildViewById(rootView, id);
            if (clearCacheRow == null) {
                break missingId;
            }
            id = R.id.page_transition_row;
            LinearLayout pageTransitionRow = ViewBindings.findChildViewById(rootView, id);
            if (pageTransitionRow == null) {
                break missingId;
            }
            id = R.id.tap_zones_row;
            LinearLayout tapZonesRow = ViewBindings.findChildViewById(rootView, id);
            if (tapZonesRow == null) {
                break missingId;
            }
            id = R.id.reading_direction_row;
            LinearLayout readingDirectionRow = ViewBindings.findChildViewById(rootView, id);
            if (readingDirectionRow == null) {
                break missingId;
            }
            id = R.id.brightness_row;
            LinearLayout brightnessRow = ViewBindings.findChildViewById(rootView, id);
            if (brightnessRow == null) {
                break missingId;
            }
            // Once this last lookup succeeds, every local passed to the constructor is non-null.
            id = R.id.version_text;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }
            // This cast holds only when the layout's root element is a NestedScrollView; otherwise
            // it throws ClassCastException instead of the missing-view error.
            return new SettingsBinding((NestedScrollView) rootView, immersiveSwitch, scrollVolumeSwitch, saveLastOpenSwitch, nightModeSwitch, disableOpenAdsSwitch, memorySaverSwitch, premiumRow, premiumTitle, premiumIcon, languageRow, defaultFolderRow, orientationRow, backgroundsIcon, backupRow, restoreRow, consentRow, themeOption1, themeOption2, themeOption3, themeOption4, themeOption5, themeOption6, themeOption7, themeOption8, themeOption9, themeOption10, themeOption11, themeOption12, fontsIcon, rateAppRow, feedbackRow, shareAppRow, privacyPolicyRow, moreAppsRow, clearCacheRow, pageTransitionRow, tapZonesRow, readingDirectionRow, brightnessRow, versionText);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block and a missing view fails at binding
        // time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
