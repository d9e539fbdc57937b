// Stand-in for Play Billing's product query entry (renamed): a is the product id.
package c.a.a.a;

public class t {

    public final String a;

    public t(String sku) {
        a = sku;
    }
}
