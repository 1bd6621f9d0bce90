/*
 * Draws a group of child DrawOperations in list order, giving each this group's own Matrix
 * together with the caller's painter, int and canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class DrawableGroup extends DrawOperation {

    public final ArrayList children;
    public final Matrix matrix;

    public DrawableGroup(final ArrayList children, final Matrix matrix) {
        this.children = children;
        this.matrix = matrix;
    }

    // children are drawn with this group's matrix instead of the passed one
    @Override
    public final void draw(Matrix matrix, final Painter painter, final int n, final Canvas canvas) {
        final ArrayList children = this.children;
        final int size = children.size();
        int index = 0;
        while (index < size) {
            // Each element is cast to DrawOperation only when its turn comes, so an element of
            // another type throws ClassCastException partway through the group.
            final Object child = children.get(index);
            index++;
            ((DrawOperation) child).draw(this.matrix, painter, n, canvas);
        }
    }
}
