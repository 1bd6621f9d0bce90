/*
 * Base for callbacks tied to a request code and argument bundle; subclasses report readiness and
 * dispatch to an account.
 */
package unnamed;

import android.os.Bundle;

public abstract class PendingCallback {
    public final ModuleInfo source;
    public final ModuleInfo sourceAlias;
    public final Bundle arguments;
    public boolean finished;
    public final int requestCode;
    public Boolean cachedResult;

    /**
     * source and sourceAlias receive the same object, and cachedResult starts true rather than
     * null.
     */
    public PendingCallback(ModuleInfo alias, int requestCode, Bundle args) {
        this.source = alias;
        this.sourceAlias = alias;
        this.cachedResult = true;
        this.finished = false;
        this.requestCode = requestCode;
        this.arguments = args;
    }

    public abstract boolean isReady();

    public abstract void dispatch(Account callback);
}
