/*
 * A positive answer opens the helper's url with an ACTION_VIEW intent; a negative answer only
 * closes the dialog.
 */
package app.rating;

import android.content.Intent;
import android.net.Uri;

/**
 * Modal dialog used to ask to rate the app in market
 */
public class RateInMarketRequestDialog extends ChoiceDialog {

    public RateInMarketRequestDialog(int layout) {
        super(layout);
    }

    @Override
    public void onPositiveClick() {
        if (listener != null) {
            RatingHelper helper = ((RatingActionListener) listener).helper;
            String url = helper.url;
            // A null or empty url skips the intent, but the dialog still closes. listener is cast
            // to RatingActionListener without a check.
            if (url != null && !url.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                helper.activity.startActivity(intent);
            }
        }
        dismiss();
    }

    @Override
    public void onNegativeClick() {
        dismiss();
    }
}
