/*
 * Wraps a MainActivity so a failed purchase reaches the user: onPurchaseFailed shows the
 * billing_purchase_failed message through the activity.
 */
package unnamed;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/** BillingManager's listener: the activity its results go to. */
public final class ActivityFunctionRef {
    public final MainActivity activity;

    public ActivityFunctionRef(MainActivity activity) {
        this.activity = activity;
    }

    public final void onPurchaseFailed() {
        activity.showInfoMessage(R.string.billing_purchase_failed);
    }
}
