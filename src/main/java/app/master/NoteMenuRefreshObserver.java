package app.master;

import com.fendenia.checklist.baby.activities.NoteActivity;

/**
 * Rebuilds the note screen's options menu on every change, whatever the Boolean holds.
 */
public class NoteMenuRefreshObserver implements b.o.q<Boolean> {

    public final NoteActivity activity;

    public NoteMenuRefreshObserver(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Boolean triggerReset) {
        activity.invalidateOptionsMenu();
    }
}
