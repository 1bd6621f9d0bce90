package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/**
 * Clicks on a library page: kind 0 the "nothing found" header closes the search; kind 1 the empty
 * page's button scans storage (files), creates a collection (collections) or goes to the files
 * tab (recent, favorites).
 */
public final class SectionClickListener implements View.OnClickListener {
    public final SettingsRefListener listener;
    public final byte kind;

    public SectionClickListener(SettingsRefListener listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = listener.activity;
        if (kind == 0) {
            activity.hideSearchPanel();
            return;
        }
        switch (activity.getCurrentContentType()) {
            case FILES:
                activity.restartScan();
                break;
            case COLLECTIONS:
                activity.showNewCollectionDialog(null, true);
                break;
            default:
                ((ViewPager2) activity.binding.tabsLayout.viewPager).setCurrentItem(ContentType.FILES.ordinal());
        }
    }
}
