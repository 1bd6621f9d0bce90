package unnamed;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/**
 * The search box's text filters the list the search was opened from (searchFrom: the tabs, an open
 * collection or the new books); the search key keeps the text in the history.
 */
public final class SearchBarListener {
    public final MainActivity activity;

    public SearchBarListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onQueryChanged(String text) {
        switch (StringFormatter.ordinal(activity.searchFrom)) {
            case 1:
                activity.bookService.applyQuery(activity.getCurrentContentType(), text);
                break;
            case 14:
                activity.bookAdapter2.setQuery(text);
                break;
            case 16:
                activity.bookAdapter.setQuery(text);
                break;
        }
    }

    /** From the search history screen the search goes back to its list. */
    public final void onSearch(String text) {
        if (text.isEmpty()) {
            return;
        }
        AppSettings.getInstance().addSearchEntry(text);
        if (activity.currentView == 13) {
            activity.switchScreen(activity.searchFrom);
        }
    }
}
