/*
 * Removes ads when the ad-free flag is true and loads the banner held in activity.bannerAd when it
 * is false, on the note screen.
 */
package app.master;

import androidx.lifecycle.Observer;

import com.fendenia.checklist.baby.activities.NoteActivity;

public class NoteStateObserver implements Observer<Boolean> {

    public final NoteActivity activity;

    public NoteStateObserver(final NoteActivity activity) {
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
