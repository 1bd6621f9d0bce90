package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dismiss listener of the exit dialog (code 0) and the coffee dialog (code 1): the controller
 * forgets the dialog if it still holds it, then the task runs (exit, or the pending action).
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final ActionController controller;
    public final Activity activity;
    public final Runnable task;

    public DismissListener(ActionController controller, Activity activity, Runnable task, byte action) {
        this.controller = controller;
        this.activity = activity;
        this.task = task;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (controller.dialog == dialog) {
            controller.dismissDialog(activity);
        }
        task.run();
    }
}
