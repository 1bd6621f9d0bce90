package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.MainTabsView;

/** Page listeners of MainActivity's pagers; kind picks the pager. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;
    public final byte kind;
    public final MainTabsView tabs;

    public PageChangeCallback(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
        this.tabs = null;
    }

    /** Kind 2: the tab strip marks the selected page. */
    public PageChangeCallback(MainTabsView tabs) {
        this.activity = null;
        this.kind = 2;
        this.tabs = tabs;
    }

    @Override
    public final void onPageSelected(int position) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 2:
                tabs.updateTabSelection(position, true);
                return;
            case 0: {
                // Library tabs: the main screen's title and pull-to-refresh follow the tab, as
                // switchScreen sets them for mode 2.
                if (activity.currentView != 2) {
                    return;
                }
                ContentType tab = activity.getCurrentContentType();
                activity.binding.toolbar.titleText.setText(tab == ContentType.COLLECTIONS ? R.string.collections : R.string.bookmarks);
                ((SwipeRefreshLayout) activity.binding.tabsLayout.swipeRefresh).setEnabled(tab == ContentType.FILES);
                return;
            }
            default:
                // Onboarding: the three page dots mark the page shown.
                activity.binding.onboarding.prevButton.setSelected(position == 0);
                activity.binding.onboarding.nextButton.setSelected(position == 1);
                activity.binding.onboarding.shareButton.setSelected(position == 2);
        }
    }
}
