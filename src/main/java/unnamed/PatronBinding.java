/*
 * Binds the main_patron layout. bind looks up twelve child views by id in a fixed order and wraps
 * them with the root, which must be a LinearLayout. If any lookup fails, it throws a
 * NullPointerException that names the resource of the first missing id, so a layout edit that
 * drops or renames a view fails here rather than later.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** View binding of res/layout/main_patron.xml. */
public final class PatronBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView headerTitle;
    public final TextView headerSubtitle;
    public final TextView headerDescription;
    public final ImageView rankIcon;
    public final TextView rankTitle;
    public final ProgressBar rankProgress;
    public final TextView rankProgressText;
    public final TextView nextRankText;
    public final TextView coffeeCountText;
    public final LinearLayout purchaseBlock;
    public final TextView purchaseButtonText;
    public final LinearLayout ownedBlock;

    /**
     * Private, so instances come only from bind, which has checked every view first.
     */
    private PatronBinding(LinearLayout root, TextView headerTitle, TextView headerSubtitle, TextView headerDescription, ImageView rankIcon, TextView rankTitle, ProgressBar rankProgress, TextView rankProgressText, TextView nextRankText, TextView coffeeCountText, LinearLayout purchaseBlock, TextView purchaseButtonText, LinearLayout ownedBlock) {
        this.root = root;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.headerDescription = headerDescription;
        this.rankIcon = rankIcon;
        this.rankTitle = rankTitle;
        this.rankProgress = rankProgress;
        this.rankProgressText = rankProgressText;
        this.nextRankText = nextRankText;
        this.coffeeCountText = coffeeCountText;
        this.purchaseBlock = purchaseBlock;
        this.purchaseButtonText = purchaseButtonText;
        this.ownedBlock = ownedBlock;
    }

    /**
     * Returns the LinearLayout type, so callers can use the root as a LinearLayout without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
     * null when rootView has no children to search.
     */
    public static PatronBinding bind(View rootView) {
        // The id of the view being looked up, so a missing view is named in the exception.
        int id;
        // The labeled block returns from inside when every view is found, so the code after the
        // block runs only when a lookup has broken out.
        missingId: {
            id = R.id.patron_header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }
            id = R.id.patron_header_subtitle;
            TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (headerSubtitle == null) {
                break missingId;
            }
            id = R.id.patron_header_description;
            TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
            if (headerDescription == null) {
                break missingId;
            }
            id = R.id.patron_rank_icon;
            ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
            if (rankIcon == null) {
                break missingId;
            }
            id = R.id.patron_rank_title;
            TextView rankTitle = ViewBindings.findChildViewById(rootView, id);
            if (rankTitle == null) {
                break missingId;
            }
            // Views are looked up in layout field order, and the first miss stops the search;
            // later views are never looked up.
            id = R.id.patron_rank_progress;
            ProgressBar rankProgress = ViewBindings.findChildViewById(rootView, id);
            if (rankProgress == null) {
                break missingId;
            }
            id = R.id.patron_rank_progress_text;
            TextView rankProgressText = ViewBindings.findChildViewById(rootView, id);
            if (rankProgressText == null) {
                break missingId;
            }
            id = R.id.patron_next_rank_text;
            TextView nextRankText = ViewBindings.findChildViewById(rootView, id);
            if (nextRankText == null) {
                break missingId;
            }
            id = R.id.patron_coffee_count_text;
            TextView coffeeCountText = ViewBindings.findChildViewById(rootView, id);
            if (coffeeCountText == null) {
                break missingId;
            }
            id = R.id.patron_purchase_block;
            LinearLayout purchaseBlock = ViewBindings.findChildViewById(rootView, id);
            if (purchaseBlock == null) {
                break missingId;
            }
            id = R.id.patron_purchase_button_text;
            TextView purchaseButtonText = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButtonText == null) {
                break missingId;
            }
            // The last lookup; past this point every field of the binding is non-null.
            id = R.id.patron_owned_block;
            LinearLayout ownedBlock = ViewBindings.findChildViewById(rootView, id);
            if (ownedBlock == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new PatronBinding((LinearLayout) rootView, headerTitle, headerSubtitle, headerDescription, rankIcon, rankTitle, rankProgress, rankProgressText, nextRankText, coffeeCountText, purchaseBlock, purchaseButtonText, ownedBlock);
        }
        // getResourceName turns the failed id into its full resource name for the message; it
        // needs that id to exist in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
