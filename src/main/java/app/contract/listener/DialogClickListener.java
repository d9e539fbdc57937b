/*
 * Callback with one method per dialog button kind, each given the dialog and a String tag.
 */
package app.contract.listener;

import android.content.DialogInterface;

public interface DialogClickListener {
    void onNeutral(DialogInterface dialog, String tag);
    void onNegative(DialogInterface dialog, String tag);
    void onPositive(DialogInterface dialog, String tag);
}
