/*
 * Shows a bottom sheet for one note with share, rename and delete actions, working on the host's
 * target object. The listener is cast to MainEventHandler, whose activity and target fields supply
 * the fragment manager, the launching activity and the note; with a null listener a tap only
 * closes the sheet. Delete and rename open their own dialogs with the note in a bundle, while
 * share sends the note's text to another app.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.contract.listener.DatabaseSession;
import app.master.MainEventHandler;
import app.model.Checklist;

import com.google.android.material.navigation.NavigationView;
import com.fendenia.checklist.baby.R;

public class NoteContextMenu extends BottomSheetDialogFragment {
    
    /**
     * Has to be a MainEventHandler at tap time because of the cast in the handler; any other
     * DatabaseSession throws a ClassCastException.
     */
    public DatabaseSession listener;
    
    public NoteContextMenu() {
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Normal style.
        super.setStyle(STYLE_NORMAL,
                R.style.AppBottomSheetDialogTheme);
    }
    
    // Context menu of a note: share, rename or delete it.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstance) {
        
        View rootView = inflater.inflate(
                R.layout.partial_bottom_note_context_menu, container, false);
        
        NavigationView navigation = rootView.findViewById(R.id.navigation_view);
        
        navigation.
                setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        if (listener != null) {
                            int id = item.getItemId();
                            MainEventHandler host = (MainEventHandler) listener;
                            switch (id) {
                                case R.id.menu_delete: {
                                    // Asking to confirm the deletion of the note.
                                    FragmentActivity activity = host.activity;
                                    // The target has to be a Checklist here, or the cast throws;
                                    // the share case needs only its toString.
                                    Checklist note = (Checklist) host.target;
                                    DeleteNoteDialog dialog = new DeleteNoteDialog();
                                    Bundle bundle = new Bundle();
                                    // The key matches the one DeleteNoteDialog reads in
                                    // onCreateDialog; with a different key that dialog would get a
                                    // null note.
                                    bundle.putParcelable("BUNDLE_CURRENT_OBJECT", note);
                                    dialog.setArguments(bundle);
                                    // The dialog attaches to this activity, so the activity has to
                                    // implement ChecklistCallback or the dialog's onAttach throws.
                                    dialog.show(activity.getSupportFragmentManager(), "TAG_DIALOG_DELETE_NOTE");
                                    break;
                                }
                                case R.id.menu_rename: {
                                    // Asking for the new name of the note.
                                    FragmentActivity activity = host.activity;
                                    Checklist note = (Checklist) host.target;
                                    RenameNoteDialog dialog = new RenameNoteDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("BUNDLE_CURRENT_OBJECT", note);
                                    dialog.setArguments(bundle);
                                    // RenameNoteDialog reads the same key and needs the activity
                                    // to implement ChecklistUpdateListener; it reads the note's
                                    // title at once, so a null target fails there.
                                    dialog.show(activity.getSupportFragmentManager(), "TAG_DIALOG_RENAME_NOTE");
                                    break;
                                }
                                case R.id.menu_share: {
                                    // Sharing the note as plain text.
                                    Activity activity = host.activity;
                                    // The shared text is the target's toString, so that method's
                                    // format decides what the receiving app gets.
                                    String text = host.target.toString();
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.putExtra(Intent.EXTRA_TEXT, text);
                                    intent.setType("text/plain");
                                    // The implicit intent is started without a chooser, so the
                                    // system resolves which app handles the plain text.
                                    activity.startActivity(intent);
                                    break;
                                }
                            }
                        }
                        
                        // Closing the menu.
                        dismiss();
                        // Returning false leaves the item unmarked; the sheet closes whichever
                        // item was tapped.
                        return false;
                    }
                });
        
        return rootView;
    }
    
}
