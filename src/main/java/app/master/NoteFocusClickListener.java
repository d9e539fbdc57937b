/*
 * Makes the note title focusable, including in touch mode, and requests focus;
 * NoteFocusChangeListener clears those flags when focus leaves.
 */
package app.master;

import android.view.View;

import com.fendenia.checklist.baby.activities.NoteActivity;

public class NoteFocusClickListener implements View.OnClickListener {

    public final NoteActivity activity;

    public NoteFocusClickListener(final NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both flags must be set first, because requestFocus does nothing on a view that cannot
        // take focus.
        activity.titleEditText.setFocusable(true);
        activity.titleEditText.setFocusableInTouchMode(true);
        activity.titleEditText.requestFocus();
    }
}
