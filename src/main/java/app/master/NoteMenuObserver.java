package app.master;

import com.fendenia.checklist.baby.activities.NoteActivity;

/**
 * Rebuilds the note screen's options menu whenever the observed flag changes.
 */
public class NoteMenuObserver implements b.o.q<Boolean> {

    public final NoteActivity activity;

    public NoteMenuObserver(final NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final Boolean isModified) {
        activity.invalidateOptionsMenu();
    }
}
