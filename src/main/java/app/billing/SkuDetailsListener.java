/*
 * Stores the first details entry whose a() equals "ad_free" and posts its "price" field to
 * BillingManager.price. A non-zero billingResult.a or a null list changes nothing.
 */
package app.billing;

import c.a.a.a.g;
import c.a.a.a.i;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class SkuDetailsListener implements i {
    public final BillingManager manager;

    public SkuDetailsListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(g billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult.a == 0 && skuDetailsList != null) {
            for (SkuDetails skuDetails : skuDetailsList) {
                if (skuDetails.a().equals("ad_free")) {
                    manager.skuDetails = skuDetails;
                    // setValue is LiveData's main-thread setter, so this callback must run on the
                    // main thread.
                    manager.price.setValue(skuDetails.b.optString("price"));
                    break;
                }
            }
        }
    }
}
