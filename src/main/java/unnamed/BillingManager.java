package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

public final class BillingManager implements PurchaseUpdateListener {
    public rc billingClient;
    public ActivityFunctionRef listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ArrayList purchases = new ArrayList();
    public final ArrayList productDetailsList = new ArrayList();
    public final HashSet consumingTokens = new HashSet();
    public final HashSet acknowledgingTokens = new HashSet();
    public final java.lang.Object lock = new java.lang.Object();
    public final java.util.HashMap prices = new java.util.HashMap();
    public boolean ready = false;
    public boolean queryingPurchases = false;
    public boolean subscriptionsQueried = false;
    public long retryDelayMs = 1000;
    public final ReportBuilder pricing = new ReportBuilder();
    public final PurchasesResponseHandler purchasesListener = new PurchasesResponseHandler(this, (byte) 2);

    public BillingManager(MainActivity activity, ActivityFunctionRef listener) {
        super();
        this.listener = listener;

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

        BillingClientBuilder builder = new BillingClientBuilder(activity);
        builder.pendingPurchases = new ReportBuilder();
        builder.purchaseListener = this;
        if (builder.purchaseListener == null) {
            BindingErrors.reportInvalidArgument("Please provide a valid listener for purchases updates.");
            throw null;
        }
        if (builder.pendingPurchases == null) {
            BindingErrors.reportInvalidArgument("Pending purchases for one-time products must be supported.");
            throw null;
        }

        BillingManager updatesListener = (BillingManager) builder.purchaseListener;
        ReportBuilder pendingPurchases = (ReportBuilder) builder.pendingPurchases;
        rc client;
        if (updatesListener != null) {
            BillingManager registeredListener = (BillingManager) builder.purchaseListener;
            if (builder.useAlternativeClient()) {
                client = new BillingClientImplAlt(pendingPurchases, activity, registeredListener, builder);
            } else {
                client = new rc(pendingPurchases, activity, registeredListener, builder);
            }
        } else if (builder.useAlternativeClient()) {
            client = new BillingClientImplAlt(pendingPurchases, activity, builder);
        } else {
            client = new rc(pendingPurchases, activity, builder);
        }

        this.billingClient = client;
        try {
            client.connect(new LoadingBinding(this, (byte) 3));
        } catch (SecurityException e) {
            this.scheduleReconnect();
        }
    }

    public static ConsumeParams createProductParams(ProductInfo details) {
        if (details.productType.equals("subs")) {
            List offers = details.subscriptionOffers;
            String offerToken;
            if (offers != null && !offers.isEmpty()) {
                if (VersionCheck.isAtLeastSdk35()) {
                    offerToken = ((SubscriptionOffer) offers.getFirst()).offerToken;
                } else {
                    offerToken = ((SubscriptionOffer) offers.get(0)).offerToken;
                }
            } else {
                offerToken = null;
            }
            if (offerToken != null) {
                ServiceSettings settings = new ServiceSettings((byte) 6, false);
                settings.productDetails = details;
                if (details.getOneTimeOffer() != null) {
                    String oneTimeToken = details.getOneTimeOffer().offerToken;
                    if (oneTimeToken != null) {
                        settings.offerToken = oneTimeToken;
                    }
                }
                if (!TextUtils.isEmpty(offerToken)) {
                    settings.offerToken = offerToken;
                    if (settings.productDetails != null) {
                        return new ConsumeParams(settings);
                    }
                    BindingErrors.reportMissingValue("ProductDetails is required for constructing ProductDetailsParams.");
                    return null;
                }
                BindingErrors.reportInvalidArgument("offerToken can not be empty");
                return null;
            }
        } else if (details.getOneTimeOffer() != null) {
            ServiceSettings settings = new ServiceSettings((byte) 6, false);
            settings.productDetails = details;
            if (details.getOneTimeOffer() != null) {
                String oneTimeToken = details.getOneTimeOffer().offerToken;
                if (oneTimeToken != null) {
                    settings.offerToken = oneTimeToken;
                }
            }
            if (settings.productDetails != null) {
                return new ConsumeParams(settings);
            }
            BindingErrors.reportMissingValue("ProductDetails is required for constructing ProductDetailsParams.");
            return null;
        }

        return null;
    }

