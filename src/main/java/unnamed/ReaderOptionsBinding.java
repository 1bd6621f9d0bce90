/*
 * Binds the settings screen's view tree, whose root is a NestedScrollView, to typed fields: the
 * custom background row, thirteen background selection marks and ten app icon marks. bind() looks
 * each ID up in a fixed order and, at the first one missing, throws an exception naming that ID.
 * Only when all 24 children are found does it build the binding, through the private constructor.
 * getRoot then returns the view that was passed to bind, as a NestedScrollView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** The selection marks of res/layout/main_settings.xml: backgrounds and app icons. */
public final class ReaderOptionsBinding implements ViewBinding {
    /**
     * The view passed to bind, kept so getRoot can return it.
     */
    public final NestedScrollView root;
    /**
     * The row holding the custom background choice, looked up as a LinearLayout.
     */
    public final LinearLayout customBackgroundLayout;
    /**
     * The default background, eleven numbered backgrounds and the custom one: thirteen marks,
     * bound in this order.
     */
    public final ImageView backgroundDefault;
    public final ImageView background1;
    public final ImageView background2;
    public final ImageView background3;
    public final ImageView background4;
    public final ImageView background5;
    public final ImageView background6;
    public final ImageView background7;
    public final ImageView background8;
    public final ImageView background9;
    public final ImageView background10;
    public final ImageView background11;
    public final ImageView backgroundCustom;
    /**
     * Ten app icon marks, from iconDefault to iconDay.
     */
    public final ImageView iconDefault;
    public final ImageView iconClassic;
    public final ImageView iconFill;
    public final ImageView iconOcean;
    public final ImageView iconSunset;
    public final ImageView iconBlackWhite;
    public final ImageView iconPremium;
    public final ImageView iconStars;
    public final ImageView iconComic;
    public final ImageView iconDay;

    /**
     * Private, so bind is the only way to create a binding and every field it sets is already
     * known to be non-null.
     */
    private ReaderOptionsBinding(NestedScrollView root, LinearLayout customBackgroundLayout, ImageView backgroundDefault, ImageView background1, ImageView background2, ImageView background3, ImageView background4, ImageView background5, ImageView background6, ImageView background7, ImageView background8, ImageView background9, ImageView background10, ImageView background11, ImageView backgroundCustom, ImageView iconDefault, ImageView iconClassic, ImageView iconFill, ImageView iconOcean, ImageView iconSunset, ImageView iconBlackWhite, ImageView iconPremium, ImageView iconStars, ImageView iconComic, ImageView iconDay) {
        this.root = root;
        this.customBackgroundLayout = customBackgroundLayout;
        this.backgroundDefault = backgroundDefault;
        this.background1 = background1;
        this.background2 = background2;
        this.background3 = background3;
        this.background4 = background4;
        this.background5 = background5;
        this.background6 = background6;
        this.background7 = background7;
        this.background8 = background8;
        this.background9 = background9;
        this.background10 = background10;
        this.background11 = background11;
        this.backgroundCustom = backgroundCustom;
        this.iconDefault = iconDefault;
        this.iconClassic = iconClassic;
        this.iconFill = iconFill;
        this.iconOcean = iconOcean;
        this.iconSunset = iconSunset;
        this.iconBlackWhite = iconBlackWhite;
        this.iconPremium = iconPremium;
        this.iconStars = iconStars;
        this.iconComic = iconComic;
        this.iconDay = iconDay;
    }

