// Stand-in for Play Billing's purchase: c holds its JSON (productId, purchaseState,
// acknowledged, purchaseToken). a_2 is the renamed purchases result.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import c.a.a.a.g;

public class Purchase {

    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public static class a_2 {
        public final g b;
        public final List<Purchase> a;

        public a_2(g billingResult, List<Purchase> purchases) {
            b = billingResult;
            a = purchases;
        }
    }
}
