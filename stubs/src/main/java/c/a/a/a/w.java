// Stand-in for Play Billing's product query timeout (renamed): reports the timeout.
package c.a.a.a;

public class w implements Runnable {

    public final i listener;

    public w(i listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(r.m, null);
    }
}
