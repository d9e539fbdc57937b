/*
 * Looks up a single note by id and rebuilds it as a Checklist. Stored timestamps go back through
 * Converters, and the items column is parsed from JSON with the DAO's shared Gson. call() returns
 * null when no row matches.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.Checklist;
import app.model.ChecklistItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public class LoadNoteByIdQuery implements Callable {
  public final ItemRepository dao;
  public final String noteId;

  public LoadNoteByIdQuery(ItemRepository dao, String noteId) {
    this.dao = dao;
    this.noteId = noteId;
  }

  @Override
  public Object call() {
    String id = this.noteId;
    NoteDaoImpl noteDao = (NoteDaoImpl) this.dao.database.noteDao();
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notes WHERE id = ?", 1);
    // A null id is bound as NULL. In SQL, id = NULL is never true, so that lookup finds no row and
    // call() returns null.
    if (id == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, id);
    }
    noteDao.__db.assertNotSuspendingTransaction();
    Checklist note = null;
    Cursor cursor = DBUtil.query(noteDao.__db, query, false, null);
    try {
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
      int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
      int itemsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "items");
      // Only the first matching row is read, and the note stays null if the cursor is empty.
      if (cursor.moveToFirst()) {
        String noteIdValue = cursor.getString(idIndex);
        String title = cursor.getString(titleIndex);
        // A NULL column is passed on as null rather than read with getLong, so a missing date
        // stays distinct from a stored number.
        Date createdAt = Converters.fromTimestamp(cursor.isNull(createdIndex) ? null : Long.valueOf(cursor.getLong(createdIndex)));
        Date updatedAt = Converters.fromTimestamp(cursor.isNull(modifiedIndex) ? null : Long.valueOf(cursor.getLong(modifiedIndex)));
        String itemsJson = cursor.getString(itemsIndex);
        GsonHolder converters = noteDao.converters;
        // The type token carries the element type ArrayList<ChecklistItem>. A NULL items column
        // hands null to fromJson, and Gson returns null for that.
        ArrayList<ChecklistItem> items = (ArrayList<ChecklistItem>) converters.gson.fromJson(itemsJson, new ItemListTypeToken(converters).getType());
        note = new Checklist(noteIdValue, title, createdAt, updatedAt, items);
      }
    } finally {
      cursor.close();
      query.release();
    }
    return note;
  }
}
