package app.data;

import app.model.ChecklistItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDaoImpl extends ItemDao {
  public final b.t.h __db;

  // Insert or replace: an item whose id already exists overwrites the stored row.
  public final b.t.c_2<ChecklistItem> insertAdapter;

  public ItemDaoImpl(b.t.h __db) {
    this.__db = __db;
    this.insertAdapter = new b.t.c_2<ChecklistItem>(__db) {
      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `items` (`id`,`checked`,`category`,`title`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void d(b.v.a.f.f_2 stmt, ChecklistItem value) {
        // Placeholders 1 to 5 follow the column order of the insert statement above.
        if (value.itemId == null) {
          stmt.b.bindNull(1);
        } else {
          stmt.b.bindString(1, value.itemId);
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, which the item query reads back as nonzero.
        _tmp = value.checked ? 1 : 0;
        stmt.b.bindLong(2, _tmp);
        if (value.category == null) {
          stmt.b.bindNull(3);
        } else {
          stmt.b.bindString(3, value.category);
        }
        if (value.title == null) {
          stmt.b.bindNull(4);
        } else {
          stmt.b.bindString(4, value.title);
        }
        if (value.type == null) {
          stmt.b.bindNull(5);
        } else {
          stmt.b.bindString(5, value.type);
        }
      }
    };
  }
}
