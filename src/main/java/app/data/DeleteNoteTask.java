/*
 * Deletes one note row, matched by its id, inside a database transaction, as a Runnable meant for
 * a background executor.
 */
package app.data;

import app.model.Checklist;

public class DeleteNoteTask implements Runnable {
  public final ItemRepository repository;
  public final Checklist note;

  public DeleteNoteTask(ItemRepository repository, Checklist note) {
    this.repository = repository;
    this.note = note;
  }

  @Override
  public void run() {
    NoteDaoImpl dao = (NoteDaoImpl) this.repository.database.noteDao();
    dao.__db.assertNotSuspendingTransaction();
    dao.__db.beginTransaction();
    try {
      // Deleting an id that has no row changes nothing and does not throw.
      dao.__deletionAdapterOfChecklist.handle(note);
      dao.__db.setTransactionSuccessful();
    } finally {
      dao.__db.endTransaction();
    }
  }
}
