/*
 * Creates a new TaskScheduler on every get call from three lazily supplied parts.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider2 implements ValueProvider {
    public final LazyProvider executorProvider;
    public final LazyProvider configProvider;
    public final LazyProvider clockProvider;

    public SchedulerProvider2(LazyProvider executorProvider, LazyProvider configProvider, LazyProvider clockProvider) {
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }


    /**
     * Each provider is queried on every call, so the results share whatever instances those
     * providers return.
     */
    @Override
    public final TaskScheduler get() {
        return new TaskScheduler((ScheduledExecutorService) executorProvider.get(), (SchedulerConfig) configProvider.get(), (ClockSource) clockProvider.get());
    }
}
