package unnamed;

import android.view.View;
import android.widget.TextView;

/** Kind 1: once a tab or side-menu label is laid out, fits its text to the width (then stops listening). */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final byte kind;

    public LayoutChangeListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        TextViewsKt.setWidthMatchTextViewHeight((TextView) view);
    }
}
