package app.checklist.model;

/**
 *  Слушатель изменения доступности отмены/повтора
 */

public interface UndoListener {

    void onStateChanged(boolean canRedo, boolean canUndo);
}
