/*
 * Pairs the main activity with an object kept as target, in the DatabaseSession role, and declares
 * no methods of its own.
 */
package app.master;

import app.contract.listener.DatabaseSession;

import com.fendenia.checklist.baby.activities.MainActivity;

public class MainEventHandler implements DatabaseSession {

    public final MainActivity activity;

    public final Object target;

    public MainEventHandler(final MainActivity activity, final Object payload) {
        this.activity = activity;
        this.target = payload;
    }
}
