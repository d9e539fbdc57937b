// Stand-in for Play Billing's client (renamed): a starts the connection.
package c.a.a.a;

public abstract class c_2 {

    public abstract void a(e_2 listener);
}
