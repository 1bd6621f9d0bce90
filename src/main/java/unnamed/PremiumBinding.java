/*
 * Binds the premium screen's scrolling root. bind looks up four views directly under it, then the
 * children of two included layouts, each searched under its own include view and packed into a
 * nested holder object. The binding is built only when every lookup succeeds. Otherwise the first
 * id found missing, in lookup order, is named in the NullPointerException thrown at the end.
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

/** View binding of res/layout/main_premium.xml. */
public final class PremiumBinding implements ViewBinding {
    public final NestedScrollView root;
    public final ImageView background;
    public final ImageView closeButton;
    public final TextView planDescription;
    /**
     * Not a view itself: a holder built in bind from the thirteen views found under the plans
     * view.
     */
    public final ReaderInfoBinding plans;
    /**
     * A holder built in bind from the seven item views found under the reader_menu view.
     */
    public final SelectorHolder readerMenu;

    /**
     * Private, so instances come only from bind, which passes all six values non-null.
     */
    private PremiumBinding(NestedScrollView root, ImageView background, ImageView closeButton, TextView planDescription, ReaderInfoBinding plans, SelectorHolder readerMenu) {
        this.root = root;
        this.background = background;
        this.closeButton = closeButton;
        this.planDescription = planDescription;
        this.plans = plans;
        this.readerMenu = readerMenu;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Expects rootView to be this layout's inflated NestedScrollView. Each id is looked up below
     * it, with a null check after every lookup.
     */
    public static PremiumBinding bind(View rootView) {
        // The id of the view being looked up, so a missing view is named in the exception.
        int id;
        // A lookup that returns null breaks out here with id holding the id just searched. The
        // locals are scoped to this block, so no partly built holder leaves it.
        missingId: {
            id = R.id.premium_background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.plan_description;
            TextView planDescription = ViewBindings.findChildViewById(rootView, id);
            if (planDescription == null) {
                break missingId;
            }
            id = R.id.plans;
            // Kept as a plain View because only its descendants are used; it becomes the search
            // root for the ids inside this include.
            View plansView = ViewBindings.findChildViewById(rootView, id);
            if (plansView == null) {
                break missingId;
            }
            id = R.id.weekly_option;
            // From here to weekly_weekly_price, lookups start at plansView. An id placed outside
            // that include is reported missing even if it exists elsewhere in the layout.
            LinearLayout plansWeeklyOption = ViewBindings.findChildViewById(plansView, id);
            if (plansWeeklyOption == null) {
                break missingId;
            }
            id = R.id.yearly_option;
            LinearLayout plansYearlyOption = ViewBindings.findChildViewById(plansView, id);
            if (plansYearlyOption == null) {
                break missingId;
            }
            id = R.id.lifetime_option;
            LinearLayout plansLifetimeOption = ViewBindings.findChildViewById(plansView, id);
            if (plansLifetimeOption == null) {
                break missingId;
            }
            // The check images are looked up after all three option rows, so if a row and a check
            // are both absent, the row's id is the one reported.
            id = R.id.weekly_check;
            ImageView plansWeeklyCheck = ViewBindings.findChildViewById(plansView, id);
            if (plansWeeklyCheck == null) {
                break missingId;
            }
            id = R.id.yearly_check;
            ImageView plansYearlyCheck = ViewBindings.findChildViewById(plansView, id);
            if (plansYearlyCheck == null) {
                break missingId;
            }
            id = R.id.lifetime_check;
            ImageView plansLifetimeCheck = ViewBindings.findChildViewById(plansView, id);
            if (plansLifetimeCheck == null) {
                break missingId;
            }
            id = R.id.yearly_discount;
            TextView plansYearlyDiscount = ViewBindings.findChildViewById(plansView, id);
            if (plansYearlyDiscount == null) {
                break missingId;
            }
            // The generic lookup result is cast to TextView on assignment, so a view of an
            // unrelated type under this id throws ClassCastException instead of the missing-view
            // message.
            id = R.id.subscribe_button;
            TextView plansSubscribeButton = ViewBindings.findChildViewById(plansView, id);
            if (plansSubscribeButton == null) {
                break missingId;
            }
            id = R.id.weekly_price;
            TextView plansWeeklyPrice = ViewBindings.findChildViewById(plansView, id);
            if (plansWeeklyPrice == null) {
                break missingId;
            }
            id = R.id.yearly_price;
            TextView plansYearlyPrice = ViewBindings.findChildViewById(plansView, id);
            if (plansYearlyPrice == null) {
                break missingId;
            }
            id = R.id.lifetime_price;
            TextView plansLifetimePrice = ViewBindings.findChildViewById(plansView, id);
            if (plansLifetimePrice == null) {
                break missingId;
            }
            id = R.id.yearly_weekly_price;
            TextView plansYearlyWeeklyPrice = ViewBindings.findChildViewById(plansView, id);
            if (plansYearlyWeeklyPrice == null) {
                break missingId;
            }
            id = R.id.weekly_weekly_price;
            TextView plansWeeklyWeeklyPrice = ViewBindings.findChildViewById(plansView, id);
            if (plansWeeklyWeeklyPrice == null) {
                break missingId;
            }
            // Arguments go in the order the holder's constructor takes them. Swapping two of the
            // same type would still compile and bind the wrong views.
            ReaderInfoBinding plans = new ReaderInfoBinding(plansWeeklyOption, plansYearlyOption, plansLifetimeOption, plansWeeklyCheck, plansYearlyCheck, plansLifetimeCheck, plansYearlyDiscount, plansSubscribeButton, plansWeeklyPrice, plansYearlyPrice, plansLifetimePrice, plansYearlyWeeklyPrice, plansWeeklyWeeklyPrice);
            id = R.id.reader_menu;
            // Lookups return to rootView for the second include, but only after the whole plans
            // group has been checked.
            View readerMenuView = ViewBindings.findChildViewById(rootView, id);
            if (readerMenuView == null) {
                break missingId;
            }
            id = R.id.bookmarks_item;
            // The seven menu items are LinearLayouts searched under readerMenuView, in the same
            // order they are passed to the holder below.
            LinearLayout readerMenuBookmarksItem = ViewBindings.findChildViewById(readerMenuView, id);
            if (readerMenuBookmarksItem == null) {
                break missingId;
            }
            id = R.id.contents_item;
            LinearLayout readerMenuContentsItem = ViewBindings.findChildViewById(readerMenuView, id);
            if (readerMenuContentsItem == null) {
                break missingId;
            }
            id = R.id.mode_item;
            LinearLayout readerMenuModeItem = ViewBindings.findChildViewById(readerMenuView, id);
            if (readerMenuModeItem == null) {
                break missingId;
            }
            id = R.id.rotate_item;
            LinearLayout readerMenuRotateItem = ViewBindings.findChildViewById(readerMenuView, id);
            if (readerMenuRotateItem == null) {
                break missingId;
            }
            id = R.id.brightness_item;
            LinearLayout readerMenuBrightnessItem = ViewBindings.findChildViewById(readerMenuView, id);
            if (readerMenuBrightnessItem == null) {
                break missingId;
            }
            id = R.id.share_item;
            LinearLayout readerMenuShareItem = ViewBindings.findChildViewById(readerMenuView, id);
            if (readerMenuShareItem == null) {
                break missingId;
            }
            id = R.id.settings_item;
            LinearLayout readerMenuSettingsItem = ViewBindings.findChildViewById(readerMenuView, id);
            if (readerMenuSettingsItem == null) {
                break missingId;
            }
            // Reached only after all 25 lookups in this method have succeeded.
            SelectorHolder readerMenu = new SelectorHolder(readerMenuBookmarksItem, readerMenuContentsItem, readerMenuModeItem, readerMenuRotateItem, readerMenuBrightnessItem, readerMenuShareItem, readerMenuSettingsItem);
            // rootView must itself be a NestedScrollView, or this cast throws ClassCastException
            // even though every child view was found.
            return new PremiumBinding((NestedScrollView) rootView, background, closeButton, planDescription, plans, readerMenu);
        }
        // getResourceName turns the id left by the failed lookup into its resource name, so a
        // missing close_button is reported by that entry name rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
