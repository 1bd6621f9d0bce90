/*
 * Switches the pager held by a MainTabsView to this listener's fixed page on click; when the tabs
 * have no pager yet, the click does nothing.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.MainTabsView;

/** Opens the tab's page; the side menu (vertical) jumps there, the bottom tabs scroll. */
public final class TabClickListener implements View.OnClickListener {
    public final MainTabsView tabs;
    public final int position;
    public final boolean vertical;

    public TabClickListener(MainTabsView tabs, int position, boolean vertical) {
        this.tabs = tabs;
        this.position = position;
        this.vertical = vertical;
    }

    @Override
    public final void onClick(View view) {
        ViewPager2 pager = tabs.getViewPager();
        if (pager != null) {
            // Smooth scrolling is the inverse of vertical, so vertical true with position 2 jumps
            // straight to page 2, while false animates there.
            pager.setCurrentItem(position, !vertical);
        }
    }
}
