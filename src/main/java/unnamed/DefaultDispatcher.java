/*
 * Keeps one shared dispatcher that runs every block on a thread pool built in the static
 * initializer from SchedulerDefaults.
 */
package unnamed;

public final class DefaultDispatcher extends ResourceBase {
    public static final DefaultDispatcher INSTANCE;

    public ThreadPoolScheduler scheduler;

    static {
        DefaultDispatcher dispatcher = new DefaultDispatcher();
        int corePoolSize = SchedulerDefaults.CORE_POOL_SIZE;
        int maxPoolSize = SchedulerDefaults.MAX_POOL_SIZE;
        long keepAliveTime = SchedulerDefaults.KEEP_ALIVE_TIME;
        String threadName = SchedulerDefaults.SCHEDULER_NAME;
        dispatcher.scheduler = new ThreadPoolScheduler(corePoolSize, maxPoolSize, keepAliveTime, threadName);
        INSTANCE = dispatcher;
    }


    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        // The coroutine context is ignored. Every block goes to the same pool, always with false
        // as the second argument.
        this.scheduler.dispatch(block, false);
    }


    @Override
    public final void close() {
        // The instance is shared for the whole process, so closing it is always rejected.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
