/*
 * Holds a configuration, a task executor and the object returned by the database's m() accessor.
 * The static block builds a prefixed log tag once per class load.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater {
  public final Configuration configuration;
  public final TaskExecutor taskExecutor;
  public final TabPagerBinding workSpecDao;
  static {
    Logger.tagWithPrefix("WMFgUpdater");
  }

  public WorkForegroundUpdater(WorkDatabase workDatabase, Configuration configuration, PagerBinding taskExecutor) {
    this.configuration = configuration;
    this.taskExecutor = taskExecutor;
    // Fetched once at construction, so it stays bound to the database instance passed in.
    this.workSpecDao = workDatabase.m();
  }
}
