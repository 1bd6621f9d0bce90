/*
 * Cancels one WorkManager work item, identified by its UUID, inside a database transaction and
 * then reschedules. The cancel runs between beginTransaction and endTransaction and is committed
 * only if it returns normally. Rescheduling runs afterwards, so the schedulers see the committed
 * state.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.UUID;

public final class CancelWorkByIdRunnable extends CancelWorkTask {
    public final WorkManagerRuntime workManager;
    public final UUID workUuid;

    public CancelWorkByIdRunnable(WorkManagerRuntime workManager, UUID workUuid) {
        this.workManager = workManager;
        this.workUuid = workUuid;
    }

    @Override
    public final void cancelWork() {
        WorkManagerRuntime workManager = this.workManager;
        WorkDatabase workDatabase = workManager.workDatabase;
        workDatabase.beginTransaction();
        try {
            // If cancel throws, setTransactionSuccessful is skipped, endTransaction rolls back,
            // and the exception propagates, so rescheduling does not run.
            CancelWorkTask.cancel(workManager, this.workUuid.toString());
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Runs after endTransaction so the schedulers read the database once the cancellation is
        // committed.
        SchedulerHelper.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);
    }
}
