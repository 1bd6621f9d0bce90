/*
 * Declares a tracker that receives input events and builds overlays from a context, a view, an
 * activity or a name. It also exposes a name and a priority.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

public interface ClickTracker {
    public abstract void onInputEvent(InputEvent event);

    public abstract Overlay createDefaultOverlay();

    public abstract Overlay createSimpleOverlay(Context context);

    public abstract Overlay createOverlay(Context context, View view, Activity activity);

    public abstract Overlay createNamedOverlay(Context context, String name, View target);

    public abstract String getName();

    public abstract int getPriority();
}
