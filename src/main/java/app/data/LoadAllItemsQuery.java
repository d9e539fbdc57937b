package app.data;

import android.database.Cursor;

import app.model.ChecklistItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class LoadAllItemsQuery implements Callable {
  public final ItemRepository database;

  public LoadAllItemsQuery(ItemRepository database) {
    this.database = database;
  }

  @Override
  public Object call() {
    ItemDaoImpl dao = (ItemDaoImpl) this.database.database.itemDao();
    // Reads all items with no order clause, so row order is not defined here.
    b.t.j query = b.t.j.r("SELECT * FROM items", 0);
    dao.__db.b();
    Cursor cursor = b.t.p.b_2.c(dao.__db, query, false, null);
    ArrayList<ChecklistItem> items;
    try {
      int idIndex = b.r.a_2.i(cursor, "id");
      int checkedIndex = b.r.a_2.i(cursor, "checked");
      int categoryIndex = b.r.a_2.i(cursor, "category");
      int titleIndex = b.r.a_2.i(cursor, "title");
      int typeIndex = b.r.a_2.i(cursor, "type");
      items = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        String id = cursor.getString(idIndex);
        // Any nonzero stored value reads as checked, matching the 1 or 0 written on insert.
        boolean checked = cursor.getInt(checkedIndex) != 0;
        String category = cursor.getString(categoryIndex);
        String title = cursor.getString(titleIndex);
        String type = cursor.getString(typeIndex);
        // Constructor order here is id, title, type, category, checked, unlike the column order.
        items.add(new ChecklistItem(id, title, type, category, checked));
      }
    } finally {
      // Cursor and query are both released even when reading fails.
      cursor.close();
      query.U();
    }
    return items;
  }
}
