package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Set by showCenteredDialog: when the dialog the controller still holds goes away (button, back
 * or a tap outside), the controller forgets it. A dialog already replaced by a newer one leaves
 * the controller alone, since its dismissal arrives after the new dialog is shown.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ActionController controller;
    public final Activity activity;

    public DialogDismissListener(ActionController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (controller.dialog == dialog) {
            controller.dismissDialog(activity);
        }
    }
}
