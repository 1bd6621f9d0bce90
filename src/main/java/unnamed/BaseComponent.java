/*
 * Provides a lifecycle base that takes its collaborators from a LoadingPanelBinding, casting each
 * field once in the constructor. start notifies the pipeline, then registers the component with
 * the scheduler. recordEventTimes stamps tracked events with the current time when a feature flag
 * allows it. destroy hands cleanup to the lifecycle handle.
 */
package unnamed;

public abstract class BaseComponent implements Lifecycle {
    public final ComponentSettings settings;
    public final SequenceOrder config;
    public final NetworkClient network;
    public final Pipeline pipeline;
    public final TimerHandle timer;
    public final StorageHandle storage;
    public final DispatcherHandle dispatcher;
    public final SchedulerHandle scheduler;
    public final LifecycleHandle lifecycle;
    public final EventRecorder eventRecorder;
    public final TimestampRecorder timestampRecorder;

    public BaseComponent(LoadingPanelBinding binding) {
        this.settings = (ComponentSettings) binding.settings;
        this.config = (SequenceOrder) binding.config;
        this.network = (NetworkClient) binding.network;
        this.pipeline = (Pipeline) binding.pipeline;
        this.timer = (TimerHandle) binding.timer;
        this.storage = (StorageHandle) binding.storage;
        this.dispatcher = (DispatcherHandle) binding.dispatcher;
        this.scheduler = (SchedulerHandle) binding.scheduler;
        this.lifecycle = (LifecycleHandle) binding.lifecycle;
        this.eventRecorder = (EventRecorder) binding.eventRecorder;
        this.timestampRecorder = (TimestampRecorder) binding.timestampRecorder;
    }

    /**
     * The pipeline is started before registration, so the scheduler never sees a component whose
     * pipeline has not started.
     */
    public void start() {
        this.pipeline.onStart();
        this.scheduler.register(this);
    }


    /**
     * Returns without recording when the tracked events are null or empty, when no timestamp
     * recorder is bound, or when the event-timestamp flag is off.
     */
    public final void recordEventTimes() {
        EventLogger eventLogger = this.config.trackedEvents;
        if (eventLogger == null || eventLogger.isEmpty()) return;

        TimestampRecorder stats = this.timestampRecorder;
        if (stats == null) return;

        BooleanFlag flag = FlagKeys.EVENT_TIMESTAMPS;
        boolean enabled = (Boolean) FlagsHolder.INSTANCE.flags.get(flag);
        if (!enabled || eventLogger.isEmpty()) return;

        EventIterator iterator = eventLogger.listIterator(0);
        while (iterator.hasNext()) {
            EventRecord record = (EventRecord) iterator.next();
            int[] types = record.types;
            // Stops at the first type equal to 1. A record with several such entries is recorded
            // once, with its id and the time at that moment.
            for (int index = 0; index < types.length; ++index) {
                int type = types[index];
                if (type == 1) {
                    long eventId = record.id;
                    long timestamp = System.currentTimeMillis();
                    stats.record(1, eventId, timestamp);
                    break;
                }
            }
        }

    }

    @Override
    public final void destroy() {
        this.lifecycle.release();
    }
}
