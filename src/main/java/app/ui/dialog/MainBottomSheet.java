/*
 * Shows a bottom sheet menu whose two items either create an empty note and open it, or open the
 * master screen. The listener field is cast to MainActivity, so it has to be that activity when an
 * item is tapped; when it is null, a tap only closes the sheet. Creating a note builds a Checklist
 * with a fresh id and the current time, queues its insert on the repository's executor, and then
 * opens the note by the same id.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.AndroidViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.contract.listener.Selectable;
import app.data.Converters;
import app.data.InsertNoteTask;
import app.data.ItemRepository;
import app.model.Checklist;

import com.google.android.material.navigation.NavigationView;
import com.fendenia.checklist.baby.App;
import com.fendenia.checklist.baby.R;
import com.fendenia.checklist.baby.activities.MainActivity;
import com.fendenia.checklist.baby.activities.MasterActivity;

import java.util.Calendar;
import java.util.Date;

public class MainBottomSheet extends BottomSheetDialogFragment {
    
    /**
     * Read only by the item handler, which casts it to MainActivity, so any other Selectable makes
     * a tap throw a ClassCastException.
     */
    public Selectable listener;
    
    public MainBottomSheet() {
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Normal style.
        super.setStyle(STYLE_NORMAL,
                R.style.AppBottomSheetDialogTheme);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstance) {
        
        View rootView = inflater.inflate(R.layout.partial_activity_main_bottom_app_bar,
                container, false);
        
        NavigationView navigation = rootView.
                findViewById(R.id.navigation_view);
        
        navigation.
                setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                    
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        
                        // Use this listener to manage drawer item clicks.
                        // When an item in the drawer is clicked, close the drawer.
                        
                        if (listener != null) {
                            int id = item.getItemId();
                            MainActivity host = (MainActivity) listener;
                            switch (id) {
                                case R.id.menu_drawer_empty_note: {
                                    // Adding an empty note to the database and opening it.
                                    AndroidViewModel viewModel = host.viewModel;
                                    // The same id goes into the new note and into openNote, which
                                    // ties the opened screen to the row being inserted.
                                    String noteId = Converters.newId("note");
                                    // One timestamp is passed for both date arguments, so the new
                                    // note starts with equal values in both.
                                    Date time = Calendar.getInstance().getTime();
                                    Checklist note = new Checklist(noteId, null, time, time, null);
                                    ItemRepository repository =
                                            (ItemRepository) ((App) viewModel.getApplication()).getItemSource();
                                    InsertNoteTask task = new InsertNoteTask(repository, note);
                                    // The insert runs on the app's single-thread executor, where
                                    // the note screen's load runs after it.
                                    repository.executors.executor.execute(task);
                                    // openNote is called right after the task is queued, without
                                    // waiting for the insert to finish.
                                    host.openNote(noteId);
                                    break;
                                }
                                case R.id.menu_drawer_run_master: {
                                    // Open [MasterActivity].
                                    host.openScreen(host, MasterActivity.class);
                                    break;
                                }
                            }
                        }
                        
                        // Closing the menu.
                        dismiss();
                        // Returning false leaves the tapped item unmarked in the menu; the sheet
                        // has already been dismissed.
                        return false;
                    }
                });
        
        return rootView;
    }
    
}
