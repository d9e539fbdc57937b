/*
 * Starts a drag of an item row when its move handle is first pressed, by handing the row's holder
 * to the adapter's dragStarter.
 */
package app.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

public class ItemDragTouchListener implements View.OnTouchListener {
    public final ItemAdapter adapter;
    public final ItemAdapter.ItemViewHolder holder;

    public ItemDragTouchListener(ItemAdapter adapter, ItemAdapter.ItemViewHolder holder) {
        this.adapter = adapter; this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Если пользователь нажал на значок перемещения - перетаскивание
        if ((event.getActionMasked() == MotionEvent.ACTION_DOWN))
            adapter.dragStarter.onViewHolderSelected(holder);

        // Returning false leaves the touch unconsumed, so the rest of the event's normal handling
        // still runs.
        return false;
    }
}
