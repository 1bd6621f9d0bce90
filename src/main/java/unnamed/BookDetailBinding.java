/*
 * Binds the book detail layout. bind looks up each required child view by id in a fixed order. It
 * then either builds a binding holding all of them, with the root cast to LinearLayout, or throws
 * a NullPointerException naming the first id it could not find.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** View binding of res/layout/main_book_detail.xml. */
public final class BookDetailBinding implements ViewBinding {
    /**
     * The layout's root view itself; bind does not look it up by id but casts the view it is
     * given.
     */
    public final LinearLayout root;
    public final ImageView coverView;
    public final CircularProgressIndicator progressIndicator;
    public final ImageView iconView;
    public final TextView filenameText;
    public final TextView pathText;
    public final TextView infoText;
    public final TextView sha1Text;
    public final TextView descriptionView;
    public final TextView hintView;
    public final LinearLayout openButton;
    public final TextView expandLabel;
    public final TextView collapseLabel;
    public final ImageView expandIcon;
    public final LinearLayout detailsLayout;
    public final LinearLayout pathsContainer;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private BookDetailBinding(LinearLayout root, ImageView coverView, CircularProgressIndicator progressIndicator, ImageView iconView, TextView filenameText, TextView pathText, TextView infoText, TextView sha1Text, TextView descriptionView, TextView hintView, LinearLayout openButton, TextView expandLabel, TextView collapseLabel, ImageView expandIcon, LinearLayout detailsLayout, LinearLayout pathsContainer) {
        this.root = root;
        this.coverView = coverView;
        this.progressIndicator = progressIndicator;
        this.iconView = iconView;
        this.filenameText = filenameText;
        this.pathText = pathText;
        this.infoText = infoText;
        this.sha1Text = sha1Text;
        this.descriptionView = descriptionView;
        this.hintView = hintView;
        this.openButton = openButton;
        this.expandLabel = expandLabel;
        this.collapseLabel = collapseLabel;
        this.expandIcon = expandIcon;
        this.detailsLayout = detailsLayout;
        this.pathsContainer = pathsContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * ViewBindings.findChildViewById searches the descendants of rootView and returns null when
     * none has the id.
     */
    public static BookDetailBinding bind(View rootView) {
        // The id of the view being looked up, so a missing view is named in the exception.
        int id;
        // Labelled block: any break leaves it with id still set to the view that was not found,
        // skipping the return and reaching the exception below; the block completes only through
        // the return.
        missingId: {
            // Each lookup records its id before checking the result, so a failed check always
            // reports its own id.
            id = R.id.cover_view;
            ImageView coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                // For example, a layout lacking cover_view breaks here on the first lookup; later
                // missing views are never reported.
                break missingId;
            }
            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.filename_text;
            TextView filenameText = ViewBindings.findChildViewById(rootView, id);
            if (filenameText == null) {
                break missingId;
            }
            id = R.id.path_text;
            TextView pathText = ViewBindings.findChildViewById(rootView, id);
            if (pathText == null) {
                break missingId;
            }
            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.sha1_text;
            TextView sha1Text = ViewBindings.findChildViewById(rootView, id);
            if (sha1Text == null) {
                break missingId;
            }
            id = R.id.description_view;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }
            id = R.id.hint_view;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }
            id = R.id.open_button;
            LinearLayout openButton = ViewBindings.findChildViewById(rootView, id);
            if (openButton == null) {
                break missingId;
            }
            id = R.id.expand_label;
            TextView expandLabel = ViewBindings.findChildViewById(rootView, id);
            if (expandLabel == null) {
                break missingId;
            }
            id = R.id.collapse_label;
            TextView collapseLabel = ViewBindings.findChildViewById(rootView, id);
            if (collapseLabel == null) {
                break missingId;
            }
            id = R.id.expand_icon;
            ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }
            id = R.id.details_layout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            // The last lookup; reaching the return below means all fifteen children were found.
            id = R.id.paths_container;
            LinearLayout pathsContainer = ViewBindings.findChildViewById(rootView, id);
            if (pathsContainer == null) {
                break missingId;
            }
            // The cast assumes the root is a LinearLayout; any other root type throws
            // ClassCastException here, after all children were found.
            return new BookDetailBinding((LinearLayout) rootView, coverView, progressIndicator, iconView, filenameText, pathText, infoText, sha1Text, descriptionView, hintView, openButton, expandLabel, collapseLabel, expandIcon, detailsLayout, pathsContainer);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The same exception type BindingErrors.fail uses for a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
