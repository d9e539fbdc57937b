// Stand-in for the Mobile Ads remote ad (renamed): w tells whether its load is still running.
package c.b.b.b.e.a;

import android.os.RemoteException;

public class zk2 {

    public boolean loading;

    public boolean w() throws RemoteException { return loading; }
}
