package app.contract.listener;

/**
 * Opens the note that waited behind an interstitial.
 */
public interface Reorderable {

    void onItemClicked();
}
