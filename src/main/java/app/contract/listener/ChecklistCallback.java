/*
 * Single-method callback that is handed an updated Checklist.
 */
package app.contract.listener;

import app.model.Checklist;

public interface ChecklistCallback {

    void onChecklistUpdated(Checklist checklist);
}
