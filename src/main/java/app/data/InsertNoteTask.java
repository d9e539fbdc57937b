/*
 * Saves one note row in a transaction on a background thread. Because the statement is INSERT OR
 * REPLACE, a note that clashes with a stored row on a unique key overwrites that row.
 */
package app.data;

import app.model.Checklist;

public class InsertNoteTask implements Runnable {
  public final ItemRepository repository;
  public final Checklist note;

  public InsertNoteTask(ItemRepository repository, Checklist note) {
    this.repository = repository;
    this.note = note;
  }

  @Override
  public void run() {
    NoteDaoImpl dao = (NoteDaoImpl) this.repository.database.noteDao();
    dao.__db.assertNotSuspendingTransaction();
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfChecklist.insert(note);
      dao.__db.setTransactionSuccessful();
    } finally {
      dao.__db.endTransaction();
    }
  }
}
