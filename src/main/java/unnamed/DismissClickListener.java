package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Cancel buttons: codes 2 and 3 close the dialog they were given, code 9 closes the dialog the
 * controller holds.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final byte action;
    public final Object target;

    public DismissClickListener(Object target, byte action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 2:
            case 3:
                ((Dialog) target).dismiss();
                break;
            default: {
                AlertDialog dialog = ((ActionController) target).dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
