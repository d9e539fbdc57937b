// Stand-in for Play Billing's acknowledge call (renamed): marks the store's purchase with the
// token acknowledged and answers OK, or an error when the store has no such purchase.
package c.a.a.a;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.concurrent.Callable;

public class z implements Callable<Void> {

    public final a_2 params;
    public final b_2 listener;

    public z(d_2 client, a_2 params, b_2 listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        for (Purchase purchase : d_2.purchases) {
            if (params.a.equals(purchase.c.optString("purchaseToken"))) {
                purchase.c.put("acknowledged", true);
                listener.a(new g(0));
                return null;
            }
        }
        listener.a(r.j);
        return null;
    }
}
