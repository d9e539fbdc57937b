/*
 * Records title edits as undoable changes. After each edit made while the title has focus, it
 * takes a snapshot of the checklist and writes the new title and update time. It then takes a
 * second snapshot and hands both to the undo list.
 */
package app.master;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.Checklist;

import com.fendenia.checklist.baby.activities.NoteActivity;

import java.util.Calendar;

public class NoteTextWatcher implements TextWatcher {

    public final NoteActivity activity;

    public NoteTextWatcher(final NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {

    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Changes made while the field has no focus, such as text set in code, are not recorded.
        if (activity.titleEditText.hasFocus()) {
            NoteViewModel viewModel = activity.viewModel;
            String title = editable.toString();
            // Record the title change so it can be undone
            Checklist beforeChanges = viewModel.copyChecklist();
            Checklist checklist = viewModel.checklist;
            checklist.updatedAt = Calendar.getInstance().getTime();
            checklist.title = title;
            Checklist afterChanges = viewModel.copyChecklist();
            // A null snapshot means cloning failed and status was set to -1. The title is still
            // changed, but no undo step is kept.
            if (beforeChanges != null && afterChanges != null) {
                viewModel.undoList.recordChange(beforeChanges, afterChanges);
            }
        }
    }
}
