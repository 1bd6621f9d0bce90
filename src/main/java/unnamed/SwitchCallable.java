/*
 * Runs one of five actions, chosen by a byte mode, against a single target object and returns the
 * result. Modes 0 and 1, and any mode other than 0 to 3, act for their side effects and return
 * VoidResult.INSTANCE; modes 2 and 3 return a new ArchiveIterator or an observable built from the
 * target.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.github.obriza.androidfilepicker.ui.FilePickerActivity;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ItemCollectionCoverSelector;

public final class SwitchCallable implements ResultSupplier {
    /**
     * Selects the branch in call; the target must have the type that branch casts to, or call
     * throws ClassCastException.
     */
    public final byte mode;
    public final Object target;

    public SwitchCallable(Object obj, byte b) {
        this.mode = b;
        this.target = obj;
    }

    @Override
    public final Object call() {
        byte b = this.mode;
        VoidResult unit = VoidResult.INSTANCE;
        Object obj = this.target;
        switch (b) {
            case 0:
                ((ItemCollectionCoverSelector) ((ScaleOptionsViews) obj).selector).clear();
                return unit;
            case 1:
                // Hides the list and empty state with INVISIBLE (4), which keeps their layout
                // space, then shows the loading state with VISIBLE (0); binding is rechecked
                // before each access.
                FilePickerActivity filePickerActivity = (FilePickerActivity) obj;
                ActivityBinding activityBinding = filePickerActivity.binding;
                if (activityBinding == null) {
                    BaseComponent2.throwUninitialized("binding");
                    // throw null ends the branch for the compiler; if throwUninitialized ever
                    // returned, a NullPointerException would be thrown.
                    throw null;
                }
                ((RecyclerView) activityBinding.list).setVisibility(4);
                ActivityBinding activityBinding2 = filePickerActivity.binding;
                if (activityBinding2 == null) {
                    BaseComponent2.throwUninitialized("binding");
                    throw null;
                }
                ((LinearLayout) ((EmptyStateBinding) activityBinding2.emptyState).root).setVisibility(4);
                ActivityBinding activityBinding3 = filePickerActivity.binding;
                if (activityBinding3 != null) {
                    ((LinearLayout) ((LoadingBinding) activityBinding3.loadingState).root).setVisibility(0);
                    return unit;
                }
                BaseComponent2.throwUninitialized("binding");
                throw null;
            case 2:
                return new ArchiveIterator((ArchiveSource) obj);
            case 3:
                return ObservableUtils.from((Source) obj);
            default:
                // Every mode other than 0 to 3 lands here: it submits a Task tagged 0 to the
                // dispatcher's executor and returns without waiting for it.
                TaskQueue taskQueue = (Dispatcher) obj;
                taskQueue.executor().submit(new Task(taskQueue, (byte) 0));
                return unit;
        }
    }
}
