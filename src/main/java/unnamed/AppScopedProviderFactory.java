/*
 * Builds a new object around the Application held in appHolder.value on each get() call. The kind
 * byte picks the type: 0 gives an ApplicationService, and any other value gives a
 * ConsentRequestFactory2.
 */
package unnamed;

import android.app.Application;

public final class AppScopedProviderFactory implements InstanceProvider {

    public final byte kind;

    public final MapBuilder appHolder;

    public AppScopedProviderFactory(MapBuilder appHolder, byte kind) {
        this.kind = kind;
        this.appHolder = appHolder;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        MapBuilder appHolder = this.appHolder;
        Application application;
        switch(kind) {
            case 0:
                application = (Application) appHolder.value;
                return new ApplicationService(application);
            default:
                application = (Application) appHolder.value;
                return new ConsentRequestFactory2(application);
        }
    }

}
