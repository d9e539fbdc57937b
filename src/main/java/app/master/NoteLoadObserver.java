/*
 * Drives the note screen from the view model status. 0 and 1 show the loading state, and 2 fills
 * the title and items from the loaded checklist. -1 shows an error snackbar whose action closes
 * the activity. Other values are ignored.
 */
package app.master;

import androidx.lifecycle.Observer;

import com.fendenia.checklist.baby.R;
import com.fendenia.checklist.baby.activities.NoteActivity;

public class NoteLoadObserver implements Observer<Integer> {

    public final NoteActivity activity;

    public NoteLoadObserver(final NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer statusCode) {
        switch (statusCode) {
            // -1 comes from an empty or failed load, or from a refused clone.
            case -1:
                NoteActivity.setLoadingState(activity, false);
                activity.showSnackbar(
                        activity.findViewById(R.id.activity_note_main_layout),
                        activity.getResources().getString(R.string.error_restart_app),
                        activity.getResources().getString(R.string.action_close_app),
                        new NoteFinishClickListener(activity)
                );
                break;
            case 0:
            case 1:
                NoteActivity.setLoadingState(activity, true);
                break;
            case 2:
                // Status 2 is posted only after checklist is set, so it is non-null here. A null
                // title leaves the field's text unchanged.
                String title = activity.viewModel.checklist.title;
                if (title != null) {
                    activity.titleEditText.setText(title);
                }
                activity.showItems(activity.viewModel.checklist.items);
                NoteActivity.setLoadingState(activity, false);
                break;
        }
    }
}
