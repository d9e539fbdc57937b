/*
 * When called, runs a Room query for every row of the items table whose category equals the given
 * category and maps each row to a ChecklistItem. It gets the query handle by casting the
 * repository database's item DAO to the generated implementation and using its database directly.
 * The result is a raw ArrayList in cursor order.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.ChecklistItem;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

public class CategoryItemsCallable implements Callable {
    public final ItemRepository itemRepository;
    public final String category;

    public CategoryItemsCallable(ItemRepository itemRepository, String category) {
        this.itemRepository = itemRepository;
        this.category = category;
    }

    @Override
    public Object call() {
        ItemDao itemDao = itemRepository.database.itemDao();
        ItemDaoImpl itemDaoImpl = (ItemDaoImpl) itemDao;

        Objects.requireNonNull(itemDaoImpl);
        // A null category binds SQL NULL, and "category = NULL" is never true in SQL, so that case
        // yields an empty list rather than uncategorised items.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM items WHERE category = ?", 1);
        if (category == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, category);
        }
        itemDaoImpl.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(itemDaoImpl.__db, statement, false, null);
        try {
            // Columns are looked up by name, so a missing column throws IllegalArgumentException
            // before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int checkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checked");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            ArrayList items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                // SQLite stores the flag as an integer; any non-zero value counts as checked.
                boolean checked = cursor.getInt(checkedIndex) != 0;
                items.add(new ChecklistItem(id, cursor.getString(titleIndex), cursor.getString(typeIndex), cursor.getString(categoryIndex), checked));
            }
            return items;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
