/*
 * Snapshots the owner's restore position when the task is built, then at run time passes that
 * snapshot to a reflected static method and stores the returned Long as the result message's
 * value. The snapshot is taken once, so later changes to the owner's position do not reach run.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.reflect.InvocationTargetException;

public final class PositionRestoreTask extends ReflectiveTask {
    public final PositionOwner owner;
    public long savedPosition;

    public PositionRestoreTask(
            ReflectionContext plugin,
            ValueHolder widget,
            int nodeId,
            PositionOwner owner
    ) {
        super(
                plugin,
                "uSD+CiV7I7tsadG9ogkeFViGtrSRVJxupLuHakWX5hwAfRBTyhysGKuyr4wnj+1s",
                "ixbxgJnXLn8A0/JkQkN6ZoXaTnLM2gufE7Jz4GvMA7k=",
                widget,
                nodeId,
                53
        );
        this.owner = owner;
        if (owner != null) {
            // Values of -2 or lower are kept only while the owner's view is still reachable. If
            // the reference is null or cleared, the owner itself is rewritten to -3 before the
            // copy, so -5 with a collected view yields -3 in both places.
            if (owner.restorePosition <= -2) {
                Reference<View> ref = owner.viewRef;
                View view = ref != null ? (View) ref.get() : null;
                if (view != null) {
                    this.savedPosition = owner.restorePosition;
                } else {
                    owner.restorePosition = -3;
                    this.savedPosition = owner.restorePosition;
                }
            } else {
                this.savedPosition = owner.restorePosition;
            }
        }
    }

    @Override
    public final void run() throws IllegalAccessException, InvocationTargetException {
        if (owner != null) {
            // The method is invoked with a null receiver, so it must be static, and a non-Long
            // return fails the cast. The builder is prepared before its result is read.
            Long ns = (Long) method.invoke(null, this.savedPosition);
            builder.prepare();
            ((ResultMessage) builder.result).setValue(ns);
        }
    }
}
