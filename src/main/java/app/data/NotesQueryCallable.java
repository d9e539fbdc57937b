/*
 * Runs the all-notes query and maps each row into a Checklist; this is the computation behind the
 * LiveData from NoteDaoImpl.loadAllNotes. The same query object is reused on every call, so call()
 * closes only the cursor, and finalize returns the query to the pool. Decoding matches
 * LoadNoteByIdQuery: timestamps go through Converters and the items JSON goes through the DAO's
 * shared Gson.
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

public class NotesQueryCallable implements Callable {
  public final NoteDaoImpl dao;
  public final RoomSQLiteQuery query;

  public NotesQueryCallable(NoteDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Object call() {
    // The null argument means no cancellation signal is passed, and the query runs without a
    // transaction.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      // The list is sized from the row count. An empty table gives an empty list.
      final ArrayList<Checklist> _result = new ArrayList<Checklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Checklist _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final Date _tmpCreatedAt;
        final Long _tmp;
        // Checking isNull first keeps a NULL timestamp as null instead of turning it into a
        // number.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = Converters.fromTimestamp(_tmp);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = Converters.fromTimestamp(_tmp_1);
        final ArrayList<ChecklistItem> _tmpItems;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfItems);
        // A NULL items column reaches fromJson as null and leaves a null item list in the
        // Checklist.
        _tmpItems = (ArrayList<ChecklistItem>) dao.converters.gson.fromJson(_tmp_2, new ItemListTypeToken(dao.converters).getType());
        _item = new Checklist(_tmpId,_tmpTitle,_tmpCreatedAt,_tmpUpdatedAt,_tmpItems);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the query must stay usable for the next rerun.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // The query goes back to the pool once this callable is finalized, not after each call.
    query.release();
  }
}
