package app.checklist.model;

import java.util.ArrayList;

/**
 *  Отмена/повтор изменений в отдельно взятой заметке. Вызвать recordChange после каждого изменения
 *
 */
public class UndoableItemList {
  public final ArrayList<ObjectPair> redoStack = new ArrayList<>();
  public final ArrayList<ObjectPair> undoStack = new ArrayList<>();
  public boolean canRedo = false;
  public boolean canUndo = false;

  public UndoListener listener;

  /**
   * Records one change as a (previous, new) pair and clears the redo stack, since a new edit ends
   * any redo branch.
   */
  public void recordChange(Object prevState, Object newState) {
    ObjectPair pair = new ObjectPair(prevState, newState);
    undoStack.add(pair);
    redoStack.clear();

    notifyStateChanged();
  }

  /**
   * Recomputes both flags from the stack sizes, so they are right even after the stacks are
   * changed directly.
   */
  public final void notifyStateChanged() {
    canRedo = (redoStack.size() > 0);
    canUndo = (undoStack.size() > 0);

    // The redo flag is passed first.
    if (listener != null) listener.onStateChanged(canRedo, canUndo);
  }

}