    public final void processPurchases(List purchaseList, boolean notifyPending) {
        ArrayList ownedPurchases = this.purchases;
        if (purchaseList != null && !purchaseList.isEmpty()) {
            for (PurchaseRecord purchase : (List<PurchaseRecord>) purchaseList) {
                // purchaseState 4 is handled as a pending purchase, anything else as purchased
                int state;
                if (purchase.json.optInt("purchaseState", 1) != 4) {
                    state = 1;
                } else {
                    state = 2;
                }
                JSONObject json = purchase.json;
                if (state == 1) {
                    String signedData = purchase.originalJson;
                    String signature = purchase.signature;
                    boolean verified;
                    if (!TextUtils.isEmpty(signedData)
                            && !TextUtils.isEmpty("")
                            && !TextUtils.isEmpty(signature)) {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            verified = BookmarkJson.verifyPurchase(BookmarkJson.publicKey(), signedData, signature);
                        } catch (IOException e) {
                            Log.e("IABUtil/Security", "Error generating PublicKey from encoded key: " + e.getMessage());
                            verified = false;
                        }
                    } else {
                        Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
                        verified = false;
                    }
                    if (!verified) {
                        continue;
                    }

                    ArrayList products = purchase.getProducts();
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
                        if (this.listener != null
                                && !AppSettings.getInstance().prefs.getStringSet("PREF_COUNTED_DONATION_TOKENS", new HashSet<>()).contains(token)) {
                            SharedPreferences prefs = AppSettings.getInstance().prefs;
                            HashSet countedTokens = new HashSet<>(prefs.getStringSet("PREF_COUNTED_DONATION_TOKENS", new HashSet<>()));
                            if (countedTokens.add(token)) {
                                prefs.edit().putStringSet("PREF_COUNTED_DONATION_TOKENS", countedTokens).apply();
                            }
                            ActivityFunctionRef listener = this.listener;
                            ArrayList donatedProducts = purchase.getProducts();
                            int quantity = json.optInt("quantity", 1);
                            listener.activity.runOnUiThread(new DonationCountTask(listener, donatedProducts, quantity));
                        }
                    }

                    ArrayList productIds = purchase.getProducts();
                    int productCount = productIds.size();
                    boolean consumable = false;
                    int position = 0;
                    while (position < productCount) {
                        String productId = (String) productIds.get(position);
                        position++;
                        if (Arrays.asList(BaseComponent2.consumableProducts).contains(productId)) {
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
                        if (!pendingTokens.add(token)) {
                            continue;
                        }
                        rc client = this.billingClient;
                        if (client != null && client.isConnected()) {
                            consumer.perform(client, token, new ConsumeTask(0, onConsumed, consumer, this, token, "consume", pendingTokens));
                            continue;
                        }
                        pendingTokens.remove(token);
                        continue;
                    }

                    if (json.optBoolean("acknowledged", true)) {
                        continue;
                    }

                    String token = purchase.getPurchaseToken();
                    Logger acknowledger = new Logger((byte) 19);
                    HashSet pendingTokens = this.acknowledgingTokens;
                    if (!pendingTokens.add(token)) {
                        continue;
                    }
                    rc client = this.billingClient;
                    if (client != null && client.isConnected()) {
                        acknowledger.perform(client, token, new ConsumeTask(0, null, acknowledger, this, token, "acknowledge", pendingTokens));
                        continue;
                    }
                    pendingTokens.remove(token);
                    continue;
                }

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

        if (this.queryingPurchases && this.subscriptionsQueried && !AppSettings.getInstance().skipPurchaseSync) {
            notifyListener:
            {
                if (this.listener != null) {
                    int count = ownedPurchases.size();
                    int position = 0;
                    while (position < count) {
                        PurchaseRecord owned = (PurchaseRecord) ownedPurchases.get(position);
                        position++;
                        ArrayList products = owned.getProducts();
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

            ArrayList ownedProducts = new ArrayList();
            int count = ownedPurchases.size();
            int position = 0;
            while (position < count) {
                PurchaseRecord owned = (PurchaseRecord) ownedPurchases.get(position);
                position++;
                if (owned.json.optInt("purchaseState", 1) != 4) {
                    ArrayList products = owned.getProducts();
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

            AppSettings settings = AppSettings.getInstance();
            settings.purchasedProducts.clear();
            settings.save();
            AppSettings updatedSettings = AppSettings.getInstance();
            ArrayList purchasedProducts = updatedSettings.purchasedProducts;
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
            updatedSettings.save();
        }
    }

    public final void launchInAppPurchase(Activity activity, String productId) {
        if (!this.billingClient.isConnected() || !this.ready) {
            ActivityFunctionRef listener = this.listener;
            if (listener != null) {
                listener.onPurchaseFailed();
            }
        } else {
            ProductInfo details = (ProductInfo) this.productDetailsList.stream().filter(new StringMatchFilter(productId, (byte) 0)).findFirst().orElse(null);
            if (details == null) {
                ActivityFunctionRef listener = this.listener;
                if (listener != null) {
                    listener.onPurchaseFailed();
                }
            } else {
                ConsumeParams params = BillingManager.createProductParams(details);
                if (params != null) {
                    ArrayList paramsList = new ArrayList();
                    paramsList.add(params);
                    BookLoader flowBuilder = new BookLoader(((byte) 6), false);
                    UpdateParams updateParams = new UpdateParams();
                    updateParams.replacementMode = 0;
                    updateParams.enabled = true;
                    flowBuilder.updateParams = updateParams;
                    flowBuilder.productParams = new ArrayList(paramsList);
                    FlowParams flowParams = flowBuilder.build();
                    this.billingClient.launchFlow(activity, flowParams);
                } else {
                    ActivityFunctionRef listener = this.listener;
                    if (listener != null) {
                        listener.onPurchaseFailed();
                    }
                }
            }
        }
    }

    public final void launchSubscriptionFlow(Activity activity, String productId, String selectedPlan) {
        if (this.billingClient.isConnected() && (this.ready)) {
            ProductInfo details = (ProductInfo) this.productDetailsList.stream().filter(new StringMatchFilter(productId, ((byte) 0))).findFirst().orElse(null);
            if (details == null) {
                ActivityFunctionRef listener = this.listener;
                if (listener != null) {
                    listener.onPurchaseFailed();
                }
            } else {
                ConsumeParams params = BillingManager.createProductParams(details);
                if (params == null) {
                    ActivityFunctionRef listener = this.listener;
                    if (listener != null) {
                        listener.onPurchaseFailed();
                    }
                } else {
                    ArrayList paramsList = new ArrayList();
                    paramsList.add(params);
                    QueryParamsBuilder queryBuilder = new QueryParamsBuilder(((byte) 4));
                    queryBuilder.productType = "subs";
                    QueryParams query = queryBuilder.build();
                    this.billingClient.requestPurchases(query, new SubscriptionQueryCallback(this, selectedPlan, paramsList, activity));
                }
            }
        } else {
            ActivityFunctionRef listener = this.listener;
            if (listener != null) {
                listener.onPurchaseFailed();
            }
        }
    }

    public final void queryProductDetails(String productType, List productIds) {
        if (productIds.isEmpty()) {
            return;
        }
        ArrayList products = new ArrayList();
        for (String productId : (List<String>) productIds) {
            ProductBuilder productBuilder = new ProductBuilder();
            productBuilder.productId = productId;
            productBuilder.productType = productType;
            if (!"first_party".equals(productType)) {
                if (productBuilder.productId != null) {
                    products.add(new ProductQuery(productBuilder));
                    continue;
                }
                BindingErrors.reportInvalidArgument("Product id must be provided.");
                return;
            }
            BindingErrors.reportInvalidArgument("Serialized doc id must be provided for first party products.");
            return;
        }

        rs0 request = new rs0(((byte) 10));
        if (!products.isEmpty()) {
            HashSet productTypes = new HashSet();
            int count = products.size();
            for (int index = 0; index < count; ++index) {
                ProductQuery product = (ProductQuery) products.get(index);
                if (!"play_pass_subs".equals(product.productType)) {
                    productTypes.add(product.productType);
                }
            }

            if (productTypes.size() > 1) {
                BindingErrors.reportInvalidArgument("All products should be of the same product type.");
                return;
            }

            request.productList = eg2.fromList(products);
            if ((request.productList != null)) {
                y91 detailsRequest = new y91(request);
                this.billingClient.requestProductDetails(detailsRequest, this.purchasesListener);
                return;
            }

            BindingErrors.reportInvalidArgument("Product list must be set to a non empty list.");
            return;
        }

        BindingErrors.reportInvalidArgument("Product list cannot be empty.");
    }

    public final void queryAllPurchases() {
        this.queryingPurchases = false;
        this.subscriptionsQueried = false;
        rc client = this.billingClient;
        QueryParamsBuilder inAppBuilder = new QueryParamsBuilder(((byte) 4));
        inAppBuilder.productType = "inapp";
        client.requestPurchases(inAppBuilder.build(), new PurchasesResponseHandler(this, ((byte) 0)));
        rc subsClient = this.billingClient;
        QueryParamsBuilder subsBuilder = new QueryParamsBuilder(((byte) 4));
        subsBuilder.productType = "subs";
        subsClient.requestPurchases(subsBuilder.build(), new PurchasesResponseHandler(this, ((byte) 1)));
    }

    public final void scheduleReconnect() {
        LazyReconnect reconnect = new LazyReconnect(this, ((byte) 2));
        long delay = this.retryDelayMs;
        Handler handler = this.mainHandler;
        java.lang.Object token = this.lock;
        if (Build.VERSION.SDK_INT >= 28) {
            ProcessNameUtils.postDelayed(handler, reconnect, token, delay);
        } else {
            Message message = Message.obtain(handler, reconnect);
            message.obj = token;
            handler.sendMessageDelayed(message, delay);
        }

        // exponential backoff, capped at 15 minutes
        this.retryDelayMs = Math.min(this.retryDelayMs * 2L, 900000L);
    }

    public final void loadPrices() {
        ArrayList detailsList = new ArrayList(this.productDetailsList);
        int count = detailsList.size();
        int index = 0;
        while (index < count) {
            ProductInfo details = (ProductInfo) detailsList.get(index);
            index++;
            if (details == null) {
                continue;
            }

            String productId = details.productId;
            int priceKind = -1;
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
                        OneTimeOffer offer = details.getOneTimeOffer();
                        if (offer != null) {
                            price = ReportBuilder.formatPrice(offer.priceMicros, offer.currencyCode, false);
                            break resolved;
                        }
                        break;
                    }
                    case 6:
                    case 7: {
                        List offers = details.subscriptionOffers;
                        if (offers != null) {
                            ArrayList phases;
                            if (Build.VERSION.SDK_INT >= 35) {
                                phases = (ArrayList) ((SubscriptionOffer) offers.getFirst()).pricingPhases.phases;
                            } else {
                                phases = (ArrayList) ((SubscriptionOffer) offers.get(0)).pricingPhases.phases;
                            }
                            int phaseCount = phases.size();
                            for (int phaseIndex = 0; phaseIndex < phaseCount; phaseIndex++) {
                                PricingPhase phase = (PricingPhase) phases.get(phaseIndex);
                                long priceMicros = phase.priceMicros;
                                String currencyCode = phase.currencyCode;
                                // the first paid phase sets the displayed price
                                if (priceMicros > 0L) {
                                    if (productId.equals("")) {
                                        prices.put("save_price", ReportBuilder.formatPrice(priceMicros, currencyCode, true));
                                    }
                                    price = ReportBuilder.formatPrice(priceMicros, currencyCode, false);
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
            if (price == null) {
                continue;
            }
            prices.put(productId, price);
        }
    }
}
