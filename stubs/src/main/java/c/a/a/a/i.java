// Stand-in for Play Billing's SkuDetailsResponseListener (renamed).
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface i {

    void a(g billingResult, List<SkuDetails> skuDetailsList);
}
