/*
 * Callback that takes a ChecklistItem and a String type to insert.
 */
package app.contract.listener;

import app.model.ChecklistItem;

public interface ItemInsertListener {

    void insertItem(final ChecklistItem item, final String type);
}
