/*
 * Drops focus from a field and hides the keyboard when back, enter, home or menu is pressed.
 */
package app.master;

import android.view.KeyEvent;
import android.view.View;

import com.fendenia.checklist.baby.activities.NoteActivity;

public class EnterKeyListener implements View.OnKeyListener {
  public final NoteActivity activity;

  public EnterKeyListener(NoteActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Only key-down events are handled and consumed. The matching key-up returns false and is
    // passed on.
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
        case KeyEvent.KEYCODE_ENTER:
        case KeyEvent.KEYCODE_HOME:
        case KeyEvent.KEYCODE_MENU:
          v.clearFocus();
          NoteActivity.setKeyboardVisible(activity, v, false);
          // Returning true consumes the press, so the key-down does not reach the view's own
          // handling.
          return true;
      }
    }

    return false;
  }
}
