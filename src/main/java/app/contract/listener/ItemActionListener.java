/*
 * Four no-argument callbacks for check, remove, move and select events on an item.
 */
package app.contract.listener;

public interface ItemActionListener {
    void onItemChecked();
    void onItemRemoved();
    void onItemMoved();
    void onItemSelected();
}
