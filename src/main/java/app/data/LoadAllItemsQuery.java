/*
 * Reads every row of the items table into a list of ChecklistItem objects. call() returns that
 * list, so the work can run as a Callable on another thread.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.ChecklistItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class LoadAllItemsQuery implements Callable {
  public final ItemRepository repository;

  public LoadAllItemsQuery(ItemRepository repository) {
    this.repository = repository;
  }

  @Override
  public Object call() {
    ItemDaoImpl dao = (ItemDaoImpl) this.repository.database.itemDao();
    // The query takes zero bound parameters. The pooled query object has to be released after use,
    // which the finally block does.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM items", 0);
    dao.__db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(dao.__db, query, false, null);
    ArrayList<ChecklistItem> items;
    try {
      // Each column index is looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of giving -1.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int checkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checked");
      int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
      int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      // getCount sizes the list up front. An empty table yields an empty list, not null.
      items = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        String id = cursor.getString(idIndex);
        boolean checked = cursor.getInt(checkedIndex) != 0;
        String category = cursor.getString(categoryIndex);
        String title = cursor.getString(titleIndex);
        String type = cursor.getString(typeIndex);
        // The constructor takes title and type before category and checked, which is not the
        // column order.
        items.add(new ChecklistItem(id, title, type, category, checked));
      }
    } finally {
      cursor.close();
      query.release();
    }
    return items;
  }
}
