package app.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class LoadItemTypesQuery implements Callable {
  public final ItemRepository database;

  public LoadItemTypesQuery(ItemRepository database) {
    this.database = database;
  }

  @Override
  public Object call() {
    ItemDaoImpl dao = (ItemDaoImpl) this.database.database.itemDao();
    // Types come one per item row, so duplicates and nulls are kept as they are.
    b.t.j query = b.t.j.r("SELECT type FROM items", 0);
    dao.__db.b();
    Cursor cursor = b.t.p.b_2.c(dao.__db, query, false, null);
    ArrayList<String> types;
    try {
      types = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // Index 0 is the only column the select returns.
        types.add(cursor.getString(0));
      }
    } finally {
      cursor.close();
      query.U();
    }
    return types;
  }
}
