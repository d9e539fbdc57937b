/*
 * Receives the result of ItemRepository.loadItems, either the item list or an error message.
 */
package app.contract.callback;

import app.model.ChecklistItem;

import java.util.List;

public interface LoadCallback {

    void onLoaded(List<ChecklistItem> items);
    void onError(String message);
}
