/*
 * Reacts to purchase updates by acknowledging the first "ad_free" purchase in the list, but only
 * when billingResult.a is 0 and the list is not null.
 */
package app.billing;

import c.a.a.a.g;
import c.a.a.a.h;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class PurchaseUpdateListener implements h {
    public final BillingManager manager;

    public PurchaseUpdateListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(g billingResult, List<Purchase> purchases) {
        if (billingResult.a == 0) {
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.c.optString("productId").equals("ad_free")) {
                        manager.acknowledgePurchase(purchase);
                        // Once one purchase is acknowledged, later entries are ignored.
                        break;
                    }
                }
            }
        }
    }
}
