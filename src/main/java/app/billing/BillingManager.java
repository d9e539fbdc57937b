/*
 * Holds the billing client and publishes the ad-free state and product price through LiveData. The
 * constructor builds the client with a PurchaseUpdateListener. If client.b() is false, it calls
 * a() with a PurchaseStateListener, which later fills skuDetails and price through
 * SkuDetailsListener and sets adFreeState. Both listeners can call acknowledgePurchase, which ends
 * by setting adFreeState to 1 or -1.
 */
package app.billing;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import c.a.a.a.a0;
import c.a.a.a.g;
import c.a.a.a.r;
import c.a.a.a.z;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONObject;

public class BillingManager {

    /**
     * Shared instance, assigned only by BillingProvider.
     */
    public static BillingManager instance;

    public final Application application;

    /**
     * Set to 1 after acknowledgePurchase gets a result whose a is 0, and to -1 after any other
     * result. PurchaseStateListener sets it to 0 for a pending or absent purchase.
     */
    public final MutableLiveData<Byte> adFreeState;
    public final MutableLiveData<String> price;

    public c.a.a.a.c_2 billingClient;
    public SkuDetails skuDetails;

    public BillingManager(Application application) {
        this.application = application;
        adFreeState = new MutableLiveData<>();
        price = new MutableLiveData<>();
        PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(this);
        // This check runs after the fields and update listener are built, so a null application
        // throws before any client is created.
        if (application == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        c.a.a.a.d_2 client = new c.a.a.a.d_2(null, application, purchaseUpdateListener);
        billingClient = client;

        PurchaseStateListener listener = new PurchaseStateListener(this);
        if (!client.b()) {
            billingClient.a(listener);
        }
    }

    public final void acknowledgePurchase(Purchase purchase) {
        JSONObject jsonObject = purchase.c;
        // Reads the "token" field and falls back to "purchaseToken" when it is absent.
        String purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        c.a.a.a.a_2 consumeParams = new c.a.a.a.a_2();
        consumeParams.a = purchaseToken;
        c.a.a.a.b_2 listener = new c.a.a.a.b_2() {
            @Override
            public void a(g billingResult) {
                if (billingResult.a == 0) {
                    adFreeState.setValue((byte) 1);
                } else {
                    adFreeState.setValue((byte) -1);
                }
            }
        };
        c.a.a.a.d_2 debuggableClient = (c.a.a.a.d_2) billingClient;
        final g br;
        // Each early branch hands its result straight to the listener. Only when f returns
        // non-null does the method return without calling the listener here.
        if (!debuggableClient.b()) {
            br = r.l;
        } else if (TextUtils.isEmpty(consumeParams.a)) {
            c.b.b.b.e.e.a_2.b("BillingClient", "Please provide a valid purchase token.");
            br = r.i;
        } else if (!debuggableClient.m) {
            br = r.b;
        } else if (debuggableClient.f(new z(debuggableClient, consumeParams, listener), 30000L, new a0(listener)) == null) {
            br = debuggableClient.c();
        } else {
            return;
        }
        listener.a(br);
    }
}
