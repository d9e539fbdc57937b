/*
 * Collects the type value of every item row as a string, one entry per row, so duplicates and
 * nulls are kept. There is no ORDER BY, so the order is whatever the database gives.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class LoadItemTypesQuery implements Callable {
  public final ItemRepository repository;

  public LoadItemTypesQuery(ItemRepository repository) {
    this.repository = repository;
  }

  @Override
  public Object call() {
    ItemDaoImpl dao = (ItemDaoImpl) this.repository.database.itemDao();
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT type FROM items", 0);
    dao.__db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(dao.__db, query, false, null);
    ArrayList<String> types;
    try {
      types = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // Index 0 works because the query selects only the type column.
        types.add(cursor.getString(0));
      }
    } finally {
      cursor.close();
      query.release();
    }
    return types;
  }
}
