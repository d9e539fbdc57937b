package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.contract.listener.ChecklistCallback;
import app.model.Checklist;

import com.fendenia.checklist.baby.R;

/**
 * Confirmation dialog for deleting a note; the positive button passes the note to the host's
 * onChecklistUpdated.
 */
public class DeleteNoteDialog extends DialogFragment implements DialogInterface.OnClickListener {
    
    public ChecklistCallback listener;
    public Checklist note;
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // To get the checklist object from the bundle.
        this.note = requireArguments().getParcelable("BUNDLE_CURRENT_OBJECT");
        
        // The texts for the buttons and the dialog title and body.
        String title = getResources().getString(
                R.string.dialog_delete_title);
        String msg = getResources().getString(
                R.string.dialog_delete_msg);
        String postive = getResources().getString(
                R.string.dialog_delete_positive_btn);
        String negative = getResources().getString(
                R.string.dialog_delete_negative_btn);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(),
                R.style.AlertDialog);
        
        builder.setTitle(title);
        // One handler serves both buttons; onClick tells them apart by which button was pressed.
        builder.setPositiveButton(postive, this);
        builder.setNegativeButton(negative, this);
        builder.setMessage(msg);
        
        return builder.create();
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        
        // To call methods in the activity.
        try {
            this.listener = (ChecklistCallback) context;
        } catch (ClassCastException castException) {
            // The activity doesn't implement the interface, throw exception.
            throw new ClassCastException(
                    context.toString() + " must implement DeleteDialogListener");
        }
    }
    
    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }
    
    // This method is called when a dialog box button is tapped.
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE: {
                // To delete the note.
                this.listener.onChecklistUpdated(this.note);
                break;
            }
            // The user choose [cancel].
            case DialogInterface.BUTTON_NEGATIVE: {
                // Cancelling.
                dialog.cancel();
                break;
            }
        }
    }
    
}
