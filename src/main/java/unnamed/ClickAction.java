/*
 * Dialog button listener whose onClick dispatches on a type code to act on the stored target:
 * record the clicked button index, run a callback, open a help page, report a cancelled download,
 * or cancel a JavaScript prompt.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.JsPromptResult;

import java.util.concurrent.atomic.AtomicInteger;

public final class ClickAction implements DialogInterface.OnClickListener
{
    public final byte type;
    public final Object target;

    /**
     * The host argument is not stored; this constructor always sets type 2, so target must be a
     * Context.
     */
    public ClickAction(final DialogHost host, final Context target) {
        this.type = 2;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Each case casts target to the type it expects, so a type code paired with the wrong kind
        // of target throws ClassCastException.
        switch (this.type) {
            case 0: {
                ((AtomicInteger)this.target).set(n);
                return;
            }
            case 2: {
                final LinkOpener helper = App.instance.helper;
                LinkOpener.openUri((Context)this.target, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
            }
            case 3: {
                ((Reporter)this.target).report("User canceled the download.");
                return;
            }
            default: {
                ((JsPromptResult)this.target).cancel();
                return;
            }
            case 1: {
                ((Callback)this.target).handle();
                return;
            }
        }
    }

    public ClickAction(final Object target, final byte type) {
        this.type = type;
        this.target = target;
    }
}
