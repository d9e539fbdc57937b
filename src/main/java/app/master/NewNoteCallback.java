/*
 * Handles the result of loading checklist items. On success, it sets the status to 2, saves a new
 * note from the items and publishes its id. On error, it sets the status to -1.
 */
package app.master;

import app.contract.callback.LoadCallback;
import app.model.ChecklistItem;

import java.util.ArrayList;
import java.util.List;

public class NewNoteCallback implements LoadCallback {
  public final MasterViewModel viewModel;

  public NewNoteCallback(MasterViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onLoaded(List<ChecklistItem> items) {
    MasterViewModel.updateStatus(viewModel, 2);
    // The list must be an ArrayList, or the cast throws. The id returned by saveNewNote is
    // published to observers of noteIdLiveData.
    viewModel.noteIdLiveData.setValue(viewModel.saveNewNote((ArrayList<ChecklistItem>) items));
  }

  @Override
  public void onError(String message) {
    MasterViewModel.updateStatus(viewModel, -1);
  }
}
