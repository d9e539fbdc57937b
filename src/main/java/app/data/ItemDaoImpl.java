/*
 * Builds the insert statement that writes ChecklistItem rows into the items table, binding each
 * field to a numbered parameter.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ChecklistItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDaoImpl extends ItemDao {
  public final RoomDatabase __db;

  // InsertItemsTask uses this adapter. INSERT OR REPLACE swaps out a row that clashes on a unique
  // constraint instead of failing.
  public final EntityInsertionAdapter<ChecklistItem> insertAdapter;

  public ItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new EntityInsertionAdapter<ChecklistItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `items` (`id`,`checked`,`category`,`title`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChecklistItem value) {
        // Null strings are bound as SQL NULL, because bindString does not accept null.
        if (value.itemId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemId);
        }
        final int _tmp;
        // SQLite has no boolean type, so checked is stored as 1 or 0. LoadAllItemsQuery reads any
        // non-zero value back as true.
        _tmp = value.checked ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.category == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.category);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.type);
        }
      }
    };
  }
}
