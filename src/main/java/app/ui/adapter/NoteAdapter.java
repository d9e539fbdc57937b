/*
 * Shows the list of notes in a RecyclerView, one card per note with its title and a move handle.
 * Each bind attaches a click listener that opens the note, a long-click listener that shows its
 * context menu, and a touch listener that starts a drag through dragStarter. When a drag moves a
 * note, onItemMove reorders notes and saves the new order of note ids as JSON in the app
 * preferences under "notes_order". The listeners reach MainActivity by casting host, and
 * onItemMove does the same with orderStore.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.AndroidViewModel;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.listener.Dismissable;
import app.contract.listener.Expandable;
import app.contract.listener.ViewHolderCallback;
import app.model.Checklist;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.fendenia.checklist.baby.App;
import com.fendenia.checklist.baby.R;
import com.fendenia.checklist.baby.activities.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Адаптер RecyclerView для отображения заметок
 *
 */
public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteViewHolder>
        implements ItemMoveCallback
{
    /**
     * Rows are drawn from this list in its current order, and the stored "notes_order" is built
     * from it.
     */
    public ArrayList<Checklist> notes;
    /**
     * NoteClickListener and NoteLongClickListener cast this to MainActivity.
     */
    public final Dismissable host;
    public final ViewHolderCallback dragStarter;
    /**
     * Cast to MainActivity in onItemMove to reach its view model and, through it, the
     * application's preferences.
     */
    public final Expandable orderStore;

    public static class NoteViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout noteLayout;
        public final TextView titleView;
        public final ImageView moveHandle;

        public NoteViewHolder(MaterialCardView v) {
            super(v);
            noteLayout = v.findViewById(R.id.activity_note_main_layout);
            titleView = v.findViewById(R.id.text_view_title);
            moveHandle = v.findViewById(R.id.image_view_move);
        }
    }

    public NoteAdapter(ArrayList<Checklist> notes, Dismissable host,
                       ViewHolderCallback dragStarter, Expandable orderStore) {
        this.notes = notes;
        this.host = host;
        this.dragStarter = dragStarter;
        this.orderStore = orderStore;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        // создаём новый элемент
        MaterialCardView v = (MaterialCardView) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_card_view_note, viewGroup, false);
        return new NoteViewHolder(v);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        // имя заметки
        String noteTitle = notes.get(position).title;
        // A null title is shown as empty text.
        noteTitle = (noteTitle==null) ? "" : noteTitle;
        holder.titleView.setText(noteTitle);
        // клик для открытия заметки
        NoteClickListener noteClickListener = new NoteClickListener(this, holder);
        holder.noteLayout.setOnClickListener(noteClickListener);
        // слушатель долгого нажатия - вызов меню с контекстными действиями
        holder.noteLayout.setOnLongClickListener(new NoteLongClickListener(this, holder));
        // слушатель для нажатия на значке перемещения - перетаскивание
        holder.moveHandle.setOnTouchListener(new NoteTouchListener(this, holder));
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps shift the notes in between: moving from 0 to 2 in [A,B,C] gives [B,C,A],
        // the result notifyItemMoved expects.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++)
                Collections.swap(notes, i, i + 1);
        } else {
            for (int i = fromPosition; i > toPosition; i--)
                Collections.swap(notes, i, i - 1);
        }

        // записываем порядок сортировки в настройки
        AndroidViewModel viewModel = ((MainActivity) orderStore).viewModel;
        // Throws NullPointerException if the activity has no view model yet, before anything is
        // saved.
        Objects.requireNonNull(viewModel);
        Gson serializer = new Gson();
        // The ids are collected in the reordered sequence, so for numeric ids 7, 3 and 5 the
        // stored string is [7,3,5].
        ArrayList noteIds = new ArrayList<>();
        for (Checklist note : notes) {
            noteIds.add(note.checklistId);
        }
        String order = serializer.toJson(noteIds);
        // The order is saved on every move step, not only when the drag ends.
        SharedPreferences.Editor editor = ((App) viewModel.getApplication()).getAppPreferences().prefs.edit();
        editor.putString("notes_order", order);
        // apply writes the preferences in the background without returning a result.
        editor.apply();

        // The adapter is notified only after the reorder and the save.
        notifyItemMoved(fromPosition, toPosition);
    }

}
