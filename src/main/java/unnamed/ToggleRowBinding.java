package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of the dialogs with an ads / coffee toggle row: the coffee dialog (MainTask), and the exit
 * (kind 0) and remove-ads (kind 1) dialogs, which share one set of ids.
 */
public final class ToggleRowBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final ProgressBar overlay;
    public final TextView summary;
    public final TextView title;
    public TextView topArrow;
    public TextView linkText;
    public TextView closeButton;

    public ToggleRowBinding(LinearLayout root, LinearLayout container, ProgressBar overlay, TextView summary, TextView title, TextView topArrow) {
        this.root = root;
        this.container = container;
        this.overlay = overlay;
        this.summary = summary;
        this.title = title;
        this.topArrow = topArrow;
    }

    public ToggleRowBinding(LinearLayout root, LinearLayout container, ProgressBar overlay, TextView linkText, TextView closeButton, TextView summary, TextView title, byte kind) {
        this.root = root;
        this.container = container;
        this.overlay = overlay;
        this.linkText = linkText;
        this.closeButton = closeButton;
        this.summary = summary;
        this.title = title;
    }
}
