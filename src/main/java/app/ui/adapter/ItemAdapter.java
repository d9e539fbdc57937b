/*
 * Shows the items of one checklist in a RecyclerView, each as a card with a check box, an editable
 * title, a type label, delete and type-change buttons and a drag handle. Each holder gets one
 * ItemTextWatcher when it is created, while the click, touch, focus and key listeners are replaced
 * on every bind, and all of them hold this adapter. The listeners write edits into the
 * NoteActivity's view model and its undo list rather than into this class. Dragging reorders the
 * items list through onItemMove, and setKeyboardVisible relies on the context saved when a holder
 * is created.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contract.listener.Sortable;
import app.contract.listener.ViewHolderCallback;
import app.model.ChecklistItem;

import com.google.android.material.card.MaterialCardView;
import com.fendenia.checklist.baby.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Адаптер RecyclerView для отображения пунктов заметки
 *
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder>
        implements ItemMoveCallback
{
    /**
     * The list the rows are drawn from; positions passed to the listeners index into it, and the
     * constructor keeps the caller's list itself.
     */
    public ArrayList<ChecklistItem> items;
    /**
     * The listeners cast this to NoteActivity to reach its view model, so it has to be that
     * activity.
     */
    public final Sortable itemActions;
    /**
     * Set in onCreateViewHolder from the parent view, so it is only available after the first row
     * has been created; setKeyboardVisible reads it.
     */
    public Context context;
    /**
     * Receives a holder when its drag handle is pressed.
     */
    public final ViewHolderCallback dragStarter;

    // класс для хранения ссылок на виджеты элемента
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final EditText titleEdit;
        public final ImageButton deleteButton;
        public final ImageView moveHandle;
        public final TextView typeLabel;
        public final ImageButton changeTypeButton;

        /**
         * Looks up the row's widgets once and attaches the two listeners that depend only on the
         * row's own widgets, so they survive rebinding.
         */
        public ItemViewHolder(MaterialCardView v) {
            super(v);

            checkBox = v.findViewById(R.id.check_box_marked_flag);
            titleEdit = v.findViewById(R.id.edit_text_item_title);
            changeTypeButton = v.findViewById(R.id.image_button_change_type_item);
            deleteButton = v.findViewById(R.id.image_button_delete_item);
            moveHandle = v.findViewById(R.id.image_view_move);
            typeLabel = v.findViewById(R.id.text_view_item_type);

            // The title field becomes focusable only after a click; ItemFocusListener turns
            // focusability off again when focus leaves, so every edit starts with a click.
            titleEdit.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // устанавливаем фокус, делая редактируемым текст пункта
                    titleEdit.setFocusable(true);
                    titleEdit.setFocusableInTouchMode(true);
                    titleEdit.requestFocus();
                }
            });

            // если стоит флаг отметки, переключить стиль текста элемента на зачеркнутый
            checkBox.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // OR adds the strike-through bit and AND with its complement clears it,
                    // leaving the other paint flags untouched; setChecked during binding also
                    // triggers this, so the style always follows the bound checked state.
                    titleEdit.setPaintFlags(b?(titleEdit.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG):(titleEdit.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG));
                }
            });

        }
    }

    public ItemAdapter(ArrayList<ChecklistItem> items, Sortable itemActions, ViewHolderCallback dragStarter) {
        this.items = items;
        this.itemActions = itemActions;
        this.dragStarter = dragStarter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        // создаём новый элемент
        MaterialCardView v = (MaterialCardView) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_card_view_item, viewGroup, false);
        // Overwritten on every holder creation; every holder's parent is the same RecyclerView, so
        // the value stays usable for showing and hiding the keyboard.
        context = viewGroup.getContext();
        ItemViewHolder holder = new ItemViewHolder(v);
        // слушатель ввода текста: один на строку, чтобы повторная привязка не записывала правку дважды
        holder.titleEdit.addTextChangedListener( new ItemTextWatcher(this, holder) );
        return holder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // имя пункта
        String itemTitle = items.get(position).title;
        String itemFlag = items.get(position).type;
        // A null title is shown as an empty field.
        itemTitle = (itemTitle==null) ? "" : itemTitle;

        // setText also reaches the ItemTextWatcher, but it records nothing because the field is
        // not focused while it is bound.
        holder.titleEdit.setText(itemTitle);

        // флаг
        holder.checkBox.setChecked( items.get(position).checked );
        // метка типа
        if ((itemFlag!=null) && (!itemFlag.isEmpty())) {
            // The type label is shown only for a non-null, non-empty type and removed from the
            // layout otherwise.
            holder.typeLabel.setText(itemFlag);
            holder.typeLabel.setVisibility(View.VISIBLE);
        } else holder.typeLabel.setVisibility(View.GONE);

        // слушатель для нажатия на значке перемещения - перетаскивание
        holder.moveHandle.setOnTouchListener(new ItemDragTouchListener(this, holder));
        // флаг и кнопки
        ItemClickListener itemClickListener = new ItemClickListener(this, holder);
        // One ItemClickListener serves all three controls and tells them apart by view id.
        holder.checkBox.setOnClickListener(itemClickListener);
        holder.deleteButton.setOnClickListener(itemClickListener);
        holder.changeTypeButton.setOnClickListener(itemClickListener);
        // слушатель фокуса
        holder.titleEdit.setOnFocusChangeListener( new ItemFocusListener(this) );
        // слушатель клавиш (назад, home, меню, enter)
        holder.titleEdit.setOnKeyListener(new ItemKeyListener(this));
    }

    // изменить порядок элементов, когда пользователь перетаскивает пункт
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps shift the rows in between instead of exchanging the two ends: moving from
        // 1 to 3 in [A,B,C,D] swaps (1,2) then (2,3) and gives [A,C,D,B], which matches what
        // notifyItemMoved animates. Only items is reordered here, and nothing is recorded in the
        // undo list.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++)
                Collections.swap(items, i, i + 1);
        } else {
            for (int i = fromPosition; i > toPosition; i--)
                Collections.swap(items, i, i - 1);
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Static, taking the adapter only to get its context; the window token of the given view is
     * what the hide request targets.
     */
    public static void setKeyboardVisible(ItemAdapter adapter, View view, boolean visible) {
        InputMethodManager imm = (InputMethodManager) adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Throws NullPointerException if the input method service cannot be obtained.
        Objects.requireNonNull(imm);

        if (visible) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        else imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
