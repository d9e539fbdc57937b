// Stand-in for the Mobile Ads interstitial loader (renamed): a load request b makes the
// interstitial loaded at once.
package c.b.b.b.e.a;

public class um2 {

    public zk2 e;
    public boolean loaded;

    public void b(qm2 adRequest) {
        e = new zk2();
        loaded = true;
    }
}
