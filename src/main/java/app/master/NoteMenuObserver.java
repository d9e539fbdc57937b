/*
 * Rebuilds the note screen's options menu whenever the observed flag changes; the value itself is
 * not read.
 */
package app.master;

import androidx.lifecycle.Observer;

import com.fendenia.checklist.baby.activities.NoteActivity;

public class NoteMenuObserver implements Observer<Boolean> {

    public final NoteActivity activity;

    public NoteMenuObserver(final NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Boolean canRedo) {
        activity.invalidateOptionsMenu();
    }
}
