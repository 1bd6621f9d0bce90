/*
 * Drives the book list in MainActivity's collectionDetail layout. It inflates grid or list rows by
 * display mode. It switches the list, empty view, actions panel and searching indicator as queries
 * and results change. It sorts books either by query match or by the chosen collection's ordering.
 * Each book's popup menu has five actions, and each one goes through a BookMenuClickListener with
 * its own byte code.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.SearchingFiles;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

public final class BookFileAdapter extends BookListAdapter {
  public final BookCollectionStore repository;
  public final BookListListener holder;
  /**
   * Id of the collection whose ordering sortBooks applies. It starts at -1, and sortBooks returns
   * the books unsorted whenever the repository finds no collection for the current id.
   */
  public int selectedIndex;

  public BookFileAdapter(MainActivity context, BookCollectionStore repository, BookListListener holder) {
    super(context, holder);
    Objects.requireNonNull(repository);
    this.repository = repository;
    this.holder = holder;
    this.selectedIndex = -1;
  }

  @Override
  public final CoverRepository onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Both branches build the same CoverRepository with byte 0. Only the inflated row layout
    // differs between GRID and every other display type.
    if (this.sortMode == DisplayType.GRID) {
      BookItemBinding binding = BookItemBinding.inflateGrid(inflater, parent);
      return new CoverRepository(this, binding, (byte)0);
    } else {
      BookItemBinding binding = BookItemBinding.inflateList(inflater, parent);
      return new CoverRepository(this, binding, (byte)0);
    }
  }

  @Override
  public final void updateEmptyState(boolean isEmpty, boolean isSearching) {
    // hasQuery decides which panel shows when results are empty. For example, empty results for
    // query "x" show the empty view, while empty results with no query show the actions panel.
    boolean hasQuery = this.query.length() > 0;

    MainActivity activity = this.holder.activity;
    ((SearchingFiles)activity.binding.collectionDetail.searchingFiles).stop();
    if (isEmpty) {
      ((RecyclerView)activity.binding.collectionDetail.recyclerView).setVisibility(8);
      if (hasQuery) {
        ((ConstraintLayout)((NavigationBinding)activity.binding.collectionDetail.emptyView).root).setVisibility(0);
        ((ConstraintLayout)((PagerBinding)activity.binding.collectionDetail.actions).root).setVisibility(8);
      } else {
        ((ConstraintLayout)((NavigationBinding)activity.binding.collectionDetail.emptyView).root).setVisibility(8);
        ((ConstraintLayout)((PagerBinding)activity.binding.collectionDetail.actions).root).setVisibility(0);
      }
    } else {
      ((RecyclerView)activity.binding.collectionDetail.recyclerView).setVisibility(0);
      ((ConstraintLayout)((PagerBinding)activity.binding.collectionDetail.actions).root).setVisibility(8);
      ((ConstraintLayout)((NavigationBinding)activity.binding.collectionDetail.emptyView).root).setVisibility(8);
    }
  }

  @Override
  public final void onQueryChanged() {
    // Hides the list and both panels, then shows and starts the searching indicator, which keeps
    // running until updateEmptyState stops it.
    MainActivity activity = this.holder.activity;
    ((RecyclerView)activity.binding.collectionDetail.recyclerView).setVisibility(8);
    ((ConstraintLayout)((PagerBinding)activity.binding.collectionDetail.actions).root).setVisibility(8);
    ((ConstraintLayout)((NavigationBinding)activity.binding.collectionDetail.emptyView).root).setVisibility(8);
    ((SearchingFiles)activity.binding.collectionDetail.searchingFiles).setVisibility(0);
    ((SearchingFiles)activity.binding.collectionDetail.searchingFiles).start();
  }

  @Override
  public final List sortBooks(String query, List books, boolean isSearching) {
    Objects.requireNonNull(books);
    // While searching, the order comes only from QueryMatchComparator on the query. The stored
    // sort settings and the selected collection are ignored.
    if (isSearching) {
      return CollectionsKt.sortedWith(books, new QueryMatchComparator(query));
    } else {
      // Sort order and direction are read from AppSettings' stateFlag and stateValue and converted
      // through their fromValue methods.
      byte sortId = AppSettings.getInstance().stateFlag;
      SortOrder order = SortOrder.fromValue(sortId);
      int directionValue = AppSettings.getInstance().stateValue;
      SortDirection direction = SortDirection.fromValue(directionValue);
      BookCollection collection = this.repository.findCollectionById(this.selectedIndex);
      if (collection != null) {
        // sortedWith returns a new list, whereas the path with no collection hands back the same
        // list it was given.
        return CollectionsKt.sortedWith(books, new CollectionFilter(order, direction, collection));
      } else {
        return books;
      }
    }
  }

  @Override
  public final void openBook(BookFile2 file) {
    this.holder.activity.openBook(file, false, 3);
  }

  @Override
  public final void showItemMenu(Context context, View anchor, BookFile2 file) {
    MenuBinding menu = MenuBinding.inflate(LayoutInflater.from(context));
    ((LinearLayout) menu.header).setVisibility(View.GONE);
    // Favorite status is a membership test on repository.favoriteBooks, so it relies on BookFile2
    // equality.
    boolean isFavorite = this.repository.favoriteBooks.contains(file);
    View favoriteItem = (LinearLayout) menu.favoriteItem;
    favoriteItem.setSelected(isFavorite);
    TextView favoriteText = (TextView) menu.favoriteText;
    int textRes;
    // The favorite item's selected state and its label both follow isFavorite, each using one of
    // two string resources.
    if (isFavorite) {
      textRes = 2131886644;
    } else {
      textRes = 2131886114;
    }

    String stringRes = context.getString(textRes);
    favoriteText.setText(stringRes);

    TextView label = (TextView) menu.label;
    int labelRes = 2131886643;
    stringRes = context.getString(labelRes);
    label.setText(stringRes);

    ScrollView scroll = (ScrollView) menu.scroll;
    // The popup is shown first so that each listener below can receive it along with this adapter
    // and the file.
    PopupWindow popup = PopupHelper.showPopup(anchor, scroll, true);

    LinearLayout recentItem = (LinearLayout) menu.recentItem;
    // By the item each is attached to, the listener codes are 0 recent, 1 share, 2 remove, 3
    // favorite and 4 info.
    BookMenuClickListener recentListener = new BookMenuClickListener(popup, this, file, (byte)0);
    recentItem.setOnClickListener(recentListener);

    LinearLayout shareItem = (LinearLayout) menu.shareItem;
    BookMenuClickListener shareListener = new BookMenuClickListener(popup, this, file, (byte)1);
    shareItem.setOnClickListener(shareListener);

    LinearLayout removeItem = (LinearLayout) menu.removeItem;
    BookMenuClickListener removeListener = new BookMenuClickListener(popup, this, file, (byte)2);
    removeItem.setOnClickListener(removeListener);

    favoriteItem.setOnClickListener(new BookMenuClickListener(popup, this, file, (byte)3));

    LinearLayout infoItem = (LinearLayout) menu.infoItem;
    BookMenuClickListener infoListener = new BookMenuClickListener(popup, this, file, (byte)4);
    infoItem.setOnClickListener(infoListener);
  }
}
