/*
 * Handles a load result the same way as NewNoteCallback: success sets the status to 2 and saves a
 * note from the items, and error sets the status to -1.
 */
package app.master;

import app.contract.callback.LoadCallback;
import app.model.ChecklistItem;

import java.util.ArrayList;
import java.util.List;

public class NewNoteCallbackAlt implements LoadCallback {
  public final MasterViewModel viewModel;

  public NewNoteCallbackAlt(MasterViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onLoaded(List<ChecklistItem> items) {
    MasterViewModel.updateStatus(viewModel, 2);
    // The cast needs an ArrayList. The returned note id goes to noteIdLiveData before the insert
    // has necessarily finished.
    viewModel.noteIdLiveData.setValue(viewModel.saveNewNote((ArrayList<ChecklistItem>) items));
  }

  @Override
  public void onError(String message) {
    MasterViewModel.updateStatus(viewModel, -1);
  }
}
