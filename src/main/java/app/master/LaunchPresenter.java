/*
 * Keeps a reference to the launch activity in the MainThreadRunner role and declares no methods of
 * its own.
 */
package app.master;

import app.contract.callback.MainThreadRunner;

import com.fendenia.checklist.baby.activities.LaunchActivity;

public class LaunchPresenter implements MainThreadRunner {

    public final LaunchActivity activity;

    public LaunchPresenter(final LaunchActivity activity) {
        this.activity = activity;
    }
}
