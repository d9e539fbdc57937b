package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.contract.listener.DialogClickListener;

import com.fendenia.checklist.baby.R;

/**
 * Confirm dialog whose texts all come from the arguments bundle; every button and the back key
 * report targetId to the host, so the host decides what happens next.
 */
public class TwoButtonsDialog extends DialogFragment
        implements DialogInterface.OnClickListener {
    
    public String targetId;
    public DialogClickListener listener;
    
    public TwoButtonsDialog() {
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // To get the target id from the bundle.
        this.targetId = requireArguments().getString("BUNDLE_ID");
        
        // To get the texts of the dialog box.
        String message = requireArguments().getString("BUNDLE_MESSAGE");
        String title = requireArguments().getString("BUNDLE_TITLE");
        String postive = requireArguments().getString("BUNDLE_POSITIVE_BUTTON");
        String negative = requireArguments().getString("BUNDLE_NEGATIVE_BUTTON");
        
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(),
                R.style.AlertDialog);
        
        builder.setTitle(title);
        builder.setPositiveButton(postive, this);
        builder.setNegativeButton(negative, this);
        
        builder.setMessage(message);

        // To report [back] to the listener instead of cancelling the dialog.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                    KeyEvent event) {
                
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {

                    listener.onNeutral(dialog, targetId);
                    return true;
                }
                return false;
            }
        });
        
        // The dialog can't be cancelled.
        setCancelable(false);
        
        // On first creation the dialog is not set yet, so only the flag above applies then.
        if (getDialog() != null) {
            getDialog().setCancelable(false);
        }
        
        // To get the dialog from the builder.
        return builder.create();
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        
        // To call methods in the activity.
        try {
            this.listener = (DialogClickListener) context;
        } catch (ClassCastException castException) {
            // The activity doesn't implement the interface, throw exception.
            throw new ClassCastException(
                    context.toString() + " must implement TwoButtonsDialogListener");
        }
    }
    
    // This method is called when a dialog box button is tapped.
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE: {
                
                // Choosed option.
                this.listener.onPositive(dialog, this.targetId);
                break;
            }
            // The user choosed [cancel].
            case DialogInterface.BUTTON_NEGATIVE: {
                // Negative only reports to the listener and does not cancel here, unlike the other
                // dialogs.
                this.listener.onNegative(dialog, this.targetId);
                break;
            }
        }
    }
    
    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }
    
}
