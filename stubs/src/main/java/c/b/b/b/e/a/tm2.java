// Stand-in for the Mobile Ads interstitial request builder (renamed): d holds test device ids.
package c.b.b.b.e.a;

import java.util.HashSet;

public class tm2 {

    public final HashSet<String> d = new HashSet<>();
}
