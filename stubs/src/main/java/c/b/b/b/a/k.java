// Stand-in for the Mobile Ads interstitial (renamed): "loaded" once a load request was made on
// its loader a; show closes it at once and calls its listener's closed callback.
package c.b.b.b.a;

import android.content.Context;

import c.b.b.b.e.a.um2;

public class k {

    public final um2 a = new um2();
    public String adUnitId;
    private c_2 listener;

    public k(Context context) { }

    public void c(String adUnitId) { this.adUnitId = adUnitId; }

    public boolean isLoaded() { return a.loaded; }

    public void setAdListener(c_2 listener) { this.listener = listener; }

    public void show() {
        if (!a.loaded) return;
        a.loaded = false;
        if (listener != null) listener.d();
    }
}
