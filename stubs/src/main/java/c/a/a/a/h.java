// Stand-in for Play Billing's PurchasesUpdatedListener (renamed).
package c.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h {

    void a(g billingResult, List<Purchase> purchases);
}
