// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing), for this app's
// BuyPremiumPlanActivity and SplashActivity. There is no store here: it answers unpaid. It holds no
// purchases, and a purchase flow takes no payment: it returns BILLING_UNAVAILABLE and reports the
// same to the PurchasesUpdatedListener. Product queries are answered from the plan catalogue
// stubs/res/raw/billing_plans.json. Callbacks run on the main thread, as with the real library.
//
// Test hooks (the only way a purchase gets in; state is per process, clear it between tests):
//   BillingClient.addTestPurchase(sku, purchaseTime, autoRenewing)  -> a held, unacknowledged purchase
//   BillingClient.setTestFlowPays(true)  -> launchBillingFlow ends in a purchase of the flow's sku
//   BillingClient.resetTestState()       -> no purchases, flows unpaid again
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    public static final class SkuType {
        public static final String SUBS = "subs";

        private SkuType() {}
    }

    private static final List<Purchase> purchases = Collections.synchronizedList(new ArrayList<>());
    private static volatile boolean flowPays;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(ok()));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> result = new ArrayList<>();
        List<String> skus = new ArrayList<>();
        for (SkuDetails details : catalogue(skuType)) skus.add(details.getSku());
        synchronized (purchases) {
            for (Purchase p : purchases) {
                if (skus.containsAll(p.getSkus())) result.add(p);
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(ok(), result));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> result = new ArrayList<>();
        for (SkuDetails details : catalogue(params.type)) {
            if (params.skus.contains(details.getSku())) result.add(details);
        }
        main.post(() -> responseListener.onSkuDetailsResponse(ok(), result));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!flowPays) {
            BillingResult unpaid = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE,
                    "Billing unavailable: no store here, nothing was paid");
            // The store shows its own error sheet; the stand-in says the same in a toast.
            Toast.makeText(activity, unpaid.getDebugMessage(), Toast.LENGTH_LONG).show();
            main.post(() -> listener.onPurchasesUpdated(unpaid, null));
            return unpaid;
        }
        Purchase purchase = addTestPurchase(params.skuDetails.getSku(), System.currentTimeMillis(), true);
        List<Purchase> bought = new ArrayList<>(Collections.singletonList(purchase));
        main.post(() -> listener.onPurchasesUpdated(ok(), bought));
        return ok();
    }

    /** Test hook: holds a purchased, unacknowledged subscription of {@code sku}. */
    public static Purchase addTestPurchase(String sku, long purchaseTime, boolean autoRenewing) {
        Purchase purchase = new Purchase("GPA.STANDIN-" + (purchases.size() + 1), sku, purchaseTime,
                UUID.randomUUID().toString(), autoRenewing);
        purchases.add(purchase);
        return purchase;
    }

    /** Test hook: whether launchBillingFlow ends in a purchase (true) or unpaid (false, the default). */
    public static void setTestFlowPays(boolean pays) {
        flowPays = pays;
    }

    /** Test hook: back to no purchases and unpaid flows. */
    public static void resetTestState() {
        purchases.clear();
        flowPays = false;
    }

    /** Used by the acknowledgePurchase extension. */
    static BillingResult acknowledge(String purchaseToken) {
        synchronized (purchases) {
            for (Purchase p : purchases) {
                if (p.getPurchaseToken().equals(purchaseToken)) {
                    p.acknowledged = true;
                    return ok();
                }
            }
        }
        return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token");
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** The plans of one type in the catalogue, in its order. */
    private List<SkuDetails> catalogue(String skuType) {
        List<SkuDetails> list = new ArrayList<>();
        try (InputStream in = context.getResources().openRawResource(R.raw.billing_plans)) {
            JSONArray plans = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONArray("plans");
            for (int i = 0; i < plans.length(); i++) {
                JSONObject plan = plans.getJSONObject(i);
                if (plan.getString("type").equals(skuType)) {
                    list.add(new SkuDetails(plan.getString("sku"), plan.getLong("priceAmountMicros"),
                            plan.getString("priceCurrencyCode")));
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("billing_plans.json unreadable", e);
        }
        return list;
    }
}
