package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.canhub.cropper.CropImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.cover_generator.CoverCropper;

/**
 * Runs one of four small coroutine bodies on the main thread, chosen by kind (0 to 3); every value
 * outside 0 to 2 takes the last branch. All three methods switch on the same kind, so a new kind
 * needs a case in each of them.
 */
public final class UiUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Selects which of the merged coroutine bodies this instance runs.
    public final byte kind;
    /**
     * Fixed input of the body.
     */
    public final Object arg;
    /**
     * Second input.
     */
    public Object value;


    /**
     * The parameter order is the reverse of the next constructor's: here obj goes to arg and the
     * bitmap goes to value.
     */
    public UiUpdateCoroutine(Object obj, Bitmap bitmap, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.arg = obj;
        this.value = bitmap;
    }

    /**
     * Here obj goes to value and obj2 goes to arg.
     */
    public UiUpdateCoroutine(Object obj, Object obj2, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.value = obj;
        this.arg = obj2;
    }

    /**
     * Each call builds a fresh copy through create and runs that copy, not this instance. The
     * body's result is dropped and Unit returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((UiUpdateCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * The obj parameter (the coroutine scope) is ignored. Each case passes its fields in the order
     * its constructor expects, so arg and value keep their roles in the copy.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new UiUpdateCoroutine((Bitmap) this.value, (CoverRepository) this.arg, continuation, (byte) 0);
            case 1:
                return new UiUpdateCoroutine((CoverCache) this.value, (CoverEntry) this.arg, continuation, (byte) 1);
            case 2:
                return new UiUpdateCoroutine((CoverCache) this.value, (ArrayList) this.arg, continuation, (byte) 2);
            default:
                return new UiUpdateCoroutine((CoverCropper) this.arg, (Bitmap) this.value, continuation, (byte) 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoverRepository coverRepository = (CoverRepository) this.arg;
                ResultKt.throwOnFailure(obj);
                Bitmap bitmap = (Bitmap) this.value;
                // A missing or recycled bitmap falls back to the placeholder instead of being
                // drawn.
                if (bitmap == null || bitmap.isRecycled()) {
                    coverRepository.showPlaceholder();
                } else {
                    // Both variant branches do the same thing.
                    byte b = coverRepository.layoutVariant;
                    bitmap.getClass();
                    switch (b) {
                        case 0:
                            CoverViews coverViews = coverRepository.binding.cover;
                            ImageView imageView = coverViews.coverImage;
                            // VISIBLE (0) for the image and INVISIBLE (4) for the placeholder, so
                            // the placeholder keeps its layout space.
                            imageView.setVisibility(0);
                            coverViews.placeholder.setVisibility(4);
                            imageView.setImageBitmap(bitmap);
                            break;
                        default:
                            CoverViews coverViews2 = coverRepository.binding.cover;
                            ImageView imageView2 = coverViews2.coverImage;
                            imageView2.setVisibility(0);
                            coverViews2.placeholder.setVisibility(4);
                            imageView2.setImageBitmap(bitmap);
                            break;
                    }
                }
                // This runs on both paths, so the pending load handle is always cancelled and
                // cleared, even when only the placeholder was shown.
                Job cancelHandle = coverRepository.loadHandle;
                if (cancelHandle != null) {
                    cancelHandle.cancel(null);
                }
                coverRepository.loadHandle = null;
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                ActivityHolder activityHolder = ((CoverCache) this.value).holder;
                String sha1 = ((CoverEntry) this.arg).sha1;
                MainActivity activity = activityHolder.activity;
                // Nothing is updated once the activity is finishing.
                if (!activity.isFinishing()) {
                    FileCategoryAdapter service = activity.bookService;
                    // The book's rows in all three lists and both adapters load the cover just
                    // saved.
                    service.filesList.updateItem(sha1);
                    service.favoriteList.updateItem(sha1);
                    service.recentList.updateItem(sha1);
                    activity.bookAdapter2.updateItem(sha1);
                    activity.bookAdapter.updateItem(sha1);
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                CoverCache coverCache = (CoverCache) this.value;
                ArrayList arrayList = (ArrayList) this.arg;
                coverCache.saveEntries(arrayList);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                CoverCropper.Binding views = ((CoverCropper) this.arg).binding;
                ((CropImageView) views.cropImageView).setImageBitmap((Bitmap) this.value);
                ((CircularProgressIndicator) views.progress).setVisibility(8);
                return Unit.INSTANCE;
        }
    }
}
