/*
 * Gives process-wide access to one SharedPreferences file, created lazily on the first getInstance
 * call using that call's Context.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A class for working with application preferences.
 */
public class AppPreferences {

    public static AppPreferences instance;
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        // packageName + "_preferences" is the same file name the platform's default shared
        // preferences use.
        String name = context.getPackageName() + "_preferences";
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) instance = new AppPreferences(context);
            }
        }
        return instance;
    }
}
