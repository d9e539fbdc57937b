/*
 * Carries the RatingHelper that the rating dialogs reach by casting their listener.
 */
package app.rating;

public class RatingActionListener implements RatingListener {
    public final RatingHelper helper;

    public RatingActionListener(RatingHelper helper) {
        this.helper = helper;
    }

}
