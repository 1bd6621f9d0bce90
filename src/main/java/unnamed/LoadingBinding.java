/*
 * Handles BillingClient connection events for the BillingManager held in target. A setup answered
 * OK marks it ready and starts product and purchase queries, and a disconnect clears ready and
 * asks for a reconnect.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.util.Arrays;

/** Kind 3: BillingManager's connection listener (target is the BillingManager). */
public final class LoadingBinding implements BillingClientStateListener {
    public final Object target;
    public final byte kind;

    public LoadingBinding(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        BillingManager manager = (BillingManager) target;
        // Any response but OK leaves ready false and starts no queries.
        manager.ready = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
        if (manager.ready) {
            // Put back to 1000 ms after a good connect, so a later reconnect starts from that
            // delay.
            manager.retryDelayMs = 1000;
            // The two in-app id lists are queried as "inapp", the subscription ids as "subs", and
            // purchases last.
            manager.queryProductDetails("inapp", Arrays.asList(ProductIds.extraInappIds));
            manager.queryProductDetails("inapp", Arrays.asList(ProductIds.inappIds));
            manager.queryProductDetails("subs", Arrays.asList(ProductIds.subscriptionIds));
            manager.queryAllPurchases();
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        BillingManager manager = (BillingManager) target;
        manager.ready = false;
        manager.scheduleReconnect();
    }
}
