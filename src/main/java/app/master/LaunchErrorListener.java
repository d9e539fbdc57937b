/*
 * On a consent error, shows an indefinite snackbar on the launch layout asking for a restart, with
 * a close action that finishes the activity through LaunchFinishClickListener. The error text
 * itself is not shown.
 */
package app.master;

import app.checklist.consent.callback.ConsentCallback;

import com.fendenia.checklist.baby.R;
import com.fendenia.checklist.baby.activities.LaunchActivity;

public class LaunchErrorListener implements ConsentCallback {

    public final LaunchActivity activity;

    public LaunchErrorListener(final LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final String error) {
        // showSnackbar throws IllegalArgumentException if no suitable parent is found from this
        // view.
        activity.showSnackbar(
                activity.findViewById(R.id.activity_launch_layout),
                activity.getResources().getString(R.string.error_restart_app),
                activity.getResources().getString(R.string.action_close_app),
                new LaunchFinishClickListener(activity)
        );
    }
}
