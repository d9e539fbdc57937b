// Stand-in for the Mobile Ads interstitial request (renamed); it carries nothing here.
package c.b.b.b.e.a;

public class qm2 {

    public qm2(tm2 builder) { }
}
