/*
 * Subclass of c_2 whose d() asks the activity to load the next interstitial and then tells the
 * holder its item was clicked.
 */
package app.master;

import app.contract.listener.Reorderable;

public class OpenNoteAction extends c.b.b.b.a.c_2 {

    public final AdBaseActivity adActivity;

    public final Reorderable noteHolder;

    public OpenNoteAction(final AdBaseActivity adActivity, final Reorderable noteHolder) {
        super();
        this.adActivity = adActivity;
        this.noteHolder = noteHolder;
    }

    @Override
    public void d() {
        // Prepare the next interstitial, then open the note
        adActivity.loadInterstitialAd();
        noteHolder.onItemClicked();
    }
}
