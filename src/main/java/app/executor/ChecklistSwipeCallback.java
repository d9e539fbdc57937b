/*
 * Adapts ItemTouchHelper so rows of a RecyclerView can be dragged vertically, passing each step to
 * ItemMoveCallback.onItemMove with the from and to adapter positions. Long-press dragging is off
 * and the swipe flags are 0, so a drag begins only through an explicit ItemTouchHelper.startDrag
 * call. While a drag is active, the row is raised above its siblings and follows the finger.
 */
package app.executor;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ItemMoveCallback;

import com.fendenia.checklist.baby.R;

public class ChecklistSwipeCallback extends ItemTouchHelper.Callback {

    public final ItemMoveCallback touchListener;

    public ChecklistSwipeCallback(ItemMoveCallback touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Rows move up and down only; they are not swiped away.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true reports the move as done, so ItemTouchHelper treats the target's position
        // as the dragged row's new position.
        touchListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * Swipe flags of 0 from getMovementFlags keep this from being reached.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * A drag starts from the row's handle only; a long press on the row is left to its own
     * listener.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // a swipe: fade the item out as it moves sideways
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly with distance: on a 1000 px wide row, dX = -250 gives 0.75, and
            // at the full width it reaches 0.
            float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            final View view = viewHolder.itemView;
            if (isCurrentlyActive) {
                // The pre-drag elevation is saved in the tag only on the first active frame, so
                // later frames don't raise it again; this tag id is the one ItemTouchHelper's
                // default clearView reads to restore it.
                Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
                if (originalElevation == null) {
                    originalElevation = view.getElevation();
                    // One above the highest sibling, e.g. siblings at 0 and 4 give 5, so the
                    // dragged row draws over every other row.
                    float newElevation = 1f + getMaxElevation(recyclerView, view);
                    view.setElevation(newElevation);
                    view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
            // Translation is set on every frame, active or not, so the row also follows the settle
            // animation after release.
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }
    }

    /**
     * Scans only attached children and skips the dragged view, so its own raised elevation doesn't
     * build up across calls; with no other children it returns 0.
     */
    private float getMaxElevation(RecyclerView recyclerView, View itemView) {
        float max = 0f;
        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child != itemView) {
                final float elevation = child.getElevation();
                if (elevation > max) {
                    max = elevation;
                }
            }
        }
        return max;
    }
}
