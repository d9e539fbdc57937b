/*
 * Callback taking a changed Checklist plus a String argument named method.
 */
package app.contract.listener;

import app.model.Checklist;

public interface ChecklistUpdateListener {

    void onChecklistChanged(Checklist checklist, String method);
}
