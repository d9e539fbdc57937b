package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.ChecklistItem;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Loads every item stored under one category, giving a list of ChecklistItem in cursor order.
 */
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

        String category = this.category;
        ItemDaoImpl itemDaoImpl = (ItemDaoImpl) itemDao;

        Objects.requireNonNull(itemDaoImpl);
        // One bind slot for the category; a null category is bound as SQL NULL, which the equality
        // test never matches.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM items WHERE category = ?", 1);
        if (category == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, category);
        }
        itemDaoImpl.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(itemDaoImpl.__db, _statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "checked");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "category");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String id = query.getString(columnIndexOrThrow);
                boolean checked = query.getInt(columnIndexOrThrow2) != 0;
                // Constructor order is id, title, type, category, checked, which is not the order
                // the columns are read in.
                arrayList.add(new ChecklistItem(id, query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow3), checked));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the statement is released, on both the return path and
            // the exception path.
            query.close();
            _statement.release();
        }
    }
}
