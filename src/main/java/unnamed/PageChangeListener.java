package unnamed;

import androidx.viewpager.widget.ViewPager;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;

/** A page turned in the pager: the reader's page indicator and progress follow it. */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ComicViewer viewer;

    public PageChangeListener(ComicViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onPageSelected(int position) {
        viewer.updatePage(position, true);
    }
}
