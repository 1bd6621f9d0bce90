/*
 * Handles the answer to a purchases query made for a subscription change. It takes the purchase
 * token of the owned oldSku and starts a billing flow on activity that replaces it with the
 * products in productParams. If it cannot, it tells the manager's listener that the purchase
 * failed.
 */
package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/** Switches the owned subscription oldSku to the plan in productParams, once the owned subscriptions are known. */
public final class SubscriptionQueryCallback implements PurchasesResponseListener {
    public final BillingManager manager;
    public final String oldSku;
    public final List productParams;
    public final Activity activity;

    public SubscriptionQueryCallback(BillingManager manager, String oldSku, List productParams, Activity activity) {
        this.manager = manager;
        this.oldSku = oldSku;
        this.productParams = productParams;
        this.activity = activity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        String oldToken = null;
        // Any response code other than OK leaves oldToken null and ends as a failure, the same as
        // not owning oldSku.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // The first purchase whose product list contains oldSku supplies the token, and
                // later matches are ignored.
                if (purchase.getProducts().contains(oldSku)) {
                    oldToken = purchase.getPurchaseToken();
                    break;
                }
            }
        }
        if (oldToken == null) {
            // With no listener set, the failure is dropped and nothing is reported.
            if (manager.listener != null) {
                manager.listener.onPurchaseFailed();
            }
            return;
        }
        // With time proration, the new plan starts at once and the unused time of the old one is
        // credited.
        BillingFlowParams.SubscriptionUpdateParams update = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(oldToken)
                .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                .build();
        // The BillingResult returned by launchBillingFlow is not checked here.
        manager.billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productParams).setSubscriptionUpdateParams(update).build());
    }
}
