/*
 * Handles a tap on one of the collections' sort-direction controls. It turns kind into a direction
 * value, stores that value in the shared settings and in preferences, then sorts again by
 * filtering the collections list anew.
 */
package unnamed;

import android.view.View;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/**
 * The collections' sort direction: kind 0 ascending, 1 descending. A new direction is saved and the
 * collections list sorted again.
 */
public final class SortDirectionListener implements View.OnClickListener {
    public final MainActivity activity;
    public final byte kind;

    public SortDirectionListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 gives -1, not only kind 1.
        int direction = (kind == 0 ? SortDirection.ASCENDING : SortDirection.DESCENDING).value;
        AppSettings settings = AppSettings.getInstance();
        // Tapping the direction already in force returns here, so there is no save and no
        // re-filter.
        if (settings.collectionsSortOrder == direction) {
            return;
        }
        settings.collectionsSortOrder = direction;
        settings.saveInt(direction, "PREF_COLLECTIONS_SORT_ORDER");
        ListDisplayModel collectionList = activity.bookService.collectionList;
        // Filtering again with the list's current query keeps the user's search text while the
        // list is rebuilt.
        collectionList.filterable.filter(collectionList.query);
    }
}
