/*
 * Binds the toolbar layout's views to typed fields. bind looks up each required child of the given
 * root by id in a fixed order and builds the binding only when all sixteen are found. The first
 * absent child stops the lookups and raises a NullPointerException naming that id's resource, so
 * later ids are never checked. The root itself must be a LinearLayout, because bind casts it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.SearchPanel;

/** View binding of res/layout/main_toolbar.xml. */
public final class ToolbarBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns this same object.
     */
    public final LinearLayout root;
    /**
     * Typed as a plain View because bind only checks that it exists, not its class.
     */
    public final View statusBarSpace;
    public final LinearLayout titleBar;
    public final LinearLayout titleLayout;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleView;
    public final ImageView backButton;
    public final ImageView searchButton;
    public final ImageView sortButton;
    public final ImageView premiumButton;
    public final ImageView infoButton;
    public final ImageView bookActionButton;
    public final ImageView converterOpenButton;
    public final ImageView converterClearButton;
    public final ImageView converterRunButton;
    /**
     * The last lookup in bind, so a missing search panel is reported only after the other fifteen
     * children were found.
     */
    public final SearchPanel searchPanel;

    /**
     * Private, so instances come only from bind, which reaches this call only after every child
     * lookup returned non-null.
     */
    private ToolbarBinding(LinearLayout root, View statusBarSpace, LinearLayout titleBar, LinearLayout titleLayout, ImageView iconView, TextView titleText, TextView subtitleView, ImageView backButton, ImageView searchButton, ImageView sortButton, ImageView premiumButton, ImageView infoButton, ImageView bookActionButton, ImageView converterOpenButton, ImageView converterClearButton, ImageView converterRunButton, SearchPanel searchPanel) {
        this.root = root;
        this.statusBarSpace = statusBarSpace;
        this.titleBar = titleBar;
        this.titleLayout = titleLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleView = subtitleView;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.sortButton = sortButton;
        this.premiumButton = premiumButton;
        this.infoButton = infoButton;
        this.bookActionButton = bookActionButton;
        this.converterOpenButton = converterOpenButton;
        this.converterClearButton = converterClearButton;
        this.converterRunButton = converterRunButton;
        this.searchPanel = searchPanel;
    }

    /**
     * Narrows ViewBinding's View return to LinearLayout, so callers get the layout type without a
     * cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Needs an already inflated toolbar root. Each lookup result is tested right away: if
     * title_bar is absent, id still holds R.id.title_bar when the block is left, and the exception
     * names that id.
     */
    public static ToolbarBinding bind(View rootView) {
        // The id of the view being looked up, so a missing view is named in the exception.
        int id;
        // Leaving this labeled block by break skips the return and falls through to the exception,
        // with id set to the failed lookup.
        missingId: {
            id = R.id.status_bar_space;
            View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (statusBarSpace == null) {
                break missingId;
            }
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.search_button;
            ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }
            id = R.id.sort_button;
            ImageView sortButton = ViewBindings.findChildViewById(rootView, id);
            if (sortButton == null) {
                break missingId;
            }
            id = R.id.premium_button;
            ImageView premiumButton = ViewBindings.findChildViewById(rootView, id);
            if (premiumButton == null) {
                break missingId;
            }
            id = R.id.info_button;
            ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }
            id = R.id.book_action_button;
            ImageView bookActionButton = ViewBindings.findChildViewById(rootView, id);
            if (bookActionButton == null) {
                break missingId;
            }
            id = R.id.converter_open_button;
            ImageView converterOpenButton = ViewBindings.findChildViewById(rootView, id);
            if (converterOpenButton == null) {
                break missingId;
            }
            id = R.id.converter_clear_button;
            ImageView converterClearButton = ViewBindings.findChildViewById(rootView, id);
            if (converterClearButton == null) {
                break missingId;
            }
            id = R.id.converter_run_button;
            ImageView converterRunButton = ViewBindings.findChildViewById(rootView, id);
            if (converterRunButton == null) {
                break missingId;
            }
            id = R.id.search_panel;
            SearchPanel searchPanel = ViewBindings.findChildViewById(rootView, id);
            if (searchPanel == null) {
                break missingId;
            }
            // The cast runs only after all lookups succeed, so a root of another type fails here
            // with a ClassCastException rather than the missing-view error.
            return new ToolbarBinding((LinearLayout) rootView, statusBarSpace, titleBar, titleLayout, iconView, titleText, subtitleView, backButton, searchButton, sortButton, premiumButton, infoButton, bookActionButton, converterOpenButton, converterClearButton, converterRunButton, searchPanel);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
