package unnamed;

import android.view.View;

/** The two options of the display-type dialog: code 0 selects grid, code 1 selects list. */
public final class ChoiceOptionClickListener implements View.OnClickListener {
    public final byte action;
    public final ScrollPanelBinding views;

    public ChoiceOptionClickListener(ScrollPanelBinding views, byte action) {
        this.action = action;
        this.views = views;
    }

    @Override
    public final void onClick(View view) {
        ((View) views.gridToggle).setSelected(action == 0);
        ((View) views.listToggle).setSelected(action == 1);
    }
}
