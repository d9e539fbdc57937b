package app.master;

import androidx.lifecycle.Observer;

import com.fendenia.checklist.baby.activities.MasterActivity;
import com.fendenia.checklist.baby.activities.NoteActivity;

/**
 * Opens the created note and closes the master screen so back navigation skips it.
 */
public class OpenNoteObserver implements Observer {
  public final MasterActivity activity;

  public OpenNoteObserver(MasterActivity activity) {
    this.activity = activity;
  }

  /**
   * Called when the data is changed.
   *
   * @param o The new note id.
   */
  @Override
  public void onChanged(Object o) {
    String noteId = (String) o;
    // A null id means no note yet, so nothing is opened.
    if (noteId != null) {
      activity.startActivity(NoteActivity.open(activity, noteId));
      activity.finish();
    }
  }
}
