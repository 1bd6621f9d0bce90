/*
 * A ClickableSpan that keeps the activity and URL given at construction and passes both to
 * PopupHelper.openUrl when its text is tapped.
 */
package unnamed;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

/** A link in a dialog text, opened through PopupHelper.openUrl. */
public final class LinkClickSpan extends ClickableSpan {
    public final Activity activity;
    public final String url;

    public LinkClickSpan(ActionController controller, Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View widget) {
        PopupHelper.openUrl(activity, url);
    }
}
