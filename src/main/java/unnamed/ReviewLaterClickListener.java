package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

/**
 * "Later" in the review prompt. An automatic prompt left with "don't show again" ticked never
 * comes back; otherwise the launch-count rules decide the next one.
 */
public final class ReviewLaterClickListener implements View.OnClickListener {
    public final ActionController controller;
    public final Activity activity;
    public final boolean userTriggered;
    public final CheckBox doNotShow;

    public ReviewLaterClickListener(ActionController controller, Activity activity, boolean userTriggered, CheckBox doNotShow) {
        this.controller = controller;
        this.activity = activity;
        this.userTriggered = userTriggered;
        this.doNotShow = doNotShow;
    }

    @Override
    public final void onClick(View view) {
        controller.dismissDialog(activity);
        if (!userTriggered && doNotShow.isChecked()) {
            AppSettings settings = AppSettings.getInstance();
            settings.reviewPromptDoNotShow = true;
            settings.saveBoolean("PREF_REVIEW_PROMPT_DO_NOT_SHOW", Boolean.TRUE);
        }
    }
}
