/*
 * Serves as one adapter type for many unrelated callback interfaces. Each method casts the single
 * delegate field to the type it expects, so the constructor used decides which methods can run,
 * and calling any other fails with a ClassCastException. The byte constructor builds a fresh
 * container or a main-looper Handler chosen by tag, while the typed constructors store a sheet
 * behavior, a module or an arbitrary object. Most methods forward directly: list notifications,
 * menus, event sinks, paging and child edges. A few do real work on the delegate, such as feeding
 * a ByteBuffer range to digests, waiting on a signal future with a timeout, or routing an
 * intent-sender result to its fragment.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingWrapper implements ChildBoundsCallback, ServiceBindingReporter, InstanceProvider, EventDispatcher, LoadStateHandler, PageAction, RootViewBinding, ActivityResultListener, FutureListener, AsyncTaskSource, MenuPresenterCallback, DigestSource {
    public static final Object LOCK = new Object();
    public static DelegatingWrapper sInstance;
    /**
     * The only instance state. Every instance method reads it as its own expected type, and no
     * method reassigns it after construction.
     */
    public Object delegate;

    public DelegatingWrapper() {
    }

    /**
     * Right edge of the usable area, computed as layout width minus right padding; getPageCount
     * supplies the matching left edge as the left padding. Example: width 1080 with right padding
     * 24 gives 1056.
     */
    @Override
    public int getCountRemaining() {
        ListLayoutManager listLayoutManager = (ListLayoutManager) this.delegate;
        return listLayoutManager.width - listLayoutManager.getPaddingRight();
    }

    /**
     * Uses capacity, so the result does not change when updateDigests moves the buffer's position
     * and limit.
     */
    @Override
    public long size() {
        return ((ByteBuffer) this.delegate).capacity();
    }

    /**
     * Tag 8 makes a main-looper Handler, 19 a SparseIntArray, 20 a CopyOnWriteArrayList (the form
     * notifyProgress iterates), 26 the shared immutable empty list, and any other tag a new
     * LinkedHashMap. Adding to a tag-26 list throws UnsupportedOperationException.
     */
    public DelegatingWrapper(byte b) {
        switch (b) {
            case 8: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the async handler comes from AsyncHandlers.create. Below that the
                // reflective path is tried, and if the constructor cannot be found or called, a
                // warning is logged and an ordinary Handler is used instead.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.create(mainLooper);
                } else {
                    // Older platforms only offer the async flag through a hidden constructor
                    try {
                        Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                        handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Exceptions thrown inside the constructor are unwrapped: runtime
                        // exceptions and errors are rethrown as they are, and checked causes are
                        // wrapped in RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.delegate = handler;
                return;
            }
            case 19: {
                Object obj = SharedDefaults.instance;
                this.delegate = new SparseIntArray();
                return;
            }
            case 20:
                this.delegate = new CopyOnWriteArrayList();
                return;
            case 26:
                this.delegate = Collections.EMPTY_LIST;
                return;
            default:
                this.delegate = new LinkedHashMap();
                return;
        }
    }

    /**
     * The arguments go to CollectionItemInfo.obtain as row index, row span, column index and
     * column span, with heading and selected both false; the resulting info becomes the delegate.
     */
    public static DelegatingWrapper obtainCollectionItem(int i, int i2, int i3, int i4) {
        return new DelegatingWrapper(AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, false, false));
    }

    /**
     * The sink is locked while submitting, as in deliverResult, so errors and results reach it one
     * at a time. The message may be null when the Throwable has none.
     */
    @Override
    public void postError(Throwable th) {
        LoadCallbackSink loadCallbackSink = (LoadCallbackSink) this.delegate;
        String message = th.getMessage();
        synchronized (loadCallbackSink) {
            loadCallbackSink.submit(new MessageTask(message, (byte) 6));
        }
    }

    /**
     * Only a NullPointerException raised while building the request becomes a failed future; any
     * other exception propagates to the caller.
     */
    @Override
    public AsyncResult loadBanner() {
        AdRequestService adRequestService = (AdRequestService) this.delegate;
        try {
            return (AsyncResult) adRequestService.requestAd(adRequestService.appContext, null, "BANNER", null, null, new Bundle()).task.future();
        } catch (NullPointerException e) {
            return FutureChains.immediateFailure(e);
        }
    }

    /**
     * The boolean argument is ignored; every change closes the menu.
     */
    @Override
    public void onMenuChanged(ActionMenu actionMenu, boolean z) {
        ((ActivityDelegate) this.delegate).closeActionMenu(actionMenu);
    }

    /**
     * Computes the next index from the view passed in but moves the host's pager, and does nothing
     * while that pager's w flag is clear.
     */
    @Override
    public void goToNextPage(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PagerHost pagerHost = (PagerHost) this.delegate;
        int currentItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 pager = (ViewPager2) pagerHost.pager;
        if (pager.w) {
            pager.d(currentItem, true);
        }
    }

    /**
     * Feeds bytes pos through pos+n-1 of the shared buffer to every digest; for example, pos 100
     * and n 50 give a slice of bytes 100 to 149. Position, limit and slice are taken under the
     * buffer's lock so concurrent callers cannot mix their ranges, and the buffer keeps that
     * position and limit afterwards.
     */
    @Override
    public void updateDigests(MessageDigest[] p, long pos, int n) {
        ByteBuffer slice;
        synchronized (((ByteBuffer) this.delegate)) {
            ((Buffer) this.delegate).position((int) pos);
            ((Buffer) this.delegate).limit(((int) pos) + n);
            slice = ((ByteBuffer) this.delegate).slice();
        }
        // Each update advances the slice's own position to its end, so the slice is rewound before
        // every digest; otherwise later digests would see no bytes.
        for (MessageDigest messageDigest : p) {
            ((Buffer) slice).position(0);
            messageDigest.update(slice);
        }
    }

    public DelegatingWrapper(BottomSheetBehavior bottomSheetBehavior) {
        this.delegate = bottomSheetBehavior;
        new SheetStateTask(this, (byte) 1);
    }

    /**
     * A status code of 0 starts the service request with the module's scopes; any other outcome
     * goes to the failure listener and is dropped when none is set.
     */
    @Override
    public void handleLoadState(ConnectionOutcome loadState) {
        boolean z = loadState.statusCode == 0;
        ModuleInfo moduleInfo = (ModuleInfo) this.delegate;
        if (z) {
            moduleInfo.requestService(null, moduleInfo.getScopes());
            return;
        }
        FailureListener failureListener = moduleInfo.failureListener;
        if (failureListener != null) {
            failureListener.onFailure(loadState);
        }
    }

    public DelegatingWrapper(SideSheetBehavior sideSheetBehavior) {
        this.delegate = sideSheetBehavior;
        new FlushTask(this, (byte) 19);
    }

    @Override
    public void dispatch(DispatchEvent dispatchEvent) {
        ((EventSink) this.delegate).accept(dispatchEvent);
    }

    @Override
    public Object get() {
        String packageName = ((Context) ((InstanceProvider) this.delegate).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        BindingErrors.fail("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    @Override
    public View getRoot() {
        return (LinearLayout) this.delegate;
    }

    /**
     * Insertion notifications for the wrapped ItemListAdapter; BatchingUpdater sends its type-1
     * batches through here.
     */
    public void setPageRange(int i, int i2) {
        ((ItemListAdapter) this.delegate).observable.notifyRangeInserted(i, i2);
    }

    /**
     * Left edge of a child, including its decoration inset and margin. Example: left 40,
     * decoration inset 8 and margin 12 give 20. getRightInset mirrors this by adding the right
     * inset and margin.
     */
    @Override
    public int getLeftInset(View view) {
        return (view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left) - ((ItemLayoutParams) view.getLayoutParams()).leftMargin;
    }

    /**
     * Rejects a null module at construction rather than on the first handleLoadState call.
     */
    public DelegatingWrapper(ModuleInfo moduleInfo) {
        Objects.requireNonNull(moduleInfo);
        this.delegate = moduleInfo;
    }

    public DelegatingWrapper(Object obj) {
        this.delegate = obj;
    }

    /**
     * Waits for the collector's signal computed from the context, with a fallback for each
     * outcome. A cache counts as fresh when it is enabled and no older than cacheTtlMs. Example: a
     * TTL of 1000 and a timestamp 400 ms ago select cachedTimeoutMs as the wait and, on timeout,
     * the cached signal for that timestamp. Without a fresh cache, a timeout reports code 56 and
     * returns a fixed numeric string, while an execution failure records its cause on the span and
     * returns a different one.
     */
    public String fetchStringWithTimeout(Context context) {
        SignalCollector signalCollector = (SignalCollector) this.delegate;
        CompletionTracker completionTracker = signalCollector.completion;
        boolean z = signalCollector.cancelOnTimeout;
        EventReporter eventReporter = signalCollector.reporter;
        long timestamp = signalCollector.cacheTimestamp;
        boolean z2 = signalCollector.cacheEnabled && System.currentTimeMillis() - timestamp <= signalCollector.cacheTtlMs;
        TraceSpan span = eventReporter.startSpan(3);
        FutureSource futureSource = signalCollector.source;
        // With cancelOnTimeout set, the source is wrapped by nonCancelling, and the timeout branch
        // cancels only the derived future.
        ChainedFuture future = FutureChains.transform(z ? FutureChains.nonCancelling(futureSource.start()) : futureSource.start(), new ContextSignalTask(signalCollector, context, (byte) 15), InlineExecutor.INSTANCE);
        try {
            span.begin();
            return (String) future.get(z2 ? signalCollector.cachedTimeoutMs : signalCollector.timeoutMs, TimeUnit.MILLISECONDS);
        } catch (TimeoutException unused) {
            if (z) {
                future.cancel(false);
            }
            if (z2) {
                return ((SignalCache) signalCollector.cachedSignals.obtain()).lookup(timestamp);
            }
            eventReporter.reportCode(56);
            return Integer.toString(17);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            span.fail(cause != null ? cause : e);
            return Integer.toString(3);
        } catch (InterruptedException e2) {
            // Restores the interrupt flag so code further up can still see the interruption.
            Thread.currentThread().interrupt();
            span.fail(e2);
            return "";
        } catch (Throwable th) {
            span.fail(th);
            throw th;
        } finally {
            // Runs on every exit, including rethrown errors, so each call ends its span and
            // finishes the completion tracker.
            span.end();
            completionTracker.finish();
        }
    }

    /**
     * Each listener not marked removed gets its notification posted to its own handler, so
     * callbacks run on that handler's looper, not the caller's thread. The removed flag is checked
     * at posting time, and the copy-on-write list lets listeners change during the loop without
     * disturbing it.
     */
    public void notifyProgress(int i, long j, long j2) {
        for (HandlerListener handlerListener : (CopyOnWriteArrayList<HandlerListener>) this.delegate) {
            if (!handlerListener.removed) {
                handlerListener.handler.post(new ProgressNotification(handlerListener, i, j, j2));
            }
        }
    }

    /**
     * Same flow as fetchStringWithTimeout without the cache: span type 5, the plain timeoutMs
     * wait, and code 58 reported on timeout.
     */
    public String fetchStringForView(Context context, String str, View view) {
        SignalCollector signalCollector = (SignalCollector) this.delegate;
        CompletionTracker completionTracker = signalCollector.completion;
        EventReporter eventReporter = signalCollector.reporter;
        TraceSpan span = eventReporter.startSpan(5);
        boolean z = signalCollector.cancelOnTimeout;
        FutureSource futureSource = signalCollector.source;
        ChainedFuture future = FutureChains.transform(z ? FutureChains.nonCancelling(futureSource.start()) : futureSource.start(), new ViewSignalTask(signalCollector, context, str, view, (byte) 8), InlineExecutor.INSTANCE);
        try {
            span.begin();
            return (String) future.get(signalCollector.timeoutMs, TimeUnit.MILLISECONDS);
        } catch (TimeoutException unused) {
            if (z) {
                future.cancel(false);
            }
            eventReporter.reportCode(58);
            return Integer.toString(17);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            span.fail(cause != null ? cause : e);
            return Integer.toString(3);
        } catch (InterruptedException e2) {
            Thread.currentThread().interrupt();
            span.fail(e2);
            return "";
        } catch (Throwable th) {
            span.fail(th);
            throw th;
        } finally {
            span.end();
            completionTracker.finish();
        }
    }

    /**
     * Touches go to the click tracker when trackerRef still yields one; otherwise code 54 is
     * reported and the event is not forwarded.
     */
    public void handleTouch(MotionEvent motionEvent) {
        SignalCollector signalCollector = (SignalCollector) this.delegate;
        TouchHandler touchHandler = signalCollector.touchHandler;
        ClickTracker clickTracker = (ClickTracker) touchHandler.trackerRef.get();
        if (clickTracker != null) {
            clickTracker.onInputEvent(motionEvent);
        } else {
            touchHandler.reporter.reportCode(54);
        }
    }

    @Override
    public void deliverResult(Object obj) {
        LoadCallbackSink loadCallbackSink = (LoadCallbackSink) this.delegate;
        LoadResult loadResult = (LoadResult) obj;
        synchronized (loadCallbackSink) {
            loadCallbackSink.submit(new ResultTask(loadResult, (byte) 5));
        }
    }

    @Override
    public View getPageView(int i) {
        return ((ListLayoutManager) this.delegate).getChildAt(i);
    }

    /**
     * Results are matched to launches by order: the oldest pending launch is removed, and its who
     * and request code select the fragment and the request. When no launch is pending, or no
     * active fragment has that who, only a warning is logged.
     */
    @Override
    public void onIntentSenderResult(Object obj) {
        ActivityResultRecord activityResultRecord = (ActivityResultRecord) obj;
        FragmentRegistry fragmentRegistry = (FragmentRegistry) this.delegate;
        PendingLaunch pendingLaunch = (PendingLaunch) fragmentRegistry.launchedIntentSenders.pollFirst();
        if (pendingLaunch == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String str = pendingLaunch.who;
        int i = pendingLaunch.requestCode;
        HostedFragment fragment = fragmentRegistry.fragmentStore.findActiveFragment(str);
        if (fragment != null) {
            fragment.onActivityResult(i, activityResultRecord.resultCode, activityResultRecord.data);
        } else {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + str);
        }
    }

    @Override
    public int getPageCount() {
        return ((ListLayoutManager) this.delegate).getPaddingLeft();
    }

    @Override
    public int getRightInset(View view) {
        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + ((ItemLayoutParams) view.getLayoutParams()).rightMargin;
    }

    /**
     * Returns true even when the window has no callback to notify.
     */
    @Override
    public boolean openMenu(ActionMenu actionMenu) {
        Window.Callback callback = ((ActivityDelegate) this.delegate).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, actionMenu);
        }
        return true;
    }
}
