/*
 * Binds the onboarding screen. bind looks for the pager and its close, previous, next and share
 * buttons directly under the root, in that order. It returns a binding holding all of them, or
 * throws a NullPointerException naming the first id it cannot find.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** View binding of res/layout/main_onboarding.xml. */
public final class OnboardingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ViewPager2 viewPager;
    public final ImageView closeButton;
    public final ImageView prevButton;
    public final ImageView nextButton;
    public final ImageView shareButton;

    /**
     * The constructor is private, so every instance comes from bind with all five views present.
     */
    private OnboardingBinding(ConstraintLayout root, ViewPager2 viewPager, ImageView closeButton, ImageView prevButton, ImageView nextButton, ImageView shareButton) {
        this.root = root;
        this.viewPager = viewPager;
        this.closeButton = closeButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.shareButton = shareButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups stop at the first missing view, so later ids go unchecked and only one missing view
     * is ever reported.
     */
    public static OnboardingBinding bind(View rootView) {
        // The id of the view being looked up, so a missing view is named in the exception.
        int id;
        // A failed lookup breaks out of this block with id left on the view being sought; only a
        // full set of views reaches the return inside.
        missingId: {
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.prev_button;
            ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
            if (prevButton == null) {
                break missingId;
            }
            id = R.id.next_button;
            ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.share_button;
            ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            // The root cast expects main_onboarding's top view to be a ConstraintLayout, otherwise
            // ClassCastException is thrown.
            return new OnboardingBinding((ConstraintLayout) rootView, viewPager, closeButton, prevButton, nextButton, shareButton);
        }
        // For example, if view_pager is found but close_button is not, id still holds
        // R.id.close_button and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
