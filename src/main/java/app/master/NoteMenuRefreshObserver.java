/*
 * Rebuilds the note screen's options menu on every change of the observed flag; the value passed
 * in is not used.
 */
package app.master;

import androidx.lifecycle.Observer;

import com.fendenia.checklist.baby.activities.NoteActivity;

public class NoteMenuRefreshObserver implements Observer<Boolean> {

    public final NoteActivity activity;

    public NoteMenuRefreshObserver(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean canUndo) {
        activity.invalidateOptionsMenu();
    }
}
