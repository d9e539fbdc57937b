package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.contract.listener.ChecklistUpdateListener;
import app.model.Checklist;

import com.fendenia.checklist.baby.R;

import java.util.Objects;

/**
 * Dialog that renames a note, prefilled with its current title; the raw input text goes to the
 * host activity.
 */
public class RenameNoteDialog extends DialogFragment implements DialogInterface.OnClickListener {
    
    public EditText nameInput;
    public Checklist note;
    
    // This listener is to call the correct activity.
    public ChecklistUpdateListener listener;
    
    public RenameNoteDialog() {
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // To get the checklist object from the bundle.
        this.note = requireArguments().getParcelable("BUNDLE_CURRENT_OBJECT");
        
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        
        // The texts for the buttons and the dialog title and body.
        String title = getResources().getString(
                R.string.dialog_rename_title);
        // note must be present in the bundle; a missing note throws here.
        String name = this.note.title;
        String postive = getResources().getString(
                R.string.dialog_rename_positive_btn);
        String negative = getResources().getString(
                R.string.dialog_rename_negative_btn);
        String hint = getResources().getString(
                R.string.dialog_rename_msg);
        
        // To inflate the layout.
        nameInput = (EditText) inflater.inflate(
                R.layout.partial_rename_dialog, null);
        
        nameInput.setHint(hint);
        
        if (name != null && !name.isEmpty()) {
            // To show the old note title.
            nameInput.setText(name);
            // The cursor is placed at the end so typing appends to the old title; for example,
            // "Trip" puts it at 4.
            nameInput.setSelection(nameInput.getText().length());
        }
        
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(),
                R.style.AlertDialog);

        builder.setTitle(title);
        builder.setPositiveButton(postive, this);
        builder.setNegativeButton(negative, this);
        builder.setView(nameInput);
        
        // To get the dialog from the builder.
        Dialog d = builder.create();
        Window window = d.
                getWindow();
        Objects.requireNonNull(window);
        // Asks for the soft keyboard to show as soon as the dialog opens.
        window.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return d;
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        
        // To call methods in the activity.
        try {
            this.listener = (ChecklistUpdateListener) context;
        } catch (ClassCastException castException) {
            // The activity doesn't implement the interface, throw exception.
            throw new ClassCastException(
                    context.toString() + " must implement RenameDialogListener");
        }
    }
    
    // This method is called when a dialog box button is tapped.
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE: {
                // The text is passed unchanged, so an empty or blank name still reaches the
                // listener.
                String newName = nameInput.getText().toString();
                this.listener.onChecklistChanged(this.note, newName);
                break;
            }
            // The user choosed [cancel].
            case DialogInterface.BUTTON_NEGATIVE: {
                // Cancelling.
                dialog.cancel();
                break;
            }
        }
    }
    
    @Override
    public void onDetach() {
        
        this.listener = null;
        // The note is dropped on detach along with the listener.
        this.note = null;
        super.onDetach();
    }
    
}
