/*
 * Binds the support screen's layout to typed fields. bind looks up each required child of the
 * given root by id, in a fixed order, and returns a binding holding all of them, or throws naming
 * the first id it could not find. The fields are a root, two images, a title and eight rows, and
 * each row is a LinearLayout followed by a price TextView and a count TextView. The private
 * constructor only stores what bind has already checked, so every field of a returned binding is
 * non-null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** View binding of res/layout/main_support.xml. */
public final class SupportBinding implements ViewBinding {
    /**
     * The view passed to bind itself. It is cast rather than looked up, so its own id is never
     * checked.
     */
    public final NestedScrollView root;
    public final ImageView coverImage;
    public final ImageView backgroundImage;
    public final TextView supportTitle;
    /**
     * First of eight rows. In field, parameter and lookup order, each row's LinearLayout is
     * followed by that row's price and count TextViews, and the three belong together only by
     * position.
     */
    public final LinearLayout fitWidthOption;
    public final TextView price1_5;
    public final TextView donate1DollarCount;
    public final LinearLayout fitHeightOption;
    public final TextView price3;
    public final TextView donate3DollarsCount;
    public final LinearLayout fitScreenOption;
    public final TextView price5;
    public final TextView donate5DollarsCount;
    public final LinearLayout originalSizeOption;
    public final TextView price10;
    public final TextView donate10DollarsCount;
    public final LinearLayout singlePageOption;
    public final TextView price15;
    public final TextView donate15DollarsCount;
    public final LinearLayout doublePageOption;
    public final TextView price30;
    public final TextView donate30DollarsCount;
    public final LinearLayout leftToRightOption;
    public final TextView price50;
    public final TextView donate50DollarsCount;
    public final LinearLayout rightToLeftOption;
    public final TextView price100;
    public final TextView donate100DollarsCount;

