package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.cover_generator.CoverCropper;

/**
 * Resumes after a cover is chosen and either starts cropping or reports failure.
 */
public final class CoverLoadContinuation extends z01 implements c50 {
    public final CoverController holder;
    public final String coverPath;
    public final int position;

    public CoverLoadContinuation(int position, qn completion, CoverController holder, String coverPath) {
        super(2, completion);
        this.holder = holder;
        this.coverPath = coverPath;
        this.position = position;
    }

    @Override
    public final Object f(Object value, Object completion) {
        ContentSource contentSource = (ContentSource) value;
        // Each call runs a fresh copy carrying the same position and path, not this instance.
        CoverLoadContinuation continuation = (CoverLoadContinuation) j((qn) completion, contentSource);
        r51 unit = r51.a;
        continuation.l(unit);
        return unit;
    }

    @Override
    public final qn j(qn completion, Object value) {
        String coverPath = this.coverPath;
        return new CoverLoadContinuation(this.position, completion, this.holder, coverPath);
    }

    @Override
    public final Object l(Object result) {
        th4.k(result);
        CoverController holder = this.holder;
        ActivityRef owner = holder.owner;
        MainActivity activity = owner.activity;
        int mode = MainActivity.SCREEN_MODE;
        // The loading panel is hidden on both the success and the failure path.
        activity.hideProgress();
        String coverPath = this.coverPath;
        // A null path means no cover was obtained, so only a message is shown.
        if (coverPath != null) {
            int position;
            // Keyed by position; a later path for the same position replaces the earlier one.
            holder.coverPaths.put(new Integer(position = this.position), coverPath);
            MainActivity activity1 = owner.activity;
            activity1.loadCurrentBook();
            activity1.switchScreen(16);
            CoverCropper cropper = activity1.binding.coverCropper;
            cropper.position = position;
            View view = cropper;
            TaskQueue found = null;
            // Walk up the view tree until a view carries the owner tag.
            while (true) {
                if (view != null) {
                    Object tag = view.getTag(2131297335);
                    if (!(tag instanceof TaskQueue)) {
                        tag = null;
                    }
                    TaskQueue queue = (TaskQueue) tag;
                    if (queue == null) {
                        ViewParent parent = view.getParent();
                        // A detached view has no parent, so the parent stored in a tag is tried
                        // instead.
                        if (parent == null) {
                            Object tag1 = view.getTag(2131297334);
                            if (!(tag1 instanceof ViewParent)) {
                                tag1 = null;
                            }
                            parent = (ViewParent) tag1;
                        }
                        if (!(parent instanceof View)) {
                            break;
                        }
                        view = (View) parent;
                    } else {
                        found = queue;
                        break;
                    }
                } else {
                    break;
                }
            }
            // The walk stops at the root or at a non-View parent. With no owner found, no worker
            // starts and the progress indicator stays hidden.
            if (found != null) {
                OwnerScope scope = BookmarkJson.scopeOf(found);
                ((CircularProgressIndicator) cropper.binding.progress).setVisibility(0);
                DefaultDispatcher dispatcher = jv.a;
                m80.k(scope, EmptyContext.h, new CoverWorker(coverPath, cropper, null, (byte) 3), 2);
            }
        } else {
            owner.activity.showInfoMessage(2131886315);
        }
        return r51.a;
    }
}
