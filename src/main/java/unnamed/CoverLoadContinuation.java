/*
 * Runs as the coroutine body that resumes once a cover lookup finishes. It hides the progress
 * indicator, then branches on whether a cover path came back. With a path, it stores the path
 * against the list position, reloads the current book, switches screens and starts a background
 * cover worker for the cropper. Without one, it only shows an info message. invoke builds a fresh
 * instance through create and runs the body at once, and create copies the captured holder, path
 * and position into that instance.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.cover_generator.CoverCropper;

public final class CoverLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CollectionPanel holder;
    public final String coverPath;
    public final int position;

    /**
     * The arity of 2 passed to super matches the Function2 interface. The holder, path and
     * position are captured here so that create can pass them on.
     */
    public CoverLoadContinuation(int position, Continuation completion, CollectionPanel holder, String coverPath) {
        super(2, completion);
        this.holder = holder;
        this.coverPath = coverPath;
        this.position = position;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call runs on a new instance, so no state is shared between runs. The body never
        // suspends, so invoke can return Unit straight away.
        CoverLoadContinuation continuation = (CoverLoadContinuation) create(value, (Continuation) completion);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CoverLoadContinuation(this.position, completion, this.holder, this.coverPath);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before any screen changes.
        ResultKt.throwOnFailure(result);
        CollectionPanel holder = this.holder;
        MainActivity activity = holder.listener.activity;
        // The indicator is hidden on both branches below.
        activity.hideProgress();
        String coverPath = this.coverPath;
        if (coverPath != null) {
            int position = this.position;
            // The path is stored under its position, and put replaces any path saved earlier for
            // that position.
            holder.coverPaths.put(position, coverPath);
            activity.loadCurrentBook();
            activity.switchScreen(16);
            CoverCropper cropper = activity.binding.coverCropper;
            // The position is set before the worker starts, so the worker sees the cropper already
            // tied to the right item.
            cropper.position = position;
            LifecycleOwner owner = ViewTreeLifecycleOwner.get(cropper);
            // With no owner found, no worker starts and the progress indicator stays hidden.
            if (owner != null) {
                cropper.binding.progress.setVisibility(View.VISIBLE);
                // The worker runs on the IO dispatcher inside the owner's lifecycle scope, so it
                // is cancelled when that lifecycle ends.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CoverWorker(coverPath, cropper, (byte) 3));
            }
        } else {
            // On a null path the map and the current screen stay unchanged.
            activity.showInfoMessage(2131886315);
        }
        return Unit.INSTANCE;
    }
}
