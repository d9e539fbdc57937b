// Stand-in for Play Billing's product details query (renamed): hands the store's products among
// the asked ones to the listener.
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class m implements Callable<Void> {

    public final ArrayList<t> skus;
    public final i listener;

    public m(d_2 client, String skuType, ArrayList<t> skus, i listener) {
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : d_2.products) {
            for (t sku : skus) {
                if (sku.a.equals(details.a())) found.add(details);
            }
        }
        listener.a(new g(0), found);
        return null;
    }
}
