/*
 * Shows the main screen's progress bar while the status is 1 and hides it for every other status.
 */
package app.master;

import android.view.View;

import androidx.lifecycle.Observer;

import com.fendenia.checklist.baby.activities.MainActivity;

public class MainProgressObserver implements Observer<Integer> {

    public final MainActivity activity;

    public MainProgressObserver(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer status) {
        if (status == 1) {
            activity.progressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift when
            // the bar toggles.
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
