/*
 * A frame that centres one indeterminate circular progress indicator. start makes the frame
 * visible and then shows the indicator, and stop hides the indicator and then takes the frame out
 * of layout with GONE.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** The spinner a library list shows while it is searched or loaded. */
public final class SearchingFiles extends FrameLayout {
    public final CircularProgressIndicator indicator;

    public SearchingFiles(Context context) {
        this(context, null);
    }

    public SearchingFiles(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new CircularProgressIndicator(context);
        indicator.setIndeterminate(true);
        // WRAP_CONTENT with Gravity.CENTER keeps the spinner at its own size in the middle of the
        // frame.
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public final void start() {
        setVisibility(VISIBLE);
        indicator.show();
    }

    public final void stop() {
        indicator.hide();
        setVisibility(GONE);
    }
}