    /**
     * Private, so bind is the only way to build a binding. Each argument is stored as given, and
     * the parameter order must match the argument order in the call at the end of bind: many
     * neighbouring parameters share the TextView type, so a swap would still compile.
     */
    private SupportBinding(NestedScrollView root, ImageView coverImage, ImageView backgroundImage, TextView supportTitle, LinearLayout fitWidthOption, TextView price1_5, TextView donate1DollarCount, LinearLayout fitHeightOption, TextView price3, TextView donate3DollarsCount, LinearLayout fitScreenOption, TextView price5, TextView donate5DollarsCount, LinearLayout originalSizeOption, TextView price10, TextView donate10DollarsCount, LinearLayout singlePageOption, TextView price15, TextView donate15DollarsCount, LinearLayout doublePageOption, TextView price30, TextView donate30DollarsCount, LinearLayout leftToRightOption, TextView price50, TextView donate50DollarsCount, LinearLayout rightToLeftOption, TextView price100, TextView donate100DollarsCount) {
        this.root = root;
        this.coverImage = coverImage;
        this.backgroundImage = backgroundImage;
        this.supportTitle = supportTitle;
        this.fitWidthOption = fitWidthOption;
        this.price1_5 = price1_5;
        this.donate1DollarCount = donate1DollarCount;
        this.fitHeightOption = fitHeightOption;
        this.price3 = price3;
        this.donate3DollarsCount = donate3DollarsCount;
        this.fitScreenOption = fitScreenOption;
        this.price5 = price5;
        this.donate5DollarsCount = donate5DollarsCount;
        this.originalSizeOption = originalSizeOption;
        this.price10 = price10;
        this.donate10DollarsCount = donate10DollarsCount;
        this.singlePageOption = singlePageOption;
        this.price15 = price15;
        this.donate15DollarsCount = donate15DollarsCount;
        this.doublePageOption = doublePageOption;
        this.price30 = price30;
        this.donate30DollarsCount = donate30DollarsCount;
        this.leftToRightOption = leftToRightOption;
        this.price50 = price50;
        this.donate50DollarsCount = donate50DollarsCount;
        this.rightToLeftOption = rightToLeftOption;
        this.price100 = price100;
        this.donate100DollarsCount = donate100DollarsCount;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Throws instead of returning null. It raises a NullPointerException if a required child is
     * absent, and a ClassCastException if rootView is not a NestedScrollView or a found view has
     * another class.
     */
    public static SupportBinding bind(View rootView) {
        // The id of the view being looked up, so a missing view is named in the exception.
        int id;
        // Each lookup stores its id first and then breaks out of this labeled block on null. After
        // the block, id still holds the id that failed. The code after the block is reached only
        // through a break, because the success path returns inside it.
        missingId: {
            // Lookups run in layout order and stop at the first missing view, so only one id is
            // ever reported. For example, with price3 and price5 both absent, the message names
            // price3 alone.
            id = R.id.cover_image;
            // findChildViewById searches the root's descendants and returns null when nothing
            // matches. The result is assigned straight to an ImageView, so a view of another class
            // under this id throws ClassCastException instead of being reported as missing.
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }
            id = R.id.support_title;
            TextView supportTitle = ViewBindings.findChildViewById(rootView, id);
            if (supportTitle == null) {
                break missingId;
            }
            // The eight rows repeat one pattern: the option layout, then its price, then its
            // count, each checked the same way.
            id = R.id.fit_width_option;
            LinearLayout fitWidthOption = ViewBindings.findChildViewById(rootView, id);
            if (fitWidthOption == null) {
                break missingId;
            }
            id = R.id.price1_5;
            TextView price1_5 = ViewBindings.findChildViewById(rootView, id);
            if (price1_5 == null) {
                break missingId;
            }
            id = R.id.donate1_dollar_count;
            TextView donate1DollarCount = ViewBindings.findChildViewById(rootView, id);
            if (donate1DollarCount == null) {
                break missingId;
            }
            id = R.id.fit_height_option;
            LinearLayout fitHeightOption = ViewBindings.findChildViewById(rootView, id);
            if (fitHeightOption == null) {
                break missingId;
            }
            id = R.id.price3;
            TextView price3 = ViewBindings.findChildViewById(rootView, id);
            if (price3 == null) {
                break missingId;
            }
            id = R.id.donate3_dollars_count;
            TextView donate3DollarsCount = ViewBindings.findChildViewById(rootView, id);
            if (donate3DollarsCount == null) {
                break missingId;
            }
            id = R.id.fit_screen_option;
            LinearLayout fitScreenOption = ViewBindings.findChildViewById(rootView, id);
            if (fitScreenOption == null) {
                break missingId;
            }
            id = R.id.price5;
            TextView price5 = ViewBindings.findChildViewById(rootView, id);
            if (price5 == null) {
                break missingId;
            }
            id = R.id.donate5_dollars_count;
            TextView donate5DollarsCount = ViewBindings.findChildViewById(rootView, id);
            if (donate5DollarsCount == null) {
                break missingId;
            }
            id = R.id.original_size_option;
            LinearLayout originalSizeOption = ViewBindings.findChildViewById(rootView, id);
            if (originalSizeOption == null) {
                break missingId;
            }
            id = R.id.price10;
            TextView price10 = ViewBindings.findChildViewById(rootView, id);
            if (price10 == null) {
                break missingId;
            }
            id = R.id.donate10_dollars_count;
            TextView donate10DollarsCount = ViewBindings.findChildViewById(rootView, id);
            if (donate10DollarsCount == null) {
                break missingId;
            }
            id = R.id.single_page_option;
            LinearLayout singlePageOption = ViewBindings.findChildViewById(rootView, id);
            if (singlePageOption == null) {
                break missingId;
            }
            id = R.id.price15;
            TextView price15 = ViewBindings.findChildViewById(rootView, id);
            if (price15 == null) {
                break missingId;
            }
            id = R.id.donate15_dollars_count;
            TextView donate15DollarsCount = ViewBindings.findChildViewById(rootView, id);
            if (donate15DollarsCount == null) {
                break missingId;
            }
            id = R.id.double_page_option;
            LinearLayout doublePageOption = ViewBindings.findChildViewById(rootView, id);
            if (doublePageOption == null) {
                break missingId;
            }
            id = R.id.price30;
            TextView price30 = ViewBindings.findChildViewById(rootView, id);
            if (price30 == null) {
                break missingId;
            }
            id = R.id.donate30_dollars_count;
            TextView donate30DollarsCount = ViewBindings.findChildViewById(rootView, id);
            if (donate30DollarsCount == null) {
                break missingId;
            }
            id = R.id.left_to_right_option;
            LinearLayout leftToRightOption = ViewBindings.findChildViewById(rootView, id);
            if (leftToRightOption == null) {
                break missingId;
            }
            id = R.id.price50;
            TextView price50 = ViewBindings.findChildViewById(rootView, id);
            if (price50 == null) {
                break missingId;
            }
            id = R.id.donate50_dollars_count;
            TextView donate50DollarsCount = ViewBindings.findChildViewById(rootView, id);
            if (donate50DollarsCount == null) {
                break missingId;
            }
            id = R.id.right_to_left_option;
            LinearLayout rightToLeftOption = ViewBindings.findChildViewById(rootView, id);
            if (rightToLeftOption == null) {
                break missingId;
            }
            id = R.id.price100;
            TextView price100 = ViewBindings.findChildViewById(rootView, id);
            if (price100 == null) {
                break missingId;
            }
            // The last required child. Once it is found, every local is non-null and the binding
            // can be built.
            id = R.id.donate100_dollars_count;
            TextView donate100DollarsCount = ViewBindings.findChildViewById(rootView, id);
            if (donate100DollarsCount == null) {
                break missingId;
            }
            // Only the root is cast here. A layout whose top view is not a NestedScrollView fails
            // at this point, after all its children were found.
            return new SupportBinding((NestedScrollView) rootView, coverImage, backgroundImage, supportTitle, fitWidthOption, price1_5, donate1DollarCount, fitHeightOption, price3, donate3DollarsCount, fitScreenOption, price5, donate5DollarsCount, originalSizeOption, price10, donate10DollarsCount, singlePageOption, price15, donate15DollarsCount, doublePageOption, price30, donate30DollarsCount, leftToRightOption, price50, donate50DollarsCount, rightToLeftOption, price100, donate100DollarsCount);
        }
        // getResourceName turns the failed id into a name of the form package:id/entry, such as
        // one ending in id/price3. It throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined directly to that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
