/*
 * Reacts to the ad-free flag on the main screen. It rebuilds the options menu, then removes ads
 * when the flag is true or loads the banner held in activity.bannerAd when it is false.
 */
package app.master;

import androidx.lifecycle.Observer;

import com.fendenia.checklist.baby.activities.MainActivity;

public class MainStateObserver implements Observer<Boolean> {

    public final MainActivity activity;

    public MainStateObserver(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean adFree) {
        // Refresh the options menu
        activity.invalidateOptionsMenu();

        if (adFree) {

            activity.destroyBannerAd();
        } else {
            // Each false value calls loadBannerAd again, which skips a new banner request only
            // while one is loading.
            activity.loadBannerAd(activity.bannerAd);
        }
    }
}
