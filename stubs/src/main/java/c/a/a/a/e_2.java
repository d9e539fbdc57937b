// Stand-in for Play Billing's BillingClientStateListener (renamed).
package c.a.a.a;

public interface e_2 {

    void a(g billingResult);
}
