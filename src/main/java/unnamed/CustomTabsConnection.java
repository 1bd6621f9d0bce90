/*
 * Turns a Custom Tabs service binder into a SessionInfo for subclasses. If no application context
 * has been set, the connection is only logged and the subclass is not notified. A null binder
 * yields a null interface. A same-process binder that already implements
 * CustomTabsServiceInterface is used directly, and any other binder is wrapped in a ServiceProxy
 * that keeps the remote binder. Subclasses receive the result through onBinderConnected together
 * with the component name.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsConnection implements ServiceConnection {
    public Context appContext;

    public abstract void onBinderConnected(SessionInfo sessionInfo);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        if (appContext != null) {
            CustomTabsServiceInterface interfaceService;
            int version = CustomTabsVersions.VERSION;
            if (service == null) {
                interfaceService = null;
            } else {
                IInterface iinterface = service.queryLocalInterface(CustomTabsServiceInterface.DESCRIPTOR);

                if (iinterface != null && (iinterface instanceof CustomTabsServiceInterface)) {
                    interfaceService = (CustomTabsServiceInterface) iinterface;
                } else {
                    ServiceProxy proxy = new ServiceProxy();
                    proxy.remote = service;
                    interfaceService = proxy;
                }
            }
            SessionInfo binderSessionInfo = new SessionInfo(interfaceService, name);

            onBinderConnected(binderSessionInfo);
        } else {
            Logger.d("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
    }
}
