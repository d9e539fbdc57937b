// Stand-in for the Mobile Ads logger (renamed): it only logs.
package c.b.b.b.a.w;

import android.util.Log;

public class a_2 {

    public static void h3(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
