/*
 * Receives the billing service's answer to a consume or acknowledge call and chooses what happens
 * next. On success the token leaves pendingTokens and onDone runs. When the service was
 * disconnected or unavailable and the client is ready, the same call is sent again through call
 * with a new task. Any other result drops the token and logs a warning.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import java.util.HashSet;

/**
 * The answer to a consume or acknowledge call (label) for token. The token stays in pendingTokens
 * while the call runs; a call the service dropped is tried again, up to three times in all.
 */
public final class ConsumeTask implements ConsumeResponseListener, AcknowledgePurchaseResponseListener {
    public final int attempt;
    public final Runnable onDone;
    public final Logger call;
    public final BillingManager manager;
    public final String token;
    public final String label;
    public final HashSet pendingTokens;

    public ConsumeTask(int attempt, Runnable onDone, Logger call, BillingManager manager, String token, String label, HashSet pendingTokens) {
        this.attempt = attempt;
        this.onDone = onDone;
        this.call = call;
        this.manager = manager;
        this.token = token;
        this.label = label;
        this.pendingTokens = pendingTokens;
    }

    @Override
    public final void onConsumeResponse(BillingResult result, String purchaseToken) {
        // Both listener kinds share one handler, and the token field is used instead of
        // purchaseToken.
        onResult(result);
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        onResult(result);
    }

    private void onResult(BillingResult result) {
        int code = result.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK) {
            pendingTokens.remove(token);
            if (onDone != null) {
                onDone.run();
            }
            return;
        }
        BillingClient client = manager.billingClient;
        // Only attempts 0 and 1 retry. For example, a task at attempt 1 that gets
        // SERVICE_DISCONNECTED sends a task at attempt 2, and if that one fails, the chain ends.
        if (attempt < 2 && client != null && client.isReady()
                && (code == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED || code == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)) {
            // The new task copies every field except attempt, so its answer comes back into
            // onResult.
            call.perform(client, token, new ConsumeTask(attempt + 1, onDone, call, manager, token, label, pendingTokens));
            return;
        }
        // Giving up still removes the token, so pendingTokens does not keep a call that has ended;
        // onDone does not run.
        pendingTokens.remove(token);
        Log.w("BillingManager", label + " failed: " + result.getDebugMessage());
    }
}
