package unnamed;

import android.util.Log;

/**
 * Kind 8: a library list tells its page what to show (list, empty view, searching), through
 * FileCategoryAdapter.updateState. Kind 5: the reader's comic view reports a failure that doesn't
 * stop the document; it is logged.
 */
public final class ViewControllerListener implements IssueReporter {
    public final Object target;
    public final byte kind;

    public ViewControllerListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void onListState(ContentType type, ListState state) {
        ((FileCategoryAdapter) target).updateState(type, state);
    }

    @Override
    public final void onIssue(String code, Throwable throwable) {
        Log.w("ComicViewer", code, throwable);
    }
}
