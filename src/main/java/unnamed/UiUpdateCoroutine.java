package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.github.obriza.androidfilepicker.ui.FilePickerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.cover_generator.CoverCropper;

/**
 * Runs one of eleven small coroutine bodies, chosen by kind (0 to 10); every value outside 0 to 9
 * takes the last branch. All three methods switch on the same kind, so a new kind needs a case in
 * each of them.
 */
public final class UiUpdateCoroutine extends SuspendLambda implements Function2 {

    // Selects which of the merged coroutine bodies this instance runs.
    public final byte kind;
    /**
     * Fixed input of the body. For kinds 7 to 10 it is the only constructor input.
     */
    public final Object arg;
    /**
     * Second input. For kinds 7 to 10 it stays null until j stores the coroutine's first argument
     * here.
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
     * Only arg is set, so value has to be filled in before the body runs.
     */
    public UiUpdateCoroutine(Object obj, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.arg = obj;
    }

    /**
     * Each call builds a fresh copy through j and runs that copy, not this instance. Kinds 0 to 7
     * drop the body's result and return Unit. Kinds 8 to 10 return it: a Boolean for kind 8 and a
     * MapMessage for kinds 9 and 10.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ContentSource contentSource = (ContentSource) obj;
                ((UiUpdateCoroutine) j((Continuation) obj2, contentSource)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ContentSource contentSource2 = (ContentSource) obj;
                ((UiUpdateCoroutine) j((Continuation) obj2, contentSource2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ContentSource contentSource3 = (ContentSource) obj;
                ((UiUpdateCoroutine) j((Continuation) obj2, contentSource3)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ContentSource contentSource4 = (ContentSource) obj;
                ((UiUpdateCoroutine) j((Continuation) obj2, contentSource4)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ContentSource contentSource5 = (ContentSource) obj;
                ((UiUpdateCoroutine) j((Continuation) obj2, contentSource5)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ContentSource contentSource6 = (ContentSource) obj;
                ((UiUpdateCoroutine) j((Continuation) obj2, contentSource6)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ContentSource contentSource7 = (ContentSource) obj;
                ((UiUpdateCoroutine) j((Continuation) obj2, contentSource7)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ContentSource contentSource8 = (ContentSource) obj;
                ((UiUpdateCoroutine) j((Continuation) obj2, contentSource8)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                TreeNode treeNode = (TreeNode) obj;
                return ((UiUpdateCoroutine) j((Continuation) obj2, treeNode)).invokeSuspend(Unit.INSTANCE);
            case 9:
                MapMessage mapMessage = (MapMessage) obj;
                return ((UiUpdateCoroutine) j((Continuation) obj2, mapMessage)).invokeSuspend(Unit.INSTANCE);
            default:
                MapMessage mapMessage2 = (MapMessage) obj;
                return ((UiUpdateCoroutine) j((Continuation) obj2, mapMessage2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * For kinds 0 to 6 the obj parameter is ignored. Each case passes its fields in the order its
     * constructor expects, so arg and value keep their roles in the copy. For kinds 7 to 10, obj
     * becomes the new value.
     */
    @Override
    public final Continuation j(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                return new UiUpdateCoroutine((Bitmap) this.value, (CoverRepository) this.arg, continuation, (byte) 0);
            case 1:
                return new UiUpdateCoroutine((CoverCache) this.value, (CoverEntry) this.arg, continuation, (byte) 1);
            case 2:
                return new UiUpdateCoroutine((CoverCache) this.value, (ArrayList) this.arg, continuation, (byte) 2);
            case 3:
                return new UiUpdateCoroutine((CoverCropper) this.arg, (Bitmap) this.value, continuation, (byte) 3);
            case 4:
                return new UiUpdateCoroutine((List) this.value, (LayoutController) this.arg, continuation, (byte) 4);
            case 5:
                return new UiUpdateCoroutine((FilePickerActivity) this.value, (List) this.arg, continuation, (byte) 5);
            case 6:
                return new UiUpdateCoroutine((CoverHolder) this.arg, (Bitmap) this.value, continuation, (byte) 6);
            case 7:
                UiUpdateCoroutine coroutine = new UiUpdateCoroutine((kb0) this.arg, continuation, (byte) 7);
                coroutine.value = obj;
                return coroutine;
            case 8:
                UiUpdateCoroutine node = new UiUpdateCoroutine((TreeNode) this.arg, continuation, (byte) 8);
                node.value = obj;
                return node;
            case 9:
                UiUpdateCoroutine copyMapEntry = new UiUpdateCoroutine((String) this.arg, continuation, (byte) 9);
                copyMapEntry.value = obj;
                return copyMapEntry;
            default:
                UiUpdateCoroutine copyStringValue = new UiUpdateCoroutine((MapEntry) this.arg, continuation, (byte) 10);
                copyStringValue.value = obj;
                return copyStringValue;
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
                    byte b = coverRepository.variant;
                    bitmap.getClass();
                    switch (b) {
                        case 0:
                            CoverViews coverViews = (CoverViews) coverRepository.views;
                            ImageView imageView = coverViews.coverImage;
                            // VISIBLE (0) for the image and INVISIBLE (4) for the placeholder, so
                            // the placeholder keeps its layout space.
                            imageView.setVisibility(0);
                            coverViews.placeholder.setVisibility(4);
                            imageView.setImageBitmap(bitmap);
                            break;
                        default:
                            CoverViews coverViews2 = (CoverViews) coverRepository.views;
                            ImageView imageView2 = coverViews2.coverImage;
                            imageView2.setVisibility(0);
                            coverViews2.placeholder.setVisibility(4);
                            imageView2.setImageBitmap(bitmap);
                            break;
                    }
                }
                // This runs on both paths, so the pending load handle is always cancelled and
                // cleared, even when only the placeholder was shown.
                coverRepository.finishLoading();
                CancelHandle cancelHandle = coverRepository.loadHandle;
                if (cancelHandle != null) {
                    cancelHandle.cancel(null);
                }
                coverRepository.loadHandle = null;
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                ActivityHolder activityHolder = ((CoverCache) this.value).holder;
                String path = ((CoverEntry) this.arg).path;
                MainActivity activity = activityHolder.activity;
                // Nothing is removed once the activity is finishing.
                if (!activity.isFinishing()) {
                    FileCategoryAdapter service = activity.bookService;
                    service.getClass();
                    path.getClass();
                    // The path is dropped from all three lists and both adapters so they stay in
                    // step. A null path throws first, at the getClass check above.
                    service.filesList.remove(path);
                    service.favoriteList.remove(path);
                    service.recentList.remove(path);
                    activity.bookAdapter2.remove(path);
                    activity.bookAdapter.remove(path);
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                CoverCache coverCache = (CoverCache) this.value;
                ArrayList arrayList = (ArrayList) this.arg;
                String str = CoverCache.TAG;
                coverCache.saveEntries(arrayList);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                ExpandableViews views = ((CoverCropper) this.arg).views;
                ((CropImageView) views.cropView).setImageBitmap((Bitmap) this.value);
                ((CircularProgressIndicator) views.progress).setVisibility(8);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                Iterable iterable = (List) this.value;
                LayoutController layoutController = (LayoutController) this.arg;
                Iterator it = iterable.iterator();
                // pageMap is not cleared first. Entries that are already in it stay, and a
                // repeated key keeps the last value from the list.
                while (true) {
                    boolean hasNext = it.hasNext();
                    Unit unit = Unit.INSTANCE;
                    if (!hasNext) {
                        // More than one page selects FOUR, otherwise ONE. For example, 2 entries
                        // give FOUR, while 1 entry or an empty map gives ONE.
                        layoutController.layoutMode = layoutController.pageMap.size() > 1 ? LayoutMode.FOUR : LayoutMode.ONE;
                        int i = MainActivity.SCREEN_MODE;
                        // The loading panel is hidden before the chosen layout is applied.
                        layoutController.holder.activity.hideProgress();
                        layoutController.applyLayout();
                        return unit;
                    }
                    PageEntry uriMapEntry = (PageEntry) it.next();
                    layoutController.pageMap.put(uriMapEntry.key, uriMapEntry.value);
                }
            case 5:
                ResultKt.throwOnFailure(obj);
                FilePickerActivity filePickerActivity = (FilePickerActivity) this.value;
                FileListAdapter fileListAdapter = filePickerActivity.I;
                List list = (List) this.arg;
                boolean z = filePickerActivity.N;
                fileListAdapter.getClass();
                list.getClass();
                fileListAdapter.showHidden = z;
                // When the list equals the current items, only the empty state is updated and the
                // filter is not run again.
                if (BaseComponent2.areEqual(fileListAdapter.items, list)) {
                    fileListAdapter.emptyState.update(list.isEmpty());
                } else {
                    FastMutableList itemsBuilder = ThemeUtils.createList();
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        itemsBuilder.add((FileItem) it2.next());
                    }
                    // The new items are copied in, then the current query is applied again so the
                    // visible list reflects them.
                    fileListAdapter.items = ThemeUtils.toList(itemsBuilder);
                    fileListAdapter.searchFilter.filter(fileListAdapter.query);
                }
                ActivityBinding binding = filePickerActivity.G;
                // Scrolling needs the binding, so a call made before it is set throws here.
                if (binding == null) {
                    BaseComponent2.throwUninitialized("binding");
                    throw null;
                }
                ((RecyclerView) binding.recyclerView).scrollTo(0, 0);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                CoverHolder coverHolder = (CoverHolder) this.arg;
                Bitmap bitmap2 = (Bitmap) this.value;
                int i2 = CoverHolder.COVER_SIZE;
                ((ImageView) coverHolder.views.cover).setImageBitmap(bitmap2);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                ContentSource dispatchQueue = (ContentSource) this.value;
                kb0 lifecycleScope = (kb0) this.arg;
                LifecycleRegistry lifecycleRegistry = lifecycleScope.f;
                // Compared in the enum's declared order. States from INITIALIZED on register the
                // observer. Anything earlier cancels the Job found in the content instead, and a
                // missing Job is skipped.
                if (lifecycleRegistry.c.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    lifecycleRegistry.addObserver(lifecycleScope);
                } else {
                    Job job = (Job) dispatchQueue.getContent().get(EmptyResult.KEY);
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(obj);
                TreeNode parent = (TreeNode) this.value;
                TreeNode node = (TreeNode) this.arg;
                // True only when node is neither a LeafNode nor a RootNode and is the same
                // instance as parent (reference comparison, not equals).
                return Boolean.valueOf(!((node instanceof LeafNode) || (node instanceof RootNode) || parent != node));
            case 9:
                ResultKt.throwOnFailure(obj);
                MessageBuilder builder = (MapMessageBuilder) ((MapMessage) this.value).toBuilder();
                Collections.unmodifiableMap(((MapMessage) builder.message).getMap()).getClass();
                String str2 = (String) this.arg;
                // A null key throws here, before the builder is changed.
                str2.getClass();
                // Must come before mutableMap so the removal happens on a map the builder may
                // change.
                builder.ensureMutable();
                ((MapMessage) builder.message).mutableMap().remove(str2);
                return (MapMessage) builder.build();
            default:
                ResultKt.throwOnFailure(obj);
                MessageBuilder builder2 = (MapMessageBuilder) ((MapMessage) this.value).toBuilder();
                Collections.unmodifiableMap(((MapMessage) builder2.message).getMap()).getClass();
                MapEntry mapEntry = (MapEntry) this.arg;
                String stringKey = mapEntry.getKey();
                // A null key throws here, before the builder is changed.
                stringKey.getClass();
                builder2.ensureMutable();
                ((MapMessage) builder2.message).mutableMap().put(stringKey, mapEntry);
                return (MapMessage) builder2.build();
        }
    }
}
