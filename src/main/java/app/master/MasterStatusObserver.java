package app.master;

import androidx.lifecycle.Observer;

import com.fendenia.checklist.baby.R;
import com.fendenia.checklist.baby.activities.MasterActivity;

/**
 * Reacts to the status values posted by the master view model; only -1 and 1 are handled, so 0 and
 * 2 leave the screen unchanged.
 */
public class MasterStatusObserver implements Observer {
  public final MasterActivity activity;

  public MasterStatusObserver(MasterActivity activity) {
    this.activity = activity;
  }

  /**
   * Called when the status of the note creation changes.
   *
   * @param o the new status code.
   */
  @Override
  public void onChanged(Object o) {
    int status = (Integer) o;

    switch (status) {
      // creating the note failed
      case -1:
        activity.setLoadingState(false, false);
        activity.showSnackbar(
            activity.findViewById(R.id.activity_master_layout),
            activity.getResources().getString(R.string.error_create_new_note),
            activity.getResources().getString(R.string.action_ok),
            new FinishClickListener(activity));
        break;
      // loading
      case 1:
        activity.setLoadingState(true, false);
        break;
    }
  }
}
