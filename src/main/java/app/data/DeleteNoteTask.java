package app.data;

import app.model.Checklist;

public class DeleteNoteTask implements Runnable {
  public final ItemRepository database;
  public final Checklist note;

  public DeleteNoteTask(ItemRepository database, Checklist note) {
    this.database = database;
    this.note = note;
  }

  @Override
  public void run() {
    NoteDaoImpl dao = (NoteDaoImpl) this.database.database.noteDao();
    // Runs the delete inside a transaction, matching the note by id only.
    dao.__db.b();
    dao.__db.c();
    try {
      dao.__deletionAdapterOfChecklist.e(note);
      // Commit mark; without it ending the transaction rolls back.
      dao.__db.l();
    } finally {
      dao.__db.g();
    }
  }
}
