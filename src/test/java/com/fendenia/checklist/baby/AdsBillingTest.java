/*
 * Checks how purchases listed in d_2.purchases set the billing manager's adFreeState (0 without
 * the ad_free purchase, 1 with it) and the banners that follow from it. buy adds a purchase built
 * from JSON before any screen starts. banners then starts the main, master and note screens in
 * turn and returns each banner's visibility.
 */
package com.fendenia.checklist.baby;

import android.content.Intent;
import android.view.View;

import app.billing.BillingManager;

import c.a.a.a.d_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.fendenia.checklist.baby.activities.MainActivity;
import com.fendenia.checklist.baby.activities.MasterActivity;
import com.fendenia.checklist.baby.activities.NoteActivity;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Banners on the main, master and note screens unless the ad_free purchase is reported.
 */
public class AdsBillingTest extends AppTestBase {

    private Purchase buy(String product, int state, boolean acknowledged) throws Exception {
        // The JSON carries only productId, purchaseState, acknowledged and purchaseToken; the
        // token comes from the product, so "ad_free" gives "token-ad_free".
        Purchase purchase = new Purchase("{\"productId\":\"" + product + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":" + acknowledged + ",\"purchaseToken\":\"token-" + product + "\"}");
        d_2.purchases.add(purchase);
        return purchase;
    }

    private Byte adFreeState() {
        return app.getBillingProvider().manager.adFreeState.getValue();
    }

    // The banner of each screen: main, master, note.
    private int[] banners() {
        // All three screens start after the purchase list is set, so they all see the same billing
        // state.
        MainActivity main = startApp();
        MasterActivity master = (MasterActivity) start(new Intent(app, MasterActivity.class));
        NoteActivity note = (NoteActivity) start(NoteActivity.open(app, saveNote("A").checklistId));
        return new int[]{main.bannerAd.getVisibility(), master.bannerAd.getVisibility(),
                note.bannerAd.getVisibility()};
    }

    @Test
    public void unpaidTheBannersShow() {
        assertArrayEquals(new int[]{View.VISIBLE, View.VISIBLE, View.VISIBLE}, banners());
        assertEquals(Byte.valueOf((byte) 0), adFreeState());
    }

    @Test
    public void anAcknowledgedPurchaseRemovesTheBanners() throws Exception {
        buy("ad_free", 1, true);
        d_2.products.add(new SkuDetails("{\"productId\":\"ad_free\",\"price\":\"1.00\"}"));
        assertArrayEquals(new int[]{View.GONE, View.GONE, View.GONE}, banners());
        assertEquals(Byte.valueOf((byte) 1), adFreeState());
        assertEquals("1.00", BillingManager.instance.price.getValue());
    }

    @Test
    public void anUnacknowledgedPurchaseIsAcknowledgedThenAdFree() throws Exception {
        Purchase purchase = buy("ad_free", 1, false);
        // The flag is 1 right after buying, and the acknowledged value read back from the same
        // purchase is now true, although it was built with false.
        assertEquals(Byte.valueOf((byte) 1), adFreeState());
        assertTrue(purchase.c.getBoolean("acknowledged"));
    }

    @Test
    public void aPendingPurchaseKeepsTheAds() throws Exception {
        // Purchase state 4 with acknowledged false leaves the flag at 0, and the stored purchase
        // stays unacknowledged.
        buy("ad_free", 4, false);
        assertEquals(Byte.valueOf((byte) 0), adFreeState());
        assertFalse(d_2.purchases.get(0).c.getBoolean("acknowledged"));
    }

    @Test
    public void anotherProductIsNotAdFree() throws Exception {
        buy("other", 1, true);
        // The assertion only requires that a product other than ad_free does not produce 1.
        assertNotEquals(Byte.valueOf((byte) 1), adFreeState());
    }
}
