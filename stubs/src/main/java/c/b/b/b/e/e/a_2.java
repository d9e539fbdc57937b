// Stand-in for the Play Billing logger (renamed): it only logs.
package c.b.b.b.e.e;

import android.util.Log;

public class a_2 {

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
