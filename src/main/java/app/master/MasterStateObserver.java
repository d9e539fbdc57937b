/*
 * Removes ads when the ad-free flag is true and loads the banner held in activity.bannerAd when it
 * is false, leaving the menu untouched.
 */
package app.master;

import androidx.lifecycle.Observer;

import com.fendenia.checklist.baby.activities.MasterActivity;

public class MasterStateObserver implements Observer<Boolean> {

    public final MasterActivity activity;

    public MasterStateObserver(final MasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean adFree) {
        if (adFree) {
            activity.destroyBannerAd();
        } else {
            activity.loadBannerAd(activity.bannerAd);
        }
    }
}
