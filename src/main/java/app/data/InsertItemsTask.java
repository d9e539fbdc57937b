/*
 * Writes a batch of checklist items into the items table in one transaction, so if any insert
 * throws, none of the items stay written.
 */
package app.data;

import app.model.ChecklistItem;

import java.util.List;

public class InsertItemsTask implements Runnable {
  public final ItemRepository repository;
  public final List items;

  public InsertItemsTask(ItemRepository repository, List items) {
    this.repository = repository;
    this.items = items;
  }

  @Override
  public void run() {
    ItemDaoImpl dao = (ItemDaoImpl) this.repository.database.itemDao();
    dao.__db.assertNotSuspendingTransaction();
    // Without this transaction, each row insert would commit on its own.
    dao.__db.beginTransaction();
    try {
      // One compiled statement is rebound and executed for each item, and released after.
      dao.insertAdapter.insert((Iterable<ChecklistItem>) items);
      dao.__db.setTransactionSuccessful();
    } finally {
      dao.__db.endTransaction();
    }
  }
}
