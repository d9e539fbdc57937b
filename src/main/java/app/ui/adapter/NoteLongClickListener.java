/*
 * Shows a context menu for the note in a row on a long press, with a MainEventHandler bound to the
 * activity and that note receiving the menu's events.
 */
package app.ui.adapter;

import android.view.View;

import app.master.MainEventHandler;
import app.model.Checklist;
import app.ui.dialog.NoteContextMenu;

import com.fendenia.checklist.baby.activities.MainActivity;

import java.util.Objects;

public class NoteLongClickListener implements View.OnLongClickListener {
    public final NoteAdapter adapter;
    public final NoteAdapter.NoteViewHolder holder;

    public NoteLongClickListener(NoteAdapter adapter, NoteAdapter.NoteViewHolder holder) {
        this.adapter = adapter; this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        Checklist note = adapter.notes.get(holder.getAdapterPosition());
        MainActivity activity = (MainActivity) adapter.host;
        Objects.requireNonNull(activity);
        // показать контекстное меню заметки
        NoteContextMenu menu = new NoteContextMenu();
        menu.listener = new MainEventHandler(activity, note);
        // The fragment tag lets the fragment manager find this menu again.
        menu.show(activity.getSupportFragmentManager(), "TAG_NOTE_CONTEXT_MENU");
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
