/*
 * First step of the rating flow. A positive answer opens RateInMarketRequestDialog and a negative
 * one opens FeedbackRequestDialog. Each is shown on the helper's activity and given the helper's
 * listener before this dialog closes.
 */
package app.rating;

import androidx.fragment.app.FragmentManager;

import com.fendenia.checklist.baby.R;

public class RatingChoiceDialog extends ChoiceDialog {

    public RatingChoiceDialog(int layout) {
        super(layout);
    }

    @Override
    public void onPositiveClick() {
        // With no listener, neither follow-up dialog appears; a listener that is not a
        // RatingActionListener fails the cast.
        if (listener != null) {
            final RatingHelper ratingHelper = ((RatingActionListener)listener).helper;
            final FragmentManager fm = ratingHelper.activity.getSupportFragmentManager();
            final RatingListener ratingListener = ratingHelper.listener;
            RateInMarketRequestDialog dialog = new RateInMarketRequestDialog(R.layout.dialog_rate_in_market_request);
            // The tag names the new fragment in the activity's FragmentManager, where it can be
            // looked up by that tag.
            final String RATE_IN_MARKET_REQUEST_DIALOG_TAG = "com.fendenia.libraries.apprating.RateInMarketRequestDialog";
            dialog.listener = ratingListener;
            dialog.show(fm, RATE_IN_MARKET_REQUEST_DIALOG_TAG);
        }
        dismiss();
    }

    @Override
    public void onNegativeClick() {
        if (listener != null) {
            final RatingHelper ratingHelper = ((RatingActionListener)listener).helper;
            final FragmentManager fm = ratingHelper.activity.getSupportFragmentManager();
            final RatingListener ratingListener = ratingHelper.listener;
            FeedbackRequestDialog dialog = new FeedbackRequestDialog(R.layout.dialog_feedback_request);
            final String FEEDBACK_REQUEST_DIALOG_TAG = "com.fendenia.libraries.apprating.FeedbackRequestDialog";
            dialog.listener = ratingListener;
            dialog.show(fm, FEEDBACK_REQUEST_DIALOG_TAG);
        }
        dismiss();
    }
}
