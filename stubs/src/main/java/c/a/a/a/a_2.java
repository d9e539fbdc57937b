// Stand-in for Play Billing's acknowledge parameters (renamed): a is the purchase token.
package c.a.a.a;

public class a_2 {

    public String a;
}
