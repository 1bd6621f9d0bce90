/*
 * Binds the profile screen's scrolling root to 31 views, all looked up directly below it with no
 * nested includes, and passes them to a private constructor that only stores them. bind checks
 * each lookup in a fixed order and stops at the first null, so that view's id is the one named in
 * the NullPointerException. The root is cast to NestedScrollView only once every view has been
 * found.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** View binding of res/layout/main_profile.xml. */
public final class ProfileBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, kept with its NestedScrollView type and returned by
     * getRoot.
     */
    public final NestedScrollView root;
    /**
     * Declared as plain View, so a view of any type under status_bar_space satisfies the lookup.
     */
    public final View statusBarSpace;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final ImageView rankIcon;
    public final TextView rankNameText;
    /**
     * The only ProgressBar field; the lookup's generic result is cast to it on assignment.
     */
    public final ProgressBar rankProgress;
    public final TextView progressText;
    public final TextView nextGoalText;
    public final TextView openedCountText;
    public final TextView importedCountText;
    public final TextView collectionCountText;
    public final TextView showFoldersLabel;
    /**
     * The show-folders and show-hidden checks are CheckBox fields, each paired with a separate
     * TextView label found by its own id.
     */
    public final CheckBox showFoldersCheck;
    public final TextView showHiddenLabel;
    public final CheckBox showHiddenCheck;
    /**
     * Six sort-by images follow, each bound to its own id. No view that groups them is bound, so
     * callers reach them only one at a time.
     */
    public final ImageView sortByNameButton;
    public final ImageView sortByDateButton;
    public final ImageView sortBySizeButton;
    public final ImageView sortByTypeButton;
    public final ImageView sortByPagesButton;
    public final ImageView sortByReadButton;
    public final ImageView ascendingButton;
    public final ImageView descendingButton;
    /**
     * Three column-count images, one field each, bound the same way as the sort row.
     */
    public final ImageView oneColumnButton;
    public final ImageView twoColumnsButton;
    public final ImageView threeColumnsButton;
    public final ImageView applyButton;
    public final ImageView resetButton;
    /**
     * The three filter images end the list; like every field here, they are final and set once in
     * the constructor.
     */
    public final ImageView filterAllButton;
    public final ImageView filterComicsButton;
    public final ImageView filterDocumentsButton;

    /**
     * Private, so bind is the only way to create an instance. Parameters come in the same order as
     * the fields and as the call in bind. Because many share the type ImageView, a swapped pair
     * would still compile.
     */
    private ProfileBinding(NestedScrollView root, View statusBarSpace, ImageView backButton, ImageView closeButton, ImageView rankIcon, TextView rankNameText, ProgressBar rankProgress, TextView progressText, TextView nextGoalText, TextView openedCountText, TextView importedCountText, TextView collectionCountText, TextView showFoldersLabel, CheckBox showFoldersCheck, TextView showHiddenLabel, CheckBox showHiddenCheck, ImageView sortByNameButton, ImageView sortByDateButton, ImageView sortBySizeButton, ImageView sortByTypeButton, ImageView sortByPagesButton, ImageView sortByReadButton, ImageView ascendingButton, ImageView descendingButton, ImageView oneColumnButton, ImageView twoColumnsButton, ImageView threeColumnsButton, ImageView applyButton, ImageView resetButton, ImageView filterAllButton, ImageView filterComicsButton, ImageView filterDocumentsButton) {
        this.root = root;
        this.statusBarSpace = statusBarSpace;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.rankIcon = rankIcon;
        this.rankNameText = rankNameText;
        this.rankProgress = rankProgress;
        this.progressText = progressText;
        this.nextGoalText = nextGoalText;
        this.openedCountText = openedCountText;
        this.importedCountText = importedCountText;
        this.collectionCountText = collectionCountText;
        this.showFoldersLabel = showFoldersLabel;
        this.showFoldersCheck = showFoldersCheck;
        this.showHiddenLabel = showHiddenLabel;
        this.showHiddenCheck = showHiddenCheck;
        this.sortByNameButton = sortByNameButton;
        this.sortByDateButton = sortByDateButton;
        this.sortBySizeButton = sortBySizeButton;
        this.sortByTypeButton = sortByTypeButton;
        this.sortByPagesButton = sortByPagesButton;
        this.sortByReadButton = sortByReadButton;
        this.ascendingButton = ascendingButton;
        this.descendingButton = descendingButton;
        this.oneColumnButton = oneColumnButton;
        this.twoColumnsButton = twoColumnsButton;
        this.threeColumnsButton = threeColumnsButton;
        this.applyButton = applyButton;
        this.resetButton = resetButton;
        this.filterAllButton = filterAllButton;
        this.filterComicsButton = filterComicsButton;
        this.filterDocumentsButton = filterDocumentsButton;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * rootView must be this layout's inflated NestedScrollView; each id is searched for among its
     * descendants.
     */
    public static ProfileBinding bind(View rootView) {
        // The id of the view being looked up, so a missing view is named in the exception.
        int id;
        // Each null lookup breaks out here with id set to that view's id. Reaching the constructor
        // call at the end of the block means none was null.
        missingId: {
            // Lookup order decides which id is reported when several are missing: status_bar_space
            // is checked first and filter_documents_button last.
            id = R.id.status_bar_space;
            View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (statusBarSpace == null) {
                break missingId;
            }
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // The premium screen also binds close_button. Each binding searches only under its own
            // rootView, so the shared id does not mix the two.
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.rank_icon;
            ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
            if (rankIcon == null) {
                break missingId;
            }
            id = R.id.rank_name_text;
            TextView rankNameText = ViewBindings.findChildViewById(rootView, id);
            if (rankNameText == null) {
                break missingId;
            }
            // A view of the wrong class under an id, such as a TextView at rank_progress, throws
            // ClassCastException on this assignment rather than the missing-view exception.
            id = R.id.rank_progress;
            ProgressBar rankProgress = ViewBindings.findChildViewById(rootView, id);
            if (rankProgress == null) {
                break missingId;
            }
            id = R.id.progress_text;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }
            id = R.id.next_goal_text;
            TextView nextGoalText = ViewBindings.findChildViewById(rootView, id);
            if (nextGoalText == null) {
                break missingId;
            }
            id = R.id.opened_count_text;
            TextView openedCountText = ViewBindings.findChildViewById(rootView, id);
            if (openedCountText == null) {
                break missingId;
            }
            id = R.id.imported_count_text;
            TextView importedCountText = ViewBindings.findChildViewById(rootView, id);
            if (importedCountText == null) {
                break missingId;
            }
            id = R.id.collection_count_text;
            TextView collectionCountText = ViewBindings.findChildViewById(rootView, id);
            if (collectionCountText == null) {
                break missingId;
            }
            id = R.id.show_folders_label;
            TextView showFoldersLabel = ViewBindings.findChildViewById(rootView, id);
            if (showFoldersLabel == null) {
                break missingId;
            }
            // Only the box's presence is checked. bind sets no checked state or listener, so the
            // box shows whatever the layout declares until other code changes it.
            id = R.id.show_folders_check;
            CheckBox showFoldersCheck = ViewBindings.findChildViewById(rootView, id);
            if (showFoldersCheck == null) {
                break missingId;
            }
            id = R.id.show_hidden_label;
            TextView showHiddenLabel = ViewBindings.findChildViewById(rootView, id);
            if (showHiddenLabel == null) {
                break missingId;
            }
            id = R.id.show_hidden_check;
            CheckBox showHiddenCheck = ViewBindings.findChildViewById(rootView, id);
            if (showHiddenCheck == null) {
                break missingId;
            }
            // The sort, order, column, apply, reset and filter views from here on are all typed
            // ImageView, so any ImageView subclass under these ids also passes.
            id = R.id.sort_by_name_button;
            ImageView sortByNameButton = ViewBindings.findChildViewById(rootView, id);
            if (sortByNameButton == null) {
                break missingId;
            }
            id = R.id.sort_by_date_button;
            ImageView sortByDateButton = ViewBindings.findChildViewById(rootView, id);
            if (sortByDateButton == null) {
                break missingId;
            }
            id = R.id.sort_by_size_button;
            ImageView sortBySizeButton = ViewBindings.findChildViewById(rootView, id);
            if (sortBySizeButton == null) {
                break missingId;
            }
            id = R.id.sort_by_type_button;
            ImageView sortByTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (sortByTypeButton == null) {
                break missingId;
            }
            id = R.id.sort_by_pages_button;
            ImageView sortByPagesButton = ViewBindings.findChildViewById(rootView, id);
            if (sortByPagesButton == null) {
                break missingId;
            }
            id = R.id.sort_by_read_button;
            ImageView sortByReadButton = ViewBindings.findChildViewById(rootView, id);
            if (sortByReadButton == null) {
                break missingId;
            }
            // ascending_button and descending_button are looked up separately, and both must exist
            // for bind to succeed.
            id = R.id.ascending_button;
            ImageView ascendingButton = ViewBindings.findChildViewById(rootView, id);
            if (ascendingButton == null) {
                break missingId;
            }
            id = R.id.descending_button;
            ImageView descendingButton = ViewBindings.findChildViewById(rootView, id);
            if (descendingButton == null) {
                break missingId;
            }
            // Column buttons are checked after both order buttons. If descending_button and
            // one_column_button are both absent, only descending_button is named.
            id = R.id.one_column_button;
            ImageView oneColumnButton = ViewBindings.findChildViewById(rootView, id);
            if (oneColumnButton == null) {
                break missingId;
            }
            id = R.id.two_columns_button;
            ImageView twoColumnsButton = ViewBindings.findChildViewById(rootView, id);
            if (twoColumnsButton == null) {
                break missingId;
            }
            id = R.id.three_columns_button;
            ImageView threeColumnsButton = ViewBindings.findChildViewById(rootView, id);
            if (threeColumnsButton == null) {
                break missingId;
            }
            // The apply and reset images are bound like the others; bind attaches no click
            // handling to any view.
            id = R.id.apply_button;
            ImageView applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }
            id = R.id.reset_button;
            ImageView resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }
            id = R.id.filter_all_button;
            ImageView filterAllButton = ViewBindings.findChildViewById(rootView, id);
            if (filterAllButton == null) {
                break missingId;
            }
            id = R.id.filter_comics_button;
            ImageView filterComicsButton = ViewBindings.findChildViewById(rootView, id);
            if (filterComicsButton == null) {
                break missingId;
            }
            // The last lookup: if it succeeds, all 31 views are non-null and the binding can be
            // built.
            id = R.id.filter_documents_button;
            ImageView filterDocumentsButton = ViewBindings.findChildViewById(rootView, id);
            if (filterDocumentsButton == null) {
                break missingId;
            }
            // Arguments follow the constructor's order exactly. The root cast throws
            // ClassCastException if the layout's top view is not a NestedScrollView.
            return new ProfileBinding((NestedScrollView) rootView, statusBarSpace, backButton, closeButton, rankIcon, rankNameText, rankProgress, progressText, nextGoalText, openedCountText, importedCountText, collectionCountText, showFoldersLabel, showFoldersCheck, showHiddenLabel, showHiddenCheck, sortByNameButton, sortByDateButton, sortBySizeButton, sortByTypeButton, sortByPagesButton, sortByReadButton, ascendingButton, descendingButton, oneColumnButton, twoColumnsButton, threeColumnsButton, applyButton, resetButton, filterAllButton, filterComicsButton, filterDocumentsButton);
        }
        // id still holds the failed lookup's id, turned into its resource name so the message says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the same fixed prefix that each binding in this
        // document uses.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
