/*
 * Closes the given activity when clicked. MasterStatusObserver attaches it to the action of the
 * error snackbar.
 */
package app.master;

import android.view.View;

import com.fendenia.checklist.baby.activities.MasterActivity;

public class FinishClickListener implements View.OnClickListener {
  public final MasterActivity activity;

  public FinishClickListener(MasterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
