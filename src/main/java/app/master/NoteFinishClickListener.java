/*
 * Click listener that finishes the note activity it holds; the clicked view is ignored.
 */
package app.master;

import android.view.View;

import com.fendenia.checklist.baby.activities.NoteActivity;

public class NoteFinishClickListener implements View.OnClickListener {

    public final NoteActivity activity;

    public NoteFinishClickListener(final NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
