/*
 * Groups a context, executor, cache and configs fixed at construction; primary and secondary are
 * not set here and stay null until assigned.
 */
package unnamed;

import android.content.Context;

public final class ServiceHolder {
    public final Context context;
    public yg2 primary;
    public yg2 secondary;
    public final zm4 executor;
    public final v33 cache;
    public final t53 configs;

    public ServiceHolder(t53 configs, v33 cache, Context context, zm4 executor) {
        this.configs = configs;
        this.cache = cache;
        this.context = context;
        this.executor = executor;
    }
}
