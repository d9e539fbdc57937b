/*
 * Links an item title field's focus to its cursor, keyboard and focusability, for use with the
 * click handling in ItemAdapter's holder.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.EditText;

public class ItemFocusListener implements View.OnFocusChangeListener {
    public final ItemAdapter adapter;

    public ItemFocusListener(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ((EditText) v).setCursorVisible( hasFocus );

        if (hasFocus) {
            // показать клавиатуру и поставить курсор в конец
            ItemAdapter.setKeyboardVisible(adapter, v, true);
            ((EditText) v).setSelection(((EditText) v).getText().length());
        } else {
            // при потере фокуса - сделать поле нефокусируемым и скрыть клавиатуру
            v.setFocusable(false);
            // Turning focusability off again means the next edit needs another click on the field.
            v.setFocusableInTouchMode(false);
            ItemAdapter.setKeyboardVisible(adapter, v, false);
        }
    }
}
