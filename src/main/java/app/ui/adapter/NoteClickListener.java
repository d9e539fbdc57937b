/*
 * Opens the note shown in a row when the row is clicked, passing its checklistId to
 * MainActivity.openNote.
 */
package app.ui.adapter;

import android.view.View;

import app.model.Checklist;

import com.fendenia.checklist.baby.activities.MainActivity;

import java.util.Objects;

public class NoteClickListener implements View.OnClickListener {
    public final NoteAdapter adapter;
    public final NoteAdapter.NoteViewHolder holder;

    public NoteClickListener(NoteAdapter adapter, NoteAdapter.NoteViewHolder holder) {
        this.adapter = adapter; this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The note is looked up by the holder's current adapter position, so a row that was
        // dragged opens the note it now shows.
        Checklist note = adapter.notes.get(holder.getAdapterPosition());
        MainActivity activity = (MainActivity) adapter.host;
        Objects.requireNonNull(activity);
        activity.openNote(note.checklistId);
    }
}
