package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/**
 * Items of MainActivity's toolbar popups; kind picks the item. Every item closes its popup first.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final PopupWindow popup;
    public final byte kind;

    public MenuClickListener(MainActivity activity, PopupWindow popup, byte kind) {
        this.activity = activity;
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        popup.dismiss();
        switch (kind) {
            case 3:
                activity.setCollectionSort(SortOrder.NAME);
                return;
            case 4:
                activity.setCollectionSort(SortOrder.CREATION_DATE);
                return;
            case 5:
                activity.setCollectionSort(SortOrder.READING_DATE);
                return;
            case 6: {
                // Search history screen: the history is emptied and its list rebuilt.
                AppSettings settings = AppSettings.getInstance();
                settings.searchHistory.clear();
                settings.preferences.edit().putStringSet("PREF_SEARCH_HISTORY", new HashSet()).apply();
                ((RecyclerView) activity.binding.searchHistory.list).setAdapter(new FolderListAdapter(new ConfirmListener(activity, (byte) 22)));
                activity.updateListVisibility();
                return;
            }
            case 7:
                // The folder filters screen, as from the settings screen (MenuClickListener3 26).
                activity.hideSearchPanel();
                activity.switchScreen(5);
                ((RecyclerView) activity.binding.filters.recyclerView).setAdapter(new CoverWorkerList(new ConfirmListener(activity, (byte) 7)));
                return;
            case 9:
                activity.openMode10();
                return;
            case 10:
                // Same as pulling the files list down.
                activity.handler.post(new MainTask(activity, (byte) 13));
                activity.handler.post(new MainTask(activity, (byte) 12));
                return;
            case 11:
                activity.loadBookList();
                return;
            case 12:
                activity.hideSearchPanel();
                activity.switchScreen(4);
                return;
            case 13:
                activity.finish();
                return;
            case 14: {
                // Offered on the recent and favourite tabs only: the tab's list is emptied.
                int type = activity.getCurrentContentType() == ContentType.RECENT ? 2 : 3;
                BookCollectionStore store = activity.bookCollections;
                ArrayList list = store.getListByType(type);
                list.clear();
                store.saveList(type, list);
                return;
            }
            default:
                // 0, 1, 2 (collection detail: share, export, sort) and 8 (files tab: sort): no
                // action of theirs survives in the code beyond closing the popup.
        }
    }
}
