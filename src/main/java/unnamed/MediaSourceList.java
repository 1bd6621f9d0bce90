/*
 * Keeps an ordered playlist of media source holders and prepares, disables and releases their
 * sources; every change returns a fresh timeline. Each holder's first window index is kept as the
 * sum of the window counts of the holders before it. A second constructor fills the same
 * Object-typed fields with ad-overlay objects, and connect casts them back to build and launch an
 * AdOverlayInfoParcel. The playlist methods need the first constructor, while connect and
 * getSettings need the second, or their casts throw ClassCastException. Once prepare has run,
 * holders are prepared as they are added and released as they are removed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaSourceList implements Connector {

    public final Object context;
    public final Object sourceHost;
    public final Object eventCallback;
    public final Object playerState;
    /**
     * In the playlist role this maps a holder's uid to the holder, and in the ad role it holds the
     * AutoGestureDetector.
     */
    public final Object holdersById;
    public final Object mediaSources;
    public final Object identityHolders;
    /**
     * In the playlist role this maps a holder to its SourceBinding, and in the ad role it holds
     * the RequestController.
     */
    public final Object bindings;
    /**
     * In the playlist role this is the set of enabled holders, and in the ad role it is the
     * CancelableFlag.
     */
    public final Object enabledHolders;
    public final Object allocator;
    /**
     * In the playlist role prepare sets this once. In the ad role it comes from the constructor's
     * isAd argument and gates every read of the CancelableFlag in connect.
     */
    public boolean isPrepared;
    /**
     * Not final, because addMediaSources, removeMediaSources and setShuffleOrder replace it, and
     * in the ad role it holds the ClockSource.
     */
    public Object shuffleOrder;

    /**
     * Playlist-role constructor, which starts with a new ShuffleOrder and empty collections.
     */
    public MediaSourceList(SourceHost sourceHost, PlaybackAnalytics playerState, EventCallback eventCallback, ProtoContext context, Allocator allocator) {
        this.sourceHost = sourceHost;
        this.playerState = playerState;
        this.eventCallback = eventCallback;
        this.context = context;
        this.allocator = allocator;
        this.shuffleOrder = new ShuffleOrder();
        this.identityHolders = new IdentityHashMap();
        this.holdersById = new HashMap();
        this.mediaSources = new ArrayList();
        this.bindings = new HashMap();
        this.enabledHolders = new HashSet();
    }

    /**
     * Swaps the media item of each holder in [start, end) in place, with item i - start going to
     * holder i and no holders added or removed. For example, start 2 and end 4 need exactly two
     * items.
     */
    public MediaTimeline replaceMediaItems(int start, int end, List items) {
        ArrayList holders = (ArrayList) this.mediaSources;
        Assertions.checkArgument(start >= 0 && start <= end && end <= holders.size());
        Assertions.checkArgument(items.size() == end - start);
        for (int i = start; i < end; i++) {
            MediaSourceHolder holder = (MediaSourceHolder) holders.get(i);
            MediaItem newItem = (MediaItem) items.get(i - start);
            holder.mediaSource.setMediaItem(newItem);
        }
        return updateTimeline();
    }

    public void prepare() {
        // Fails if the list is already prepared; every existing holder is prepared and added to
        // the enabled set.
        Assertions.checkState(!this.isPrepared);
        for (int i = 0; i < ((ArrayList) this.mediaSources).size(); i++) {
            MediaSourceHolder holder = (MediaSourceHolder) ((ArrayList) this.mediaSources).get(i);
            prepareHolder(holder);
            ((HashSet) this.enabledHolders).add(holder);
        }
        this.isPrepared = true;
    }

    public MediaTimeline updateTimeline() {
        ArrayList holders = (ArrayList) this.mediaSources;
        if (holders.isEmpty()) {
            // An empty playlist returns the shared EMPTY timeline, and no indices are touched.
            return MediaTimeline.EMPTY;
        }
        // Recomputes every first window index from zero, so holders with 2, 1 and 3 windows get 0,
        // 2 and 3.
        int windowOffset = 0;
        for (int i = 0; i < holders.size(); i++) {
            MediaSourceHolder holder = (MediaSourceHolder) holders.get(i);
            holder.firstWindowIndex = windowOffset;
            windowOffset += holder.mediaSource.mediaPeriodQueue.timeline.getWindowCount();
        }
        return new ListTimeline(holders, (ShuffleOrder) this.shuffleOrder);
    }

    @Override
    public AutoGestureDetector getSettings() {
        // In the ad role holdersById holds the AutoGestureDetector returned here.
        return (AutoGestureDetector) this.holdersById;
    }

    public MediaTimeline setMediaSources(ArrayList holders, ShuffleOrder shuffleOrder) {
        // Removes every holder, releasing each one if prepared, so the size is 0 and the new
        // holders are appended from position 0.
        removeHolders(0, ((ArrayList) this.mediaSources).size());
        return addMediaSources(((ArrayList) this.mediaSources).size(), holders, shuffleOrder);
    }

    public MediaTimeline addMediaSources(int index, ArrayList holders, ShuffleOrder shuffleOrder) {
        ArrayList mediaSources = (ArrayList) this.mediaSources;
        // An empty list leaves the shuffle order unchanged, though the timeline is still rebuilt.
        if (!holders.isEmpty()) {
            this.shuffleOrder = shuffleOrder;
            for (int i = index; i < holders.size() + index; i++) {
                MediaSourceHolder holder = (MediaSourceHolder) holders.get(i - index);
                // A holder starts right after its predecessor's windows, so a predecessor starting
                // at 3 with 2 windows puts it at 5. The predecessor may be a holder inserted by an
                // earlier iteration.
                if (i > 0) {
                    MediaSourceHolder previousHolder = (MediaSourceHolder) mediaSources.get(i - 1);
                    MediaPeriodQueue mediaPeriodQueue = previousHolder.mediaSource.mediaPeriodQueue;
                    holder.firstWindowIndex = previousHolder.firstWindowIndex + mediaPeriodQueue.timeline.getWindowCount();
                    holder.removed = false;
                    holder.activeCallbacks.clear();
                } else {
                    holder.firstWindowIndex = 0;
                    holder.removed = false;
                    holder.activeCallbacks.clear();
                }
                int windowCount = holder.mediaSource.mediaPeriodQueue.timeline.getWindowCount();
                // Every holder from position i on is shifted by the new holder's window count
                // before the insert, so they all stay after it.
                for (int j = i; j < mediaSources.size(); j++) {
                    ((MediaSourceHolder) mediaSources.get(j)).firstWindowIndex += windowCount;
                }
                mediaSources.add(i, holder);
                ((HashMap) this.holdersById).put(holder.uid, holder);
                // When prepared, the holder is prepared at once. It joins the enabled set only
                // while identityHolders is empty; otherwise the binding prepareHolder just stored
                // is disabled.
                if (this.isPrepared) {
                    prepareHolder(holder);
                    if (((IdentityHashMap) this.identityHolders).isEmpty()) {
                        ((HashSet) this.enabledHolders).add(holder);
                    } else {
                        SourceBinding binding = (SourceBinding) ((HashMap) this.bindings).get(holder);
                        if (binding != null) {
                            binding.source.disable(binding.id);
                        }
                    }
                }
            }
        }
        // updateTimeline then recomputes every first window index from the start.
        return updateTimeline();
    }

    public MediaTimeline removeMediaSources(int start, int end, ShuffleOrder shuffleOrder) {
        // Same range rule as replaceMediaItems: 0 <= start <= end <= size.
        Assertions.checkArgument(start >= 0 && start <= end && end <= ((ArrayList) this.mediaSources).size());
        this.shuffleOrder = shuffleOrder;
        removeHolders(start, end);
        return updateTimeline();
    }

    public MediaTimeline setShuffleOrder(ShuffleOrder shuffleOrder) {
        int size = ((ArrayList) this.mediaSources).size();
        // A shuffle order whose length differs from the playlist size is replaced by a new one of
        // the right length. The new order is seeded from the next long of the given order's
        // Random.
        if (shuffleOrder.shuffled.length != size) {
            shuffleOrder = new ShuffleOrder(new Random(shuffleOrder.random.nextLong())).withLength(size);
        }
        this.shuffleOrder = shuffleOrder;
        return updateTimeline();
    }

    public void releaseHolders() {
        // Disables each enabled holder with no active callbacks and drops it from the set. Removal
        // goes through the iterator, so the set can shrink while it is walked without a
        // ConcurrentModificationException.
        Iterator iterator = ((HashSet) this.enabledHolders).iterator();
        while (iterator.hasNext()) {
            MediaSourceHolder holder = (MediaSourceHolder) iterator.next();
            if (holder.activeCallbacks.isEmpty()) {
                SourceBinding binding = (SourceBinding) ((HashMap) this.bindings).get(holder);
                if (binding != null) {
                    binding.source.disable(binding.id);
                }
                iterator.remove();
            }
        }
    }

    @Override
    public void connect(boolean isAd, Context context, Listener listener) {
        boolean isVisible = this.isPrepared;
        Service request = (Service) this.mediaSources;
        AutoGestureDetector autoGestureDetector = (AutoGestureDetector) this.holdersById;
        CancelableFlag cancelableFlag = (CancelableFlag) this.enabledHolders;
        Components components = (Components) FileExtensions.componentsOf((ConfigHolder) this.sourceHost);
        RequestController webView;
        try {
            webView = (RequestController) this.bindings;
            // A new controller is made only when the current one needs recreating and the
            // RECREATE_ENABLED flag is on. The new one gets a /reward handler, is rendered, is
            // given audio and ad listeners, and receives both ids.
            if (webView.needsRecreate() && ((Boolean) FlagsHolder.instance.flags.getValue(FlagKeys.RECREATE_ENABLED)).booleanValue()) {
                webView = ((AdLoaderFactory) this.allocator).create(request.loadOptions, null, null);
                webView.registerHandler("/reward", new RewardCallback((RewardListener) components.rewardListener.get(), (byte) 5));
                ((AdRenderer) components.adRenderer.get()).render(webView, true, isVisible ? cancelableFlag : null, (AdCallback) this.eventCallback);
                webView.getClient().audioManagerHolder = new AudioManagerHolder(webView, (byte) 6);
                webView.getClient().adListener = new AdListener(webView, (byte) 5);
                SettingsInfo settingsInfo = autoGestureDetector.settingsInfo;
                webView.setIds(settingsInfo.secondaryId, settingsInfo.primaryId);
            }
        } catch (AdException e) {
            String tag = "";
            int level = Logger.logLevel;
            // An AdException is logged as a warning and connect returns without launching
            // anything.
            Logger.warn(tag, e);
            return;
        }
        webView.setActive(true);
        // Visibility, mute and volume come from the CancelableFlag only when isPrepared is true;
        // otherwise they stay false, false and 0.
        boolean isAdVisible = isVisible ? cancelableFlag.getState(false) : false;
        ConnectivityChecker connectivityChecker = AppContext.instance.connectivityChecker;
        boolean isActive = ConnectivityChecker.isAvailable((Context) this.context);
        boolean isMuted = false;
        float volume = 0.0f;
        if (isVisible) {
            // Each field is read while holding the flag's monitor.
            synchronized (cancelableFlag) {
                isMuted = cancelableFlag.muted;
            }
            synchronized (cancelableFlag) {
                volume = cancelableFlag.volume;
            }
        }
        AdOverlayParams overlayParams = new AdOverlayParams(isAdVisible, isActive, isMuted, volume, isAd, autoGestureDetector.overlayEnabled, autoGestureDetector.overlayLocked);
        // The listener is told the overlay is shown before the parcel is built and launched.
        if (listener != null) {
            listener.onShown();
        }
        Object creator = AdOverlayInfoParcel.CREATOR;
        AdOverlayInfoParcel overlayInfoParcel = new AdOverlayInfoParcel(
                (OverlayRenderer) components.overlayRenderer.get(),
                webView,
                autoGestureDetector.orientation,
                (SessionEvents) this.identityHolders,
                autoGestureDetector.overlayTag,
                overlayParams,
                autoGestureDetector.settingsInfo.secondaryId,
                autoGestureDetector.settingsInfo.primaryId,
                request.origin,
                listener,
                autoGestureDetector.usesOverlayController() ? (OverlayController) this.playerState : null,
                webView.getIdentifier()
        );
        // In this role the shuffleOrder field is passed as the ClockSource.
        OverlayLauncher.launch(context, overlayInfoParcel, true, (ClockSource) this.shuffleOrder);
    }

    public void removeHolders(int start, int end) {
        ArrayList holders = (ArrayList) this.mediaSources;
        // Walks from end - 1 down to start, so removing by index never shifts positions still to
        // be visited. Each removal lowers later holders' first window index by the removed window
        // count, so removing a 3-window holder moves a holder starting at 5 to 2.
        for (int i = end - 1; i >= start; i--) {
            MediaSourceHolder holder = (MediaSourceHolder) holders.remove(i);
            ((HashMap) this.holdersById).remove(holder.uid);
            int delta = -holder.mediaSource.mediaPeriodQueue.timeline.getWindowCount();
            for (int j = i; j < holders.size(); j++) {
                ((MediaSourceHolder) holders.get(j)).firstWindowIndex += delta;
            }
            // Marked removed before release, because releaseHolder acts only on removed holders
            // with no active callbacks.
            holder.removed = true;
            if (this.isPrepared) {
                releaseHolder(holder);
            }
        }
    }

    /**
     * Binds the source to a callback and an info listener and registers the info listener for
     * source events, on a handler for this thread's looper or the main looper. It also registers
     * the listener for DRM events, then starts preparing the source with the shared context and
     * allocator.
     */
    public void prepareHolder(MediaSourceHolder holder) {
        MediaSource mediaSource = holder.mediaSource;
        OnCallback callback = new OnCallback(this);
        SourceInfoListener infoListener = new SourceInfoListener(this, holder);
        SourceBinding binding = new SourceBinding(mediaSource, callback, infoListener);
        ((HashMap) this.bindings).put(holder, binding);
        String key = ConstantKeys.KEY;
        Looper looper = Looper.myLooper();
        Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper, null);
        ((CopyOnWriteArrayList) mediaSource.clientSession.listeners).add(new EventListenerEntry(handler, infoListener));
        Looper looper2 = Looper.myLooper();
        Looper looper3 = looper2 == null ? Looper.getMainLooper() : looper2;
        new Handler(looper3, null);
        ((CopyOnWriteArrayList) mediaSource.drmEventDispatcher.listeners).add(new DrmListenerEntry(infoListener));
        mediaSource.prepareSource(callback, (ProtoContext) this.context, (Allocator) this.allocator);
    }

    public void releaseHolder(MediaSourceHolder holder) {
        // Does nothing while the holder is still listed or has active callbacks. Otherwise the
        // binding is removed, the source is disabled, unsubscribed and released, and the holder
        // leaves the enabled set.
        if (holder.removed && holder.activeCallbacks.isEmpty()) {
            SourceBinding binding = (SourceBinding) ((HashMap) this.bindings).remove(holder);
            // Throws NullPointerException if the holder has no stored binding.
            binding.getClass();
            MediaSource mediaSource = binding.source;
            mediaSource.disable(binding.id);
            SourceInfoListener listener = binding.infoListener;
            mediaSource.removeEventListener(listener);
            mediaSource.releaseSource(listener);
            ((HashSet) this.enabledHolders).remove(holder);
        }
    }

    /**
     * Ad-role constructor that stores each argument in an Object field, which connect and
     * getSettings cast back; for example, the RequestController goes into bindings and the
     * ClockSource into shuffleOrder.
     */
    public MediaSourceList(Context context, AdLoaderFactory imageCache, Service bookCache, SessionEvents cookieManager, AutoGestureDetector s, ConfigHolder builder, RequestController webView, CancelableFlag cancelableFlag, boolean isAd, OverlayController listener, AdCallback callback, ClockSource shuffleOrder) {
        this.context = context;
        this.allocator = imageCache;
        this.mediaSources = bookCache;
        this.identityHolders = cookieManager;
        this.holdersById = s;
        this.sourceHost = builder;
        this.bindings = webView;
        this.enabledHolders = cancelableFlag;
        this.isPrepared = isAd;
        this.playerState = listener;
        this.eventCallback = callback;
        this.shuffleOrder = shuffleOrder;
    }
}
