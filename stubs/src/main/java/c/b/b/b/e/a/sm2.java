// Stand-in for the Mobile Ads banner loader (renamed): h is the last requested ad, if any.
package c.b.b.b.e.a;

public class sm2 {

    public zk2 h;
}
