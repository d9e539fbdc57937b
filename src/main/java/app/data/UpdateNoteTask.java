/*
 * Rewrites the stored row of one note, matched by its id, inside a transaction. A note whose id
 * has no row leaves the table unchanged.
 */
package app.data;

import app.model.Checklist;

public class UpdateNoteTask implements Runnable {
  public final ItemRepository repository;
  public final Checklist note;

  public UpdateNoteTask(ItemRepository repository, Checklist note) {
    this.repository = repository;
    this.note = note;
  }

  @Override
  public void run() {
    NoteDaoImpl dao = (NoteDaoImpl) this.repository.database.noteDao();
    dao.__db.assertNotSuspendingTransaction();
    dao.__db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is not used here.
      dao.__updateAdapterOfChecklist.handle(note);
      dao.__db.setTransactionSuccessful();
    } finally {
      dao.__db.endTransaction();
    }
  }
}
