package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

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
                settings.saveString("PREF_SEARCH_HISTORY_V2", JsonUtils.toJson(settings.searchHistory));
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
            case 0: {
                // Collection detail: its books are shared as one book is (copies behind FileProvider
                // Uris), in one intent once every copy is made.
                ShareListener listener = new ShareListener(activity);
                listener.pending = activity.bookAdapter2.files.size();
                for (Object book : activity.bookAdapter2.files) {
                    PanelBinding task = new PanelBinding(App.bookLoader, listener);
                    task.filePath = ((BookFile2) book).getFirstPath();
                    task.contextRef = new WeakReference<>(activity);
                    App.bookLoader.executorHolder.executor.execute(new ShareFileTask(task, (byte) 0));
                }
                return;
            }
            case 2:
            case 8: {
                // Sort of the collection's books (2) or of the files (8): the type is picked in the
                // collections' sort popup, shown open (for files its rows read name, size, last
                // modified), as kinds 15 to 20; then the order in the choice dialog.
                ScrollView sortView = (ScrollView) activity.getLayoutInflater().inflate(R.layout.popup_collections_sort, null, false);
                sortView.findViewById(R.id.popup_sort_toggle).setVisibility(View.GONE);
                LinearLayout[] rows = {sortView.findViewById(R.id.popup_sort_name), sortView.findViewById(R.id.popup_sort_creation_date), sortView.findViewById(R.id.popup_sort_reading_date)};
                if (kind == 8) {
                    ((TextView) rows[1].getChildAt(0)).setText(R.string.sort_size);
                    ((TextView) rows[2].getChildAt(0)).setText(R.string.sort_last_modified);
                }
                int type = kind == 8 ? AppSettings.getInstance().comicSortType : AppSettings.getInstance().stateFlag;
                PopupWindow sortPopup = PopupHelper.showPopup(activity.binding.toolbar.sortButton, sortView, true);
                for (int i = 0; i < rows.length; i++) {
                    rows[i].setSelected(i == type);
                    rows[i].setOnClickListener(new MenuClickListener(activity, sortPopup, (byte) ((kind == 8 ? 15 : 18) + i)));
                }
                return;
            }
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20: {
                // The order, first panel ascending; OK saves it with the type (ConfirmListener 30 to 35).
                int order = kind < 18 ? AppSettings.getInstance().comicSortOrder : AppSettings.getInstance().stateValue;
                ActionController dialogManager = ActionController.getInstance();
                dialogManager.showChoiceDialog(activity, R.string.sort_order, order == SortDirection.DESCENDING.value ? 0 : 1, new ConfirmListener(activity, (byte) (kind + 15)));
                View dialog = dialogManager.dialog.getWindow().getDecorView();
                ((TextView) ((LinearLayout) dialog.findViewById(R.id.choice_grid)).getChildAt(0)).setText(R.string.word_ascending);
                ((TextView) ((LinearLayout) dialog.findViewById(R.id.choice_list)).getChildAt(0)).setText(R.string.word_descending);
                return;
            }
            default:
                // 1 (collection detail: export): nothing in the code tells what an export of books
                // makes, so it only closes the popup.
        }
    }
}
