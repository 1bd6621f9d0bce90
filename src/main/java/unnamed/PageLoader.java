/*
 * Starts asynchronous page loads for string keys and routes each result through a
 * ScrollableListBinding callback run on the executor. With a PageRequest the load goes through a
 * NavigationBinding over the request's session; without one a LoaderTask is handed to the
 * scheduler. A trace session is opened only when the tracing flags allow, and it is passed to the
 * result binding.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class PageLoader
{
    public final Context context;
    public final TaskExecutor executor;
    public final Scheduler scheduler;
    public final Repository repository;
    public final ConfigHolder configHolder;
    public final FeatureFlags featureFlags;
    public final Analytics analytics;

    public PageLoader(final Context context, final TaskExecutor executor, final Scheduler scheduler, final Repository repository, final ConfigHolder configHolder, final FeatureFlags featureFlags, final Analytics analytics) {
        this.context = context;
        this.executor = executor;
        this.scheduler = scheduler;
        this.repository = repository;
        this.configHolder = configHolder;
        this.featureFlags = featureFlags;
        this.analytics = analytics;
    }

    /**
     * Loads each key in list order with no listener or error callback; an empty list starts
     * nothing.
     */
    public final void loadAll(final List<String> list, final PageRequest pageRequest) {
        final Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            this.loadPage(iterator.next(), pageRequest, null, null);
        }
    }

    public final void loadPage(final String s, final PageRequest pageRequest, final Listener listener, final ErrorCallback errorCallback) {
        TraceSession open = null;
        // Both checks must pass; otherwise open stays null and the result binding receives no
        // trace.
        if (FeatureFlags.isEnabled() && (Boolean)Flags.TRACE_ENABLED.get()) {
            open = TraceSession.open(this.context, 14);
            open.begin();
        }
        Operation operation;
        // A null pageRequest selects the scheduler path instead of the session-based binding.
        if (pageRequest != null) {
            final Session session = (Session)pageRequest.session;
            final Repository repository = this.repository;
            final Scheduler scheduler = this.scheduler;
            final ConfigHolder configHolder = this.configHolder;
            final Analytics analytics = this.analytics;
            final NavigationBinding navigationBinding = new NavigationBinding(session, repository, scheduler, configHolder, analytics, (byte)19);
            operation = navigationBinding.load(s);
        }
        else {
            final LoaderTask task = new LoaderTask(this, s, (byte)11);
            operation = this.scheduler.schedule(task);
        }
        final ScrollableListBinding scrollableListBinding = new ScrollableListBinding(this, open, listener, errorCallback, (byte)29, false);
        // The callback is attached to the operation itself and is run on this.executor.
        operation.attach(new Callback2(operation, scrollableListBinding, (byte)0), this.executor);
    }
}
