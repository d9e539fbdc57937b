/*
 * Backs the screen that creates a new checklist note. It publishes a status code through LiveData
 * and, once the note is saved, the new note's id as well. It writes the note on the repository's
 * executor and turns the ids of selected criterion chips into their display strings.
 * NewNoteCallback and NewNoteCallbackAlt set the status and the id from load results, and
 * observers of the two LiveData fields react to them.
 */
package app.master;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.data.Converters;
import app.data.InsertNoteTask;
import app.data.ItemRepository;
import app.model.Checklist;
import app.model.ChecklistItem;

import com.fendenia.checklist.baby.App;
import com.fendenia.checklist.baby.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MasterViewModel extends AndroidViewModel {
  // 0 idle, 1 loading, 2 note created, -1 error
  public final MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();
  /**
   * The load callbacks set this to the id returned by saveNewNote. It stays unset until then.
   */
  public final MutableLiveData<String> noteIdLiveData = new MutableLiveData<>();

  public MasterViewModel(Application application) {
    super(application);
    // Starts at 0, so observers see the idle state first.
    this.setStatus(0);

  }

  /**
   * LiveData.setValue must run on the main thread, so this helper and setStatus are for
   * main-thread callers only.
   */
  public static void updateStatus(MasterViewModel viewModel, int status) {
    viewModel.statusLiveData.setValue(status);
  }

  public final void setStatus(int status) {
    statusLiveData.setValue(status);
  }

  public String saveNewNote(ArrayList<ChecklistItem> items) {
    // The id is made here, before the insert runs, so it can be returned at once even though the
    // row may not be written yet.
    String id = Converters.newId("note");
    // The creation date and the modification date start out equal, and the title is left null.
    Date date = Calendar.getInstance().getTime();
    Checklist checklist = new Checklist(id, null, date, date, items);
    // The cast assumes App.getItemSource() returns an ItemRepository; any other type throws
    // ClassCastException.
    ItemRepository repository = (ItemRepository) ((App) getApplication()).getItemSource();
    InsertNoteTask task = new InsertNoteTask(repository, checklist);
    // The insert runs on the repository's executor, and this method returns without waiting for
    // it.
    repository.executors.executor.execute(task);
    return id;
  }

  public final ArrayList<String> getCriteria(List<Integer> ids) {
    ArrayList<String> names = new ArrayList<>();

    // Ids are mapped in the order given. A null Integer in the list throws when the switch unboxes
    // it.
    for (Integer id : ids) {
      String name = null;

      // For example, ids [chip_baby_travel, chip_newborn_general] give the travel string first,
      // then the newborn general string.
      switch (id) {
        case R.id.chip_newborn_general:
          name = getApplication().getApplicationContext().getResources().getString(R.string.criterion_newborn_general);
          break;
        case R.id.chip_newborn_clothing:
          name = getApplication().getApplicationContext().getResources().getString(R.string.criterion_newborn_clothing);
          break;
        case R.id.chip_newborn_bathing:
          name = getApplication().getApplicationContext().getResources().getString(R.string.criterion_newborn_bathing);
          break;
        case R.id.chip_newborn_feeding:
          name = getApplication().getApplicationContext().getResources().getString(R.string.criterion_newborn_feeding);
          break;
        case R.id.chip_newborn_hardware:
          name = getApplication().getApplicationContext().getResources().getString(R.string.criterion_newborn_hardware);
          break;
        case R.id.chip_newborn_other:
          name = getApplication().getApplicationContext().getResources().getString(R.string.criterion_newborn_other);
          break;
        case R.id.chip_baby_general:
          name = getApplication().getApplicationContext().getResources().getString(R.string.criterion_baby_general);
          break;
        case R.id.chip_baby_entertainment:
          name = getApplication().getApplicationContext().getResources().getString(R.string.criterion_baby_entertainment);
          break;
        case R.id.chip_baby_clothing:
          name = getApplication().getApplicationContext().getResources().getString(R.string.criterion_baby_clothing);
          break;
        case R.id.chip_baby_swaddling:
          name = getApplication().getApplicationContext().getResources().getString(R.string.criterion_baby_swaddling);
          break;
        case R.id.chip_baby_feeding:
          name = getApplication().getApplicationContext().getResources().getString(R.string.criterion_baby_feeding);
          break;
        case R.id.chip_baby_sleeping:
          name = getApplication().getApplicationContext().getResources().getString(R.string.criterion_baby_sleeping);
          break;
        case R.id.chip_baby_travel:
          name = getApplication().getApplicationContext().getResources().getString(R.string.criterion_baby_travel);
          break;
      }

      // Ids that match no criterion chip are skipped, so the result can be shorter than ids. An
      // empty input gives an empty list.
      if (name != null) {
        names.add(name);
      }
    }

    return names;
  }
}
