// Stand-in for Play Billing's fixed results (renamed), with the store's response codes.
package c.a.a.a;

public class r {

    public static final g b = new g(-2);  // feature not supported
    public static final g f = new g(5);   // developer error: no product type
    public static final g i = new g(5);   // developer error: no purchase token
    public static final g j = new g(6);   // error
    public static final g l = new g(-1);  // service disconnected
    public static final g m = new g(-3);  // service timeout
}
