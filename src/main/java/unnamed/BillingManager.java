/*
 * Connects to Google Play Billing, keeps the store's product details and display prices, starts
 * purchase and subscription flows, and turns reported purchases into app state. Purchases from
 * onPurchasesUpdated or from the queries started by queryAllPurchases go through processPurchases.
 * That method checks signatures, records donations, consumes or acknowledges tokens, and, once
 * queryingPurchases and subscriptionsQueried are both set, tells the listener on the UI thread
 * about owned products and rewrites the saved SKU list. The launch methods need the client ready,
 * the ready flag set and productDetailsList filled, and every failure along the way ends in
 * listener.onPurchaseFailed when a listener is set. A failed connection start retries through
 * scheduleReconnect with a doubling delay.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

public final class BillingManager implements PurchasesUpdatedListener {
    /**
     * Built once in the constructor; processPurchases checks it for null and isReady before each
     * consume or acknowledge, while the launch and query methods call it directly.
     */
    public BillingClient billingClient;
    /**
     * Receives failure and ownership callbacks; every use checks it for null first, and its
     * activity is used to post work to the UI thread.
     */
    public ActivityFunctionRef listener;
    /**
     * Main-thread handler that carries the delayed reconnect posted by scheduleReconnect.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Verified non-donation purchases, added without duplicates by processPurchases and scanned
     * for owned products; the shown code only adds to it.
     */
    public final ArrayList purchases = new ArrayList();
    /**
     * Store product details; the launch methods look products up here and loadPrices reads a copy.
     */
    public final ArrayList productDetailsList = new ArrayList();
    /**
     * Tokens with a consume request in flight, so the same purchase delivered twice starts only
     * one request.
     */
    public final HashSet consumingTokens = new HashSet();
    /**
     * Tokens with an acknowledge request in flight, guarded the same way as consumingTokens.
     */
    public final HashSet acknowledgingTokens = new HashSet();
    /**
     * Token object that tags the delayed reconnect, so that pending retry can be told apart from
     * other work on mainHandler.
     */
    public final java.lang.Object lock = new java.lang.Object();
    /**
     * Display price by product ID; the constructor fills fallback strings and loadPrices replaces
     * them with store prices.
     */
    public final java.util.HashMap prices = new java.util.HashMap();
    /**
     * Must be true, together with billingClient.isReady(), before either launch method starts a
     * flow.
     */
    public boolean ready = false;
    /**
     * Both flags are cleared by queryAllPurchases; processPurchases reports ownership and rewrites
     * the saved SKU list only when both are true.
     */
    public boolean queryingPurchases = false;
    public boolean subscriptionsQueried = false;
    /**
     * Delay in milliseconds before the next reconnect attempt; scheduleReconnect doubles it after
     * each use.
     */
    public long retryDelayMs = 1000;
    /**
     * Shared callback for the results of queryProductDetails.
     */
    public final PurchasesResponseHandler purchasesListener = new PurchasesResponseHandler(this, (byte) 2);

    public BillingManager(MainActivity activity, ActivityFunctionRef listener) {
        super();
        this.listener = listener;

        // Fallback display strings, used until loadPrices stores prices taken from the product
        // details.
        this.prices.put("", "1.99$");
        this.prices.put("", "19.99$");
        this.prices.put("", "29.99$");
        this.prices.put("donate_1_5_dollar", "1.5$");
        this.prices.put("donate_3_dollars", "3$");
        this.prices.put("donate_5_dollars", "5$");
        this.prices.put("donate_10_dollars", "10$");
        this.prices.put("donate_15_dollars", "15$");
        this.prices.put("donate_30_dollars", "30$");
        this.prices.put("donate_50_dollars", "50$");
        this.prices.put("donate_100_dollars", "100$");
        this.prices.put("save_price", "0.39$");

        // Pending purchases are enabled for one-time products, so such a purchase can first arrive
        // in the PENDING state that processPurchases handles separately.
        BillingClient client = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();

        this.billingClient = client;
        try {
            // The LoadingBinding receives the connection result; a SecurityException while binding
            // is not rethrown but starts the retry cycle instead.
            client.startConnection(new LoadingBinding(this, (byte) 3));
        } catch (SecurityException e) {
            this.scheduleReconnect();
        }
    }

    /**
     * Returns params for launchBillingFlow, or null when the product has no usable offer. A
     * subscription uses its first offer's token and yields null without any offer, and a one-time
     * product needs one-time offer details. Both callers report null as a failed purchase.
     */
    public static BillingFlowParams.ProductDetailsParams createProductParams(ProductDetails details) {
        if (details.getProductType().equals("subs")) {
            List offers = details.getSubscriptionOfferDetails();
            String offerToken;
            if (offers != null && !offers.isEmpty()) {
                offerToken = ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getOfferToken();
            } else {
                offerToken = null;
            }
            if (offerToken != null) {
                return BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(offerToken).build();
            }
        } else if (details.getOneTimePurchaseOfferDetails() != null) {
            return BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build();
        }

        return null;
    }

    /**
     * Play callback for flows started here: OK passes the list to processPurchases with pending
     * notices on, a user cancel is silent, and any other code calls onPurchaseFailed.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult result, List purchaseList) {
        int responseCode = result.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            this.processPurchases(purchaseList, true);
        } else if (responseCode != BillingClient.BillingResponseCode.USER_CANCELED && this.listener != null) {
            this.listener.onPurchaseFailed();
        }
    }

    /**
     * Each purchased item is verified, then either kept in purchases or counted as a donation, and
     * then consumed, acknowledged or left as it is. A null or empty list goes straight to the
     * ownership step.
     */
    public final void processPurchases(List purchaseList, boolean notifyPending) {
        ArrayList ownedPurchases = this.purchases;
        if (purchaseList != null && !purchaseList.isEmpty()) {
            for (Purchase purchase : (List<Purchase>) purchaseList) {
                // purchaseState 4 comes back as PENDING (2), anything else as PURCHASED (1)
                int state = purchase.getPurchaseState();
                // Only purchased items go through verification, consumption and acknowledgement;
                // pending ones are handled further down.
                if (state == 1) {
                    String signedData = purchase.getOriginalJson();
                    String signature = purchase.getSignature();
                    boolean verified;
                    if (!TextUtils.isEmpty(signedData)
                            && !TextUtils.isEmpty("")
                            && !TextUtils.isEmpty(signature)) {
                        try {
                            // An IOException while building the public key is logged and counts as
                            // a failed verification.
                            verified = Security.verifyPurchase(Security.publicKey(), signedData, signature);
                        } catch (IOException e) {
                            Log.e("IABUtil/Security", "Error generating PublicKey from encoded key: " + e.getMessage());
                            verified = false;
                        }
                    } else {
                        Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
                        verified = false;
                    }
                    // An unverified purchase is skipped entirely: it is not recorded, counted,
                    // consumed or acknowledged.
                    if (!verified) {
                        continue;
                    }

                    List products = purchase.getProducts();
                    // A purchase that contains none of the donation IDs is an owned product and is
                    // kept for the ownership scan below.
                    if (!products.contains("donate_1_5_dollar") && !products.contains("donate_3_dollars")
                            && !products.contains("donate_5_dollars") && !products.contains("donate_10_dollars")
                            && !products.contains("donate_15_dollars") && !products.contains("donate_30_dollars")
                            && !products.contains("donate_50_dollars") && !products.contains("donate_100_dollars")) {
                        if (!ownedPurchases.contains(purchase)) {
                            ownedPurchases.add(purchase);
                        }
                    } else {
                        // each donation token is reported to the listener only once
                        String token = purchase.getPurchaseToken();
                        // Without a listener the token is neither counted nor saved, so a later
                        // pass can still count it.
                        if (this.listener != null
                                && !AppSettings.getInstance().preferences.getStringSet("PREF_COUNTED_DONATION_TOKENS", new HashSet<>()).contains(token)) {
                            SharedPreferences prefs = AppSettings.getInstance().preferences;
                            // Copied because the set returned by getStringSet must not be modified
                            // in place.
                            HashSet countedTokens = new HashSet<>(prefs.getStringSet("PREF_COUNTED_DONATION_TOKENS", new HashSet<>()));
                            if (countedTokens.add(token)) {
                                // apply writes to disk asynchronously, but the in-memory
                                // preferences hold the new set at once.
                                prefs.edit().putStringSet("PREF_COUNTED_DONATION_TOKENS", countedTokens).apply();
                            }
                            ActivityFunctionRef listener = this.listener;
                            List donatedProducts = purchase.getProducts();
                            int quantity = purchase.getQuantity();
                            // DonationCountTask runs on the UI thread with the purchase's products
                            // and quantity.
                            listener.activity.runOnUiThread(new DonationCountTask(listener, donatedProducts, quantity));
                        }
                    }

                    // consumable ends true only when some product ID is in
                    // ProductIds.consumableProducts and every ID after the first such one is too:
                    // [consumable, other] breaks on the second ID and gives false, while [other,
                    // consumable] gives true.
                    List productIds = purchase.getProducts();
                    int productCount = productIds.size();
                    boolean consumable = false;
                    int position = 0;
                    while (position < productCount) {
                        String productId = (String) productIds.get(position);
                        position++;
                        if (Arrays.asList(ProductIds.consumableProducts).contains(productId)) {
                            consumable = true;
                            continue;
                        }
                        if (consumable) {
                            consumable = false;
                            break;
                        }
                    }

                    if (consumable) {
                        String token = purchase.getPurchaseToken();
                        Logger consumer = new Logger((byte) 17);
                        Logger onConsumed = new Logger((byte) 18);
                        HashSet pendingTokens = this.consumingTokens;
                        // add returns false when the token is already in flight, so a repeat
                        // delivery starts no second request.
                        if (!pendingTokens.add(token)) {
                            continue;
                        }
                        BillingClient client = this.billingClient;
                        if (client != null && client.isReady()) {
                            // The token stays in consumingTokens after this call; the set itself
                            // is handed to ConsumeTask along with the "consume" label.
                            consumer.perform(client, token, new ConsumeTask(0, onConsumed, consumer, this, token, "consume", pendingTokens));
                            continue;
                        }
                        // With no ready client the token is released, so a later processPurchases
                        // call can try again.
                        pendingTokens.remove(token);
                        continue;
                    }

                    // Consumable purchases never reach this point; a purchase that is already
                    // acknowledged needs no request.
                    if (purchase.isAcknowledged()) {
                        continue;
                    }

                    String token = purchase.getPurchaseToken();
                    Logger acknowledger = new Logger((byte) 19);
                    HashSet pendingTokens = this.acknowledgingTokens;
                    // Same in-flight guard as for consumption, this time on acknowledgingTokens.
                    if (!pendingTokens.add(token)) {
                        continue;
                    }
                    BillingClient client = this.billingClient;
                    if (client != null && client.isReady()) {
                        acknowledger.perform(client, token, new ConsumeTask(0, null, acknowledger, this, token, "acknowledge", pendingTokens));
                        continue;
                    }
                    pendingTokens.remove(token);
                    continue;
                }

                // A pending purchase is never recorded, consumed or acknowledged; with
                // notifyPending set, the listener gets a mode-1 ListenerUiTask unless its activity
                // is finishing.
                if (state == 2 && notifyPending) {
                    ActivityFunctionRef listener = this.listener;
                    if (listener != null) {
                        purchase.getProducts();
                        Activity activity = listener.activity;
                        if (activity.isFinishing()) {
                            continue;
                        }
                        activity.runOnUiThread(new ListenerUiTask(listener, (byte) 1));
                    }
                }
            }
        }

        // Runs only when queryingPurchases and subscriptionsQueried are both set and
        // debugPurchases is off; queryAllPurchases clears both flags before starting its two
        // queries.
        if (this.queryingPurchases && this.subscriptionsQueried && !AppSettings.getInstance().debugPurchases) {
            notifyListener:
            {
                // The first owned purchase that holds one of the listed product IDs posts a mode-2
                // ListenerUiTask and leaves the block; if none matches, mode 0 is posted instead.
                // A finishing activity gets neither.
                if (this.listener != null) {
                    int count = ownedPurchases.size();
                    int position = 0;
                    while (position < count) {
                        Purchase owned = (Purchase) ownedPurchases.get(position);
                        position++;
                        List products = owned.getProducts();
                        if (!products.contains("remove_ads_v1") && !products.contains("")
                                && !products.contains("") && !products.contains("")
                                && !products.contains("") && !products.contains("")
                                && !products.contains("") && !products.contains("main_menu_pro_sub_week")
                                && !products.contains("main_menu_pro_sub_year")
                                && !products.contains("main_menu_pro_one_time")) {
                            continue;
                        }
                        ActivityFunctionRef listener = this.listener;
                        Activity activity = listener.activity;
                        if (activity.isFinishing()) {
                            break notifyListener;
                        }
                        activity.runOnUiThread(new ListenerUiTask(listener, (byte) 2));
                        break notifyListener;
                    }
                    ActivityFunctionRef listener = this.listener;
                    Activity activity = listener.activity;
                    if (!activity.isFinishing()) {
                        activity.runOnUiThread(new ListenerUiTask(listener, (byte) 0));
                    }
                }
            }

            // Collects the distinct product IDs of owned purchases that are not pending.
            ArrayList ownedProducts = new ArrayList();
            int count = ownedPurchases.size();
            int position = 0;
            while (position < count) {
                Purchase owned = (Purchase) ownedPurchases.get(position);
                position++;
                if (owned.getPurchaseState() != 2) {
                    List products = owned.getProducts();
                    int productCount = products.size();
                    int productIndex = 0;
                    while (productIndex < productCount) {
                        String productId = (String) products.get(productIndex);
                        productIndex++;
                        if (!ownedProducts.contains(productId)) {
                            ownedProducts.add(productId);
                        }
                    }
                }
            }

            // The saved list is cleared and saved first, then refilled from ownedProducts; an ID
            // already in the list makes the method return before the final save.
            AppSettings settings = AppSettings.getInstance();
            settings.boughtSkus.clear();
            settings.saveBoughtSkus();
            AppSettings updatedSettings = AppSettings.getInstance();
            ArrayList purchasedProducts = updatedSettings.boughtSkus;
            int ownedCount = ownedProducts.size();
            int index = 0;
            while (index < ownedCount) {
                String productId = (String) ownedProducts.get(index);
                index++;
                if (purchasedProducts.contains(productId)) {
                    return;
                }
                purchasedProducts.add(productId);
            }
            updatedSettings.saveBoughtSkus();
        }
    }

    /**
     * Opens the Play purchase screen for one product from productDetailsList. A client that is not
     * ready, an unset ready flag, an unknown ID or a product without a usable offer each end in
     * onPurchaseFailed. The outcome arrives later through onPurchasesUpdated.
     */
    public final void launchInAppPurchase(Activity activity, String productId) {
        if (!this.billingClient.isReady() || !this.ready) {
            ActivityFunctionRef listener = this.listener;
            if (listener != null) {
                listener.onPurchaseFailed();
            }
        } else {
            // StringMatchFilter built with productId picks the first matching entry; no match
            // gives null.
            ProductDetails details = (ProductDetails) this.productDetailsList.stream().filter(new StringMatchFilter(productId, (byte) 0)).findFirst().orElse(null);
            if (details == null) {
                ActivityFunctionRef listener = this.listener;
                if (listener != null) {
                    listener.onPurchaseFailed();
                }
            } else {
                BillingFlowParams.ProductDetailsParams params = BillingManager.createProductParams(details);
                if (params != null) {
                    ArrayList paramsList = new ArrayList();
                    paramsList.add(params);
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();
                    this.billingClient.launchBillingFlow(activity, flowParams);
                } else {
                    ActivityFunctionRef listener = this.listener;
                    if (listener != null) {
                        listener.onPurchaseFailed();
                    }
                }
            }
        }
    }

    /**
     * Makes the same checks as launchInAppPurchase, but instead of launching directly it first
     * queries existing subscriptions. The prepared params, selectedPlan and activity go to
     * SubscriptionQueryCallback, which receives the query result.
     */
    public final void launchSubscriptionFlow(Activity activity, String productId, String selectedPlan) {
        if (this.billingClient.isReady() && (this.ready)) {
            ProductDetails details = (ProductDetails) this.productDetailsList.stream().filter(new StringMatchFilter(productId, ((byte) 0))).findFirst().orElse(null);
            if (details == null) {
                ActivityFunctionRef listener = this.listener;
                if (listener != null) {
                    listener.onPurchaseFailed();
                }
            } else {
                BillingFlowParams.ProductDetailsParams params = BillingManager.createProductParams(details);
                if (params == null) {
                    ActivityFunctionRef listener = this.listener;
                    if (listener != null) {
                        listener.onPurchaseFailed();
                    }
                } else {
                    ArrayList paramsList = new ArrayList();
                    paramsList.add(params);
                    QueryPurchasesParams query = QueryPurchasesParams.newBuilder().setProductType("subs").build();
                    this.billingClient.queryPurchasesAsync(query, new SubscriptionQueryCallback(this, selectedPlan, paramsList, activity));
                }
            }
        } else {
            ActivityFunctionRef listener = this.listener;
            if (listener != null) {
                listener.onPurchaseFailed();
            }
        }
    }

    /**
     * Builds one product entry per ID, all with the same productType, and sends them in a single
     * request whose results go to purchasesListener; an empty ID list sends nothing.
     */
    public final void queryProductDetails(String productType, List productIds) {
        if (productIds.isEmpty()) {
            return;
        }
        ArrayList products = new ArrayList();
        for (String productId : (List<String>) productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build());
        }

        QueryProductDetailsParams detailsRequest = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        this.billingClient.queryProductDetailsAsync(detailsRequest, this.purchasesListener);
    }

    /**
     * Both flags are cleared before the in-app and subscription queries start, so processPurchases
     * skips its ownership step until both flags are set again; the handlers use modes 0 and 1.
     */
    public final void queryAllPurchases() {
        this.queryingPurchases = false;
        this.subscriptionsQueried = false;
        BillingClient client = this.billingClient;
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new PurchasesResponseHandler(this, ((byte) 0)));
        BillingClient subsClient = this.billingClient;
        subsClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseHandler(this, ((byte) 1)));
    }

    /**
     * Posts one delayed FlushTask on the main thread with the current delay, then doubles the
     * delay. Delays run 1 s, 2 s, 4 s and so on; the 10th call waits 512 s and sets 900 s, which
     * every later call keeps.
     */
    public final void scheduleReconnect() {
        FlushTask reconnect = new FlushTask(this, ((byte) 2));
        long delay = this.retryDelayMs;
        Handler handler = this.mainHandler;
        java.lang.Object token = this.lock;
        // The postDelayed overload that takes a token exists only from API 28; older versions
        // build the Message by hand with the same callback and token.
        if (Build.VERSION.SDK_INT >= 28) {
            handler.postDelayed(reconnect, token, delay);
        } else {
            Message message = Message.obtain(handler, reconnect);
            message.obj = token;
            handler.sendMessageDelayed(message, delay);
        }

        // exponential backoff, capped at 15 minutes
        this.retryDelayMs = Math.min(this.retryDelayMs * 2L, 900000L);
    }

    /**
     * Iterates a copy of productDetailsList, so changes to the list do not disturb the loop; a
     * product with no readable price keeps its earlier string.
     */
    public final void loadPrices() {
        ArrayList detailsList = new ArrayList(this.productDetailsList);
        int count = detailsList.size();
        int index = 0;
        while (index < count) {
            ProductDetails details = (ProductDetails) detailsList.get(index);
            index++;
            if (details == null) {
                continue;
            }

            String productId = details.getProductId();
            int priceKind = -1;
            // hashCode picks a case and equals confirms the ID; an unlisted ID keeps priceKind -1,
            // falls to the default branch and is skipped.
            switch (productId.hashCode()) {
                case -440821413:
                    if (!productId.equals("donate_3_dollars")) {
                        break;
                    }
                    priceKind = 0;
                    break;
                case 239236957:
                    if (!productId.equals("donate_5_dollars")) {
                        break;
                    }
                    priceKind = 1;
                    break;
                case 486468889:
                    if (!productId.equals("donate_100_dollars")) {
                        break;
                    }
                    priceKind = 2;
                    break;
                case 961868131:
                    if (!productId.equals("donate_50_dollars")) {
                        break;
                    }
                    priceKind = 3;
                    break;
                case 1105578073:
                    if (!productId.equals("")) {
                        break;
                    }
                    priceKind = 4;
                    break;
                case 1300584428:
                    if (!productId.equals("donate_15_dollars")) {
                        break;
                    }
                    priceKind = 5;
                    break;
                case 1318641126:
                    if (!productId.equals("")) {
                        break;
                    }
                    priceKind = 6;
                    break;
                case 1318700591:
                    if (!productId.equals("")) {
                        break;
                    }
                    priceKind = 7;
                    break;
                case 1354895141:
                    if (!productId.equals("donate_30_dollars")) {
                        break;
                    }
                    priceKind = 8;
                    break;
                case 1747922151:
                    if (!productId.equals("donate_10_dollars")) {
                        break;
                    }
                    priceKind = 9;
                    break;
                case 2058627108:
                    if (!productId.equals("donate_1_5_dollar")) {
                        break;
                    }
                    priceKind = 10;
                    break;
                default:
                    break;
            }

            HashMap prices = this.prices;
            String price;
            resolved:
            {
                // Kinds 0 to 5 and 8 to 10 read the one-time offer price, and kinds 6 and 7 read
                // subscription phases; a missing offer falls through to a null price.
                switch (priceKind) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 8:
                    case 9:
                    case 10: {
                        ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
                        if (offer != null) {
                            price = BillingManager.formatPrice(offer.getPriceAmountMicros(), offer.getPriceCurrencyCode(), false);
                            break resolved;
                        }
                        break;
                    }
                    case 6:
                    case 7: {
                        List offers = details.getSubscriptionOfferDetails();
                        if (offers != null) {
                            // Only the first subscription offer is read, and its phases are
                            // scanned in order.
                            List phases = ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getPricingPhases().getPricingPhaseList();
                            int phaseCount = phases.size();
                            for (int phaseIndex = 0; phaseIndex < phaseCount; phaseIndex++) {
                                ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) phases.get(phaseIndex);
                                long priceMicros = phase.getPriceAmountMicros();
                                String currencyCode = phase.getPriceCurrencyCode();
                                // the first paid phase sets the displayed price
                                if (priceMicros > 0L) {
                                    if (productId.equals("")) {
                                        prices.put("save_price", BillingManager.formatPrice(priceMicros, currencyCode, true));
                                    }
                                    price = BillingManager.formatPrice(priceMicros, currencyCode, false);
                                    break resolved;
                                }
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
                price = null;
            }
            // A null price leaves the constructor's fallback entry in place.
            if (price == null) {
                continue;
            }
            prices.put(productId, price);
        }
    }

    // "19.99$": the price in whole currency units, at most two decimals; perWeek spreads a yearly
    // price over 52 weeks, rounded up to the cent (save_price, 0.39$ for 19.99$)
    public static String formatPrice(long priceMicros, String currencyCode, boolean perWeek) {
        // Scale 6 keeps the micros exact: 19,990,000 becomes 19.990000.
        BigDecimal price = BigDecimal.valueOf(priceMicros, 6);
        if (perWeek) {
            price = price.divide(BigDecimal.valueOf(52), 2, RoundingMode.UP);
        }
        // stripTrailingZeros drops zero decimals and toPlainString avoids exponent form, so
        // 3,000,000 micros prints "3" and 30,000,000 prints "30" rather than "3E+1".
        price = price.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // The symbol follows the default locale, and an unknown currency code makes
        // Currency.getInstance throw IllegalArgumentException.
        return price.toPlainString() + Currency.getInstance(currencyCode).getSymbol();
    }
}
