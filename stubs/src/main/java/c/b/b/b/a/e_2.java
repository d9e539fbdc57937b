// Stand-in for the Mobile Ads banner request (renamed); it carries nothing here.
package c.b.b.b.a;

public class e_2 {

    public e_2(a_2 builder) { }

    public static class a_2 { }
}
