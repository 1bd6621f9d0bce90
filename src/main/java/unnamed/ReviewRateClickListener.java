package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * "Rate" in the review prompt: the prompt never comes back on its own, and the store page of the
 * app opens.
 */
public final class ReviewRateClickListener implements View.OnClickListener {
    public final ActionController controller;
    public final Activity activity;

    public ReviewRateClickListener(ActionController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        controller.dismissDialog(activity);
        AppSettings settings = AppSettings.getInstance();
        settings.reviewPromptDoNotShow = true;
        settings.saveBoolean("PREF_REVIEW_PROMPT_DO_NOT_SHOW", Boolean.TRUE);
        PopupHelper.openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }
}
