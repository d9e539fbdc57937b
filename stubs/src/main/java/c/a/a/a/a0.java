// Stand-in for Play Billing's acknowledge timeout (renamed): reports the timeout.
package c.a.a.a;

public class a0 implements Runnable {

    public final b_2 listener;

    public a0(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(r.m);
    }
}
