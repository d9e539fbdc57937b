/*
 * Lets the user pick a new type for one checklist item from a list of type names passed in the
 * arguments, then hands the item and the chosen name to the host activity. onAttach binds the host
 * as ItemInsertListener before onCreateDialog reads the arguments and builds the list, and
 * onDetach clears it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.contract.listener.ItemInsertListener;
import app.model.ChecklistItem;

import com.fendenia.checklist.baby.R;

import java.util.ArrayList;
import java.util.Objects;

public class ChangeItemTypeDialog extends DialogFragment {
    
    public ChecklistItem item;
    
    // This listener is to call the correct activity.
    public ItemInsertListener listener;
    
    public ChangeItemTypeDialog() {
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // To get the item types and the item from the bundle.
        ArrayList<String> types = requireArguments().getStringArrayList("BUNDLE_TYPES");
        // Kept in a field so the list click handler, which runs later, passes this same item to
        // the listener.
        this.item = requireArguments().getParcelable("BUNDLE_ITEM");
        
        // Creating the dialog box.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(),
                R.style.AlertDialog);
        
        builder.setTitle(builder.getContext().getText(R.string.dialog_change_item_type_title));

        DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int index) {
                
                // To remove the dialog from the screen.
                dialog.cancel();
            }
        };
        // The handler named positive is attached to the negative button; it only cancels, so no
        // listener call is made.
        builder.setNegativeButton(builder.getContext().getText(R.string.dialog_change_item_type_negative_btn), positive);

        // To change the item type.
        Objects.requireNonNull(types);
        // The array keeps the order of types, so a tapped row index maps back to the same list
        // entry; a missing BUNDLE_TYPES list has already thrown a NullPointerException on the line
        // above.
        CharSequence[] charSequenceItems = types.toArray(new CharSequence[types.size()]);
        DialogInterface.OnClickListener neutral = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int index) {

                // For example, with types A, B and C, tapping the second row gives index 1 and
                // passes B; tapping a row of an AlertDialog list also closes the dialog.
                listener.insertItem(item, types.get(index));
            }
        };
        builder.setItems(charSequenceItems, neutral);

        return builder.create();
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        
        // To call methods in the activity.
        try {
            this.listener = (ItemInsertListener) context;
        } catch (ClassCastException castException) {
            // The activity doesn't implement the interface, throw exception.
            throw new ClassCastException(
                    context.toString() + " must implement ChangeItemDialogListener");
        }
    }
    
    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }

}
