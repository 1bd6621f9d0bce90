package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/**
 * Buttons of the dialogs. With only the controller (codes 0, 1, 6, 10, 17) the button closes the
 * current dialog, and code 16 also opens the Premium screen. With an activity (codes 0, 1, 3, 4)
 * it closes the dialog shown for that activity. In the crop-discard dialog code 0 keeps
 * cropping and code 1 leaves the cropper.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final byte action;
    public final ActionController controller;
    public final Activity activity;
    public final MainActivity host;
    public final AlertDialog dialog;

    public DialogClickListener(ActionController controller, byte action) {
        this(controller, null, null, null, action);
    }

    public DialogClickListener(ActionController controller, Activity activity, byte action) {
        this(controller, activity, null, null, action);
    }

    public DialogClickListener(MainActivity host, AlertDialog dialog, byte action) {
        this(null, null, host, dialog, action);
    }

    private DialogClickListener(ActionController controller, Activity activity, MainActivity host, AlertDialog dialog, byte action) {
        this.action = action;
        this.controller = controller;
        this.activity = activity;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (host != null) {
            dialog.dismiss();
            if (action == 1) {
                host.toggleCropView(false);
            }
            return;
        }
        if (activity != null) {
            controller.dismissDialog(activity);
            return;
        }
        AlertDialog current = controller.dialog;
        if (current != null) {
            current.dismiss();
        }
        SettingsRefListener listener = controller.settingsListener;
        if (action == 16 && listener != null) {
            listener.activity.loadBookList();
        }
    }
}
