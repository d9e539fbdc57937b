/*
 * Writes title edits from an item row's text field into the view model's checklist and records
 * each change in the undo list. Only afterTextChanged does any work, and only while the field has
 * focus.
 */
package app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.master.NoteViewModel;
import app.model.Checklist;
import app.model.ChecklistItem;

import com.fendenia.checklist.baby.activities.NoteActivity;

public class ItemTextWatcher implements TextWatcher {
    public final ItemAdapter adapter;
    public final ItemAdapter.ItemViewHolder holder;

    public ItemTextWatcher(ItemAdapter adapter, ItemAdapter.ItemViewHolder holder) {
        this.adapter = adapter; this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The focus check filters out the setText calls made while binding, which also reach this
        // watcher.
        if (holder.titleEdit.hasFocus()) {
            ChecklistItem item = adapter.items.get(holder.getAdapterPosition());
            String title = editable.toString();
            NoteViewModel viewModel = ((NoteActivity) adapter.itemActions).viewModel;
            // состояния до и после изменения - для отмены/повтора
            Checklist before = viewModel.copyChecklist();
            // Every item with a matching itemId gets the new title, and each keystroke becomes its
            // own before/after record, which also empties the redo stack.
            for (ChecklistItem other : viewModel.checklist.items) {
                if (item.itemId.equals(other.itemId)) other.title = title;
            }
            Checklist after = viewModel.copyChecklist();
            if (before != null && after != null) viewModel.undoList.recordChange(before, after);
        }
    }

}
