/*
 * Base for two-button dialogs. It inflates the given layout, routes clicks on btn_negative and
 * btn_positive to the abstract onNegativeClick and onPositiveClick, then dismisses itself.
 * Subclasses read listener, which the caller sets before showing the dialog. The back key
 * dismisses the dialog, and other cancel paths are turned off.
 */
package app.rating;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fendenia.checklist.baby.R;

public abstract class ChoiceDialog extends DialogFragment implements DialogInterface.OnKeyListener,
        View.OnClickListener {

    /**
     * The layout must contain views with ids btn_negative and btn_positive, since both are looked
     * up without a null check.
     */
    public final int layoutId;

    public RatingListener listener;

    public ChoiceDialog(int layout) {
        layoutId = layout;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        @SuppressLint("InflateParams")
        View v = inflater.inflate(layoutId, null);
        if (v != null) {
            v.findViewById(R.id.btn_negative).setOnClickListener(this);
            v.findViewById(R.id.btn_positive).setOnClickListener(this);
            builder.setView(v);
        }
        builder.setOnKeyListener(this);
        // The dialog is non-cancelable, so only the buttons or the back key handled in onKey can
        // close it.
        setCancelable(false);
        if (getDialog() != null) {
            getDialog().setCancelable(false);
        }
        return builder.create();
    }

    /**
     * Interface for callback execution on positive button click
     */
    public abstract void onPositiveClick();

    /**
     * Interface for callback execution on negative button click
     */
    public abstract void onNegativeClick();

    @Override
    public final void onClick(View view) {

        int i = view.getId();
        if (i == R.id.btn_negative) {
            onNegativeClick();
        } else if (i == R.id.btn_positive) {
            onPositiveClick();
        } else {
            // Clicks from any other view return early and leave the dialog open.
            return;
        }
        dismiss();
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogInterface.dismiss();
            // Returning true consumes the back key; every other key goes on to default handling.
            return true;
        }
        return false;
    }
}
