// Stand-in for Play Billing's result (renamed): a is the response code, 0 is OK.
package c.a.a.a;

public class g {

    public final int a;

    public g(int responseCode) {
        a = responseCode;
    }
}
