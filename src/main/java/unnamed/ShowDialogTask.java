/*
 * A Runnable that carries one of two deferred actions, chosen by the constructor that built it and
 * recorded in kind. Kind 0 shows an alert built from a context and a message. Kind 1 clears a
 * pending flag and reports two booleans to the listener held by a CallbackHolder. The generic
 * target and payload fields are cast back to the types the matching constructor stored, so kind
 * and field contents must stay paired.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ShowDialogTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final Serializable payload;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    public ShowDialogTask(DialogSource source, Context context, String message, boolean isError, boolean singleButton) {
        this.kind = 0;
        this.target = context;
        this.payload = message;
        this.primaryFlag = isError;
        this.secondaryFlag = singleButton;
    }

    public ShowDialogTask(CallbackHolder holder, AtomicBoolean pending, boolean primaryFlag, boolean secondaryFlag) {
        this.kind = 1;
        this.target = holder;
        this.payload = pending;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DialogUtils dialogUtils = AppContext.instance.dialogUtils;
                Context context = (Context) target;
                AlertDialog.Builder builder = DialogUtils.createBuilder(context);
                builder.setMessage((String) payload);
                // primaryFlag chooses the Error or Info title. secondaryFlag leaves a lone neutral
                // Dismiss button; otherwise the alert offers Learn More, handled by ClickAction,
                // and Dismiss.
                if (primaryFlag) {
                    builder.setTitle("Error");
                } else {
                    builder.setTitle("Info");
                }
                if (secondaryFlag) {
                    builder.setNeutralButton("Dismiss", null);
                } else {
                    builder.setPositiveButton("Learn More", new ClickAction(this, context));
                    builder.setNegativeButton("Dismiss", null);
                }
                builder.create().show();
                return;
            }
            // Every kind other than 0 takes this branch, which expects a CallbackHolder and an
            // AtomicBoolean.
            default: {
                CallbackHolder holder = (CallbackHolder) target;
                ((AtomicBoolean) payload).set(false);
                ((ListBuilder) holder.listener).onStateChanged(primaryFlag, secondaryFlag);
                return;
            }
        }
    }
}
