// Stand-in for Play Billing's client, which only talks to the Play Store. It connects at once
// with OK; f runs the call it is given and returns its future. The store answers unpaid: it holds
// no purchases and no products unless a test adds them.
package c.a.a.a;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class d_2 extends c_2 {

    public static final List<Purchase> purchases = new ArrayList<>();
    public static final List<SkuDetails> products = new ArrayList<>();

    public final h purchasesUpdatedListener;
    // Whether acknowledging is supported.
    public boolean m;
    private boolean ready;

    public d_2(String version, Context context, h purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @Override
    public void a(e_2 listener) {
        ready = true;
        m = true;
        listener.a(new g(0));
    }

    public boolean b() {
        return ready;
    }

    // The result to report when a call could not be run.
    public g c() {
        return ready ? r.j : r.l;
    }

    /**
     * Runs the call at once; timeoutMillis and onTimeout are ignored.
     */
    public <T> Future<T> f(Callable<T> call, long timeoutMillis, Runnable onTimeout) {
        FutureTask<T> task = new FutureTask<>(call);
        task.run();
        return task;
    }
}
