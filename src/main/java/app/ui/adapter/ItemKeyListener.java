/*
 * Ends editing of an item title when back, enter, home or menu is pressed, by clearing focus and
 * hiding the keyboard.
 */
package app.ui.adapter;

import android.view.KeyEvent;
import android.view.View;

public class ItemKeyListener implements View.OnKeyListener {
    public final ItemAdapter adapter;

    public ItemKeyListener(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down event is handled; the matching key-up is returned as unhandled.
        if (            (event.getAction()==KeyEvent.ACTION_DOWN) &&
            (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_MENU)
        ) {
            // если пользователь нажал "назад", "enter", "home" или "menu" - снять фокус и закрыть клавиатуру
            v.clearFocus();
            ItemAdapter.setKeyboardVisible(adapter, v, false);
            // Returning true consumes the key, so enter does not reach the field as input and back
            // is not passed on.
            return true;
        }
        return false;
    }
}
