/*
 * Click listener that finishes the launch activity it holds; the clicked view is ignored.
 */
package app.master;

import android.view.View;

import com.fendenia.checklist.baby.activities.LaunchActivity;

public class LaunchCloseClickListener implements View.OnClickListener {

    public final LaunchActivity activity;

    public LaunchCloseClickListener(final LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
