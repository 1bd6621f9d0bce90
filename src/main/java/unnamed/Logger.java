/*
 * Sends a Play Billing consume or acknowledge for a purchase token, chosen by kind, and as a
 * Runnable writes one debug log line.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;

/**
 * BillingManager's purchase-token calls: 17 consumes a donation, 19 acknowledges a purchase
 * (perform), 18 is run once a donation is consumed.
 */
public final class Logger implements Runnable {
    public final byte kind;

    public Logger(byte kind) {
        this.kind = kind;
    }

    public final void perform(BillingClient client, String token, ConsumeTask listener) {
        // Only kind 17 consumes; every other kind acknowledges. One ConsumeTask gets either
        // response, so it implements both listener types.
        if (kind == 17) {
            client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build(), listener);
        } else {
            client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build(), listener);
        }
    }

    @Override
    public final void run() {
        // Logged under tag BillingManager whatever the kind.
        Log.d("BillingManager", "Donation consumed");
    }
}
