/*
 * Works with NoteFocusClickListener so the title is editable only on demand. On gaining focus it
 * shows the cursor and moves it to the end. On losing focus it makes the field unfocusable again,
 * so the next edit needs another click.
 */
package app.master;

import android.view.View;
import android.widget.EditText;

import com.fendenia.checklist.baby.activities.NoteActivity;

public class NoteFocusChangeListener implements View.OnFocusChangeListener {

    public final NoteActivity activity;

    public NoteFocusChangeListener(final NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The listener must be attached only to an EditText, or this cast fails.
        final EditText editText = (EditText) view;
        editText.setCursorVisible(hasFocus);
        if (hasFocus) {
            NoteActivity.setFocusState(activity, view, true);
            editText.setSelection(editText.getText().length());
        } else {
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
            NoteActivity.setFocusState(activity, view, false);
        }
    }
}
