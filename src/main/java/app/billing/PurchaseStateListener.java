/*
 * Runs when billing setup reports its result. When billingResult.a is 0, it requests details for
 * the single "ad_free" in-app product, then queries owned in-app purchases and turns the "ad_free"
 * purchase into an adFreeState value. Product details arrive through SkuDetailsListener. The
 * purchase query blocks the calling thread on its future for up to 5 seconds. A settled but
 * unacknowledged purchase goes to BillingManager.acknowledgePurchase, which sets the final state
 * itself.
 */
package app.billing;

import android.text.TextUtils;

import c.a.a.a.g;
import c.a.a.a.k;
import c.a.a.a.m;
import c.a.a.a.r;
import c.a.a.a.t;
import c.a.a.a.w;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PurchaseStateListener implements c.a.a.a.e_2 {
    public final BillingManager manager;

    public PurchaseStateListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(g billingResult) {
        int responseCode = billingResult.a;
        // Any other code leaves skuDetails, price and adFreeState untouched.
        if (responseCode == 0) {
            //Retrieve product information
            List<String> skuList = new ArrayList<>();
            skuList.add("ad_free");
            List<String> skus = new ArrayList<>(skuList);
            c.a.a.a.d_2 client = (c.a.a.a.d_2) manager.billingClient;
            SkuDetailsListener skuDetailsListener = new SkuDetailsListener(manager);
            if (!client.b()) {
                skuDetailsListener.a(r.l, null);
            } else if (TextUtils.isEmpty("inapp")) {
                c.b.b.b.e.e.a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                skuDetailsListener.a(r.f, null);
            } else {
                ArrayList<t> skuParams = new ArrayList<>();
                for (String sku : skus) {
                    if (TextUtils.isEmpty(sku)) {
                        // An empty SKU aborts with an exception before any request is made; only
                        // "ad_free" is listed here.
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    skuParams.add(new t(sku));
                }
                // If f returns null, the listener is called at once with client.c() and no
                // details.
                if (client.f(new m(client, "inapp", skuParams, skuDetailsListener), 30000L,
                        new w(skuDetailsListener)) == null) {
                    skuDetailsListener.a(client.c(), null);
                }
            }

            // Retrieve purchases
            c.a.a.a.d_2 purchasesClient = (c.a.a.a.d_2) manager.billingClient;
            Purchase.a_2 result;
            if (!purchasesClient.b()) {
                result = new Purchase.a_2(r.l, null);
            } else if (TextUtils.isEmpty("inapp")) {
                c.b.b.b.e.e.a_2.b("BillingClient", "Please provide a valid SKU type.");
                result = new Purchase.a_2(r.f, null);
            } else {
                Future<?> future = purchasesClient.f(new k(purchasesClient, "inapp"), 5000L, null);
                // A timeout or cancellation maps to r.m, and any other failure maps to r.j, each
                // with no purchase list.
                try {
                    result = (Purchase.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException e) {
                    result = new Purchase.a_2(r.m, null);
                } catch (Exception e) {
                    result = new Purchase.a_2(r.j, null);
                }
            }
            if (result != null) {
                final List<Purchase> purchases = result.a;
                if (purchases != null && !purchases.isEmpty()) {
                    for (Purchase purchase : result.a) {
                        if (purchase.c.optString("productId").equals("ad_free")) {
                            // A raw state of 4 marks a pending purchase
                            int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                            if (purchaseState != 1) {
                                manager.adFreeState.setValue((byte) 0);
                            } else {
                                // A missing "acknowledged" flag counts as acknowledged. When the
                                // flag is false, the method returns and lets acknowledgePurchase
                                // set 1 or -1.
                                if (!purchase.c.optBoolean("acknowledged", true)) {
                                    manager.acknowledgePurchase(purchase);
                                    return;
                                }
                                manager.adFreeState.setValue((byte) 1);
                            }
                            return;
                        }
                    }
                    return;
                }
            }
            // Reached for a null result or a null or empty purchase list.
            manager.adFreeState.setValue((byte) 0);
        }
    }
}
