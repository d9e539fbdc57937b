// Stand-in for the Mobile Ads listener (renamed): d is called when an interstitial closes.
package c.b.b.b.a;

public abstract class c_2 {

    public void d() { }
}
