/*
 * Forwards undo and redo availability from the undo list into the view model's LiveData, so
 * observers can refresh menu items.
 */
package app.master;

import app.checklist.model.UndoListener;

public class FilterStateListener implements UndoListener {

    public final NoteViewModel viewModel;

    public FilterStateListener(final NoteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStateChanged(boolean canRedo, boolean canUndo) {
        // redoAvailable follows canRedo and undoAvailable follows canUndo.
        viewModel.redoAvailable.setValue(canRedo);
        viewModel.undoAvailable.setValue(canUndo);
    }
}
