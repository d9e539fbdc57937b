package app.data;

import java.util.List;

public class InsertItemsTask implements Runnable {
  public final ItemRepository database;
  public final List items;

  public InsertItemsTask(ItemRepository database, List items) {
    this.database = database;
    this.items = items;
  }

  @Override
  public void run() {
    ItemDaoImpl dao = (ItemDaoImpl) this.database.database.itemDao();
    // All items go in one transaction, so a failure part way keeps none of them.
    dao.__db.b();
    dao.__db.c();
    try {
      b.t.c_2 adapter = dao.insertAdapter;
      // One compiled statement is rebound and executed for each item.
      b.v.a.f.f_2 statement = adapter.a();
      try {
        for (Object item : (Iterable) items) {
          adapter.d(statement, item);
          statement.c.executeInsert();
        }
      } finally {
        // The statement is released even if an insert throws.
        adapter.c(statement);
      }
      dao.__db.l();
    } finally {
      dao.__db.g();
    }
  }
}
