/*
 * Receives the asynchronous answers to BillingManager's purchase and product-detail queries and
 * writes them back into that manager. A purchase answer with an OK code sets the manager flag that
 * matches kind and then hands the list to processPurchases. A detail answer merges each product
 * into the manager's productDetailsList. Any answer whose response code is not OK is dropped
 * before the manager is touched.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/** BillingManager's query answers: 0 in-app purchases, 1 subscriptions, 2 product details. */
public final class PurchasesResponseHandler implements PurchasesResponseListener, ProductDetailsResponseListener {
    public final BillingManager manager;
    public final byte kind;

    public PurchasesResponseHandler(BillingManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        // Only kind 0 sets queryingPurchases; every other kind value sets subscriptionsQueried.
        if (kind == 0) {
            manager.queryingPurchases = true;
        } else {
            manager.subscriptionsQueried = true;
        }
        manager.processPurchases(purchases, false);
    }

    @Override
    public final void onProductDetailsResponse(BillingResult result, List detailsList) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        // newer details replace those of the same product
        for (ProductDetails details : (List<ProductDetails>) detailsList) {
            // Removing before adding keeps one entry per product ID when the same product arrives
            // in several answers.
            manager.productDetailsList.removeIf(new StringMatchFilter(details.getProductId(), (byte) 0));
            manager.productDetailsList.add(details);
        }
    }
}
