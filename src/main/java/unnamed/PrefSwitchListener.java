/*
 * Saves a switch's checked state to one of three boolean preferences, picked by the mode byte
 * fixed at construction.
 */
package unnamed;

import android.widget.CompoundButton;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

public final class PrefSwitchListener implements CompoundButton.OnCheckedChangeListener {
    // 0 - PREF_SCROLL_VOLUME
    // 1 - PREF_MEMORY_SAVER
    // иначе - PREF_SAVE_LAST_OPEN
    public final byte mode;

    public PrefSwitchListener(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                int i = MainActivity.SCREEN_MODE;
                // Reads the state from the button, which matches the isChecked argument in this
                // callback.
                AppSettings.getInstance().saveBoolean("PREF_SCROLL_VOLUME", buttonView.isChecked());
                return;
            }
            case 1: {
                int i = MainActivity.SCREEN_MODE;
                AppSettings settings = AppSettings.getInstance();
                // The in-memory memorySaver field is updated before saving, so code reading
                // settings sees the change without reloading.
                settings.memorySaver = buttonView.isChecked();
                settings.saveBoolean("PREF_MEMORY_SAVER", settings.memorySaver);
                return;
            }
            // Any mode other than 0 and 1 lands here.
            default: {
                int i = MainActivity.SCREEN_MODE;
                AppSettings.getInstance().saveBoolean("PREF_SAVE_LAST_OPEN", buttonView.isChecked());
                return;
            }
        }
    }
}
