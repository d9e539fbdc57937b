// Stand-in for the Mobile Ads entry point: initialize only records that it ran.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
