package app.data;

import app.model.Checklist;

public class InsertNoteTask implements Runnable {
  public final ItemRepository database;
  public final Checklist note;

  public InsertNoteTask(ItemRepository database, Checklist note) {
    this.database = database;
    this.note = note;
  }

  @Override
  public void run() {
    NoteDaoImpl dao = (NoteDaoImpl) this.database.database.noteDao();
    // Runs the insert inside a transaction that is always ended in finally.
    dao.__db.assertNotSuspendingTransaction();
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfChecklist.insert(note);
      // Marks success; reached only when the insert did not throw.
      dao.__db.setTransactionSuccessful();
    } finally {
      dao.__db.endTransaction();
    }
  }
}
