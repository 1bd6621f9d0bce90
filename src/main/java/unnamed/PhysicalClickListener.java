/*
 * Forwards both physical clicks and ad clicks to the current click delegate, if one is set, and
 * logs a RemoteException instead of propagating it. Impressions are ignored. All three callbacks
 * are synchronized on this instance.
 */
package unnamed;

import android.os.RemoteException;

public final class PhysicalClickListener implements PhysicalClickCallback, AdClickCallback {
    
    /**
     * While this is null, clicks of both kinds are dropped without any call or log.
     */
    public ClickDelegate listener;

    @Override
    public final synchronized void onPhysicalClick() {
        if (this.listener != null) {
            try {
                // lets the RemoteException handler compile although the call declares no checked exception
                if (false) {
                    throw (RemoteException) null;
                }
                this.listener.performClick();
            } catch (RemoteException e) {
                int level = Logger.logLevel;
                Logger.error("Remote Exception at onPhysicalClick.", e);
            }
        }
    }

    @Override
    public final synchronized void onAdClicked() {
        if (this.listener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                this.listener.performClick();
            } catch (RemoteException e) {
                int level = Logger.logLevel;
                Logger.error("Remote Exception at onAdClicked.", e);
            }
        }
    }

    @Override
    public final synchronized void onAdImpression() {
    }
}
