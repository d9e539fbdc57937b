// Stand-in for Play Billing's purchases query (renamed): answers the store's purchases.
package c.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class k implements Callable<Purchase.a_2> {

    public final String skuType;

    public k(d_2 client, String skuType) {
        this.skuType = skuType;
    }

    @Override
    public Purchase.a_2 call() {
        return new Purchase.a_2(new g(0), new ArrayList<>(d_2.purchases));
    }
}