    /**
     * Narrows the return type to NestedScrollView so callers need no cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * rootView must be a NestedScrollView; otherwise the cast in the final return fails, and that
     * only happens after all 24 lookups have succeeded.
     */
    public static ReaderOptionsBinding bind(View rootView) {
        // The id of the view being looked up, so a missing view is named in the exception.
        int id;
        // A break leaves this block and skips the return, so control falls through to the throw
        // with id still holding the ID that was not found.
        missingId: {
            // id is set before each lookup so that a failing lookup reports its own ID; setting it
            // afterwards would report the ID of the previous, successful view.
            id = R.id.custom_background_layout;
            LinearLayout customBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (customBackgroundLayout == null) {
                break missingId;
            }
            // Each lookup follows the same pattern: set id, search rootView's children, break on
            // null. If background5 is missing, the first six lookups succeed and the exception
            // names background5.
            id = R.id.background_default;
            ImageView backgroundDefault = ViewBindings.findChildViewById(rootView, id);
            if (backgroundDefault == null) {
                break missingId;
            }
            id = R.id.background1;
            ImageView background1 = ViewBindings.findChildViewById(rootView, id);
            if (background1 == null) {
                break missingId;
            }
            id = R.id.background2;
            ImageView background2 = ViewBindings.findChildViewById(rootView, id);
            if (background2 == null) {
                break missingId;
            }
            id = R.id.background3;
            ImageView background3 = ViewBindings.findChildViewById(rootView, id);
            if (background3 == null) {
                break missingId;
            }
            id = R.id.background4;
            ImageView background4 = ViewBindings.findChildViewById(rootView, id);
            if (background4 == null) {
                break missingId;
            }
            id = R.id.background5;
            ImageView background5 = ViewBindings.findChildViewById(rootView, id);
            if (background5 == null) {
                break missingId;
            }
            id = R.id.background6;
            ImageView background6 = ViewBindings.findChildViewById(rootView, id);
            if (background6 == null) {
                break missingId;
            }
            id = R.id.background7;
            ImageView background7 = ViewBindings.findChildViewById(rootView, id);
            if (background7 == null) {
                break missingId;
            }
            id = R.id.background8;
            ImageView background8 = ViewBindings.findChildViewById(rootView, id);
            if (background8 == null) {
                break missingId;
            }
            id = R.id.background9;
            ImageView background9 = ViewBindings.findChildViewById(rootView, id);
            if (background9 == null) {
                break missingId;
            }
            id = R.id.background10;
            ImageView background10 = ViewBindings.findChildViewById(rootView, id);
            if (background10 == null) {
                break missingId;
            }
            id = R.id.background11;
            ImageView background11 = ViewBindings.findChildViewById(rootView, id);
            if (background11 == null) {
                break missingId;
            }
            id = R.id.background_custom;
            ImageView backgroundCustom = ViewBindings.findChildViewById(rootView, id);
            if (backgroundCustom == null) {
                break missingId;
            }
            // The icon marks are looked up after all the background marks, so a layout missing
            // both kinds reports a background first.
            id = R.id.icon_default;
            ImageView iconDefault = ViewBindings.findChildViewById(rootView, id);
            if (iconDefault == null) {
                break missingId;
            }
            id = R.id.icon_classic;
            ImageView iconClassic = ViewBindings.findChildViewById(rootView, id);
            if (iconClassic == null) {
                break missingId;
            }
            id = R.id.icon_fill;
            ImageView iconFill = ViewBindings.findChildViewById(rootView, id);
            if (iconFill == null) {
                break missingId;
            }
            id = R.id.icon_ocean;
            ImageView iconOcean = ViewBindings.findChildViewById(rootView, id);
            if (iconOcean == null) {
                break missingId;
            }
            id = R.id.icon_sunset;
            ImageView iconSunset = ViewBindings.findChildViewById(rootView, id);
            if (iconSunset == null) {
                break missingId;
            }
            id = R.id.icon_black_white;
            ImageView iconBlackWhite = ViewBindings.findChildViewById(rootView, id);
            if (iconBlackWhite == null) {
                break missingId;
            }
            id = R.id.icon_premium;
            ImageView iconPremium = ViewBindings.findChildViewById(rootView, id);
            if (iconPremium == null) {
                break missingId;
            }
            id = R.id.icon_stars;
            ImageView iconStars = ViewBindings.findChildViewById(rootView, id);
            if (iconStars == null) {
                break missingId;
            }
            id = R.id.icon_comic;
            ImageView iconComic = ViewBindings.findChildViewById(rootView, id);
            if (iconComic == null) {
                break missingId;
            }
            // The last lookup; reaching the return below means every child exists.
            id = R.id.icon_day;
            ImageView iconDay = ViewBindings.findChildViewById(rootView, id);
            if (iconDay == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order exactly; the views are all
            // ImageViews after the first two, so a swap would still compile.
            return new ReaderOptionsBinding((NestedScrollView) rootView, customBackgroundLayout, backgroundDefault, background1, background2, background3, background4, background5, background6, background7, background8, background9, background10, background11, backgroundCustom, iconDefault, iconClassic, iconFill, iconOcean, iconSunset, iconBlackWhite, iconPremium, iconStars, iconComic, iconDay);
        }
        // getResourceName gives the ID's full resource name, with package, type and entry, which
        // is more useful in the message than the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly bound screen.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
