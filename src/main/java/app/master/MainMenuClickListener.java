/*
 * Opens a new MainBottomSheet on each click, with the main activity as its listener, under the
 * fragment tag TAG_MAIN_MENU.
 */
package app.master;

import android.view.View;

import app.ui.dialog.MainBottomSheet;

import com.fendenia.checklist.baby.activities.MainActivity;

public class MainMenuClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainMenuClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainBottomSheet bottomSheet = new MainBottomSheet();
        // The listener is set before show so the sheet can call back into the activity.
        bottomSheet.listener = activity;
        bottomSheet.show(activity.getSupportFragmentManager(), "TAG_MAIN_MENU");
    }
}
