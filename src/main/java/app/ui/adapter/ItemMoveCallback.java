/*
 * Receives a drag step as its source and target adapter positions.
 */
package app.ui.adapter;

public interface ItemMoveCallback {
    void onItemMove(int fromPosition, int toPosition);
}
