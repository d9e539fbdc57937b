/*
 * Starts a drag of a note row when its move handle is first pressed, by handing the row's holder
 * to the adapter's dragStarter.
 */
package app.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

public class NoteTouchListener implements View.OnTouchListener {
    public final NoteAdapter adapter;
    public final NoteAdapter.NoteViewHolder holder;

    public NoteTouchListener(NoteAdapter adapter, NoteAdapter.NoteViewHolder holder) {
        this.adapter = adapter; this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Если пользователь нажал на значок перемещения - перетаскивание
        if ((event.getActionMasked() == MotionEvent.ACTION_DOWN))
            adapter.dragStarter.onViewHolderSelected(holder);

        // Returning false leaves the touch unconsumed, so its normal handling continues.
        return false;
    }
}
