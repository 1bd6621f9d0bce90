/*
 * Layout params extending mq0 with gravity and weight fields.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends mq0 {

    public int gravity;
    public int weight;

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
        gravity = -1;
        weight = 0;
    }

    /**
     * Only the width and height constructor sets gravity to -1; this constructor and the others
     * leave both fields at 0.
     */
    public ExtendedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    public ExtendedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
