/*
 * Holds the database handle, three statement adapters that insert, delete and update rows of the
 * notes table, and a live query over all notes. Dates are stored as long timestamps through
 * Converters, and the item list is stored as one JSON string through the shared Gson field. The
 * write adapters here and the read code in LoadNoteByIdQuery and NotesQueryCallable must therefore
 * agree on these encodings. The task classes use the adapters and __db directly and wrap each call
 * in their own transaction.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Checklist;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDaoImpl extends NoteDao {
  // The field initializer runs before the constructor body, so the adapters can use it when
  // binding. The read code uses the same instance, so JSON written here parses the same way there.
  public final GsonHolder converters = new GsonHolder();

  public final RoomDatabase __db;

  // InsertNoteTask uses this adapter. If a note clashes with a stored row on a unique key, INSERT
  // OR REPLACE replaces that row.
  public final EntityInsertionAdapter<Checklist> __insertionAdapterOfChecklist;

  // DeleteNoteTask uses this adapter. It binds only the id.
  public final EntityDeletionOrUpdateAdapter<Checklist> __deletionAdapterOfChecklist;

  // UpdateNoteTask uses this adapter. The id is bound twice, once as the new value and once as the
  // WHERE key, so the id itself does not change.
  public final EntityDeletionOrUpdateAdapter<Checklist> __updateAdapterOfChecklist;

  public NoteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklist = new EntityInsertionAdapter<Checklist>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `notes` (`id`,`title`,`createdDate`,`modifiedDate`,`items`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Checklist value) {
        if (value.checklistId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.checklistId);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        final Long _tmp;
        // Dates become long timestamps through Converters. A null result is bound as SQL NULL.
        _tmp = Converters.dateToTimestamp(value.createdAt);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = Converters.dateToTimestamp(value.updatedAt);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final String _tmp_2;
        // The whole item list is stored as one JSON text. Gson writes a null list as the text
        // null, which fromJson later turns back into a null list.
        _tmp_2 = converters.gson.toJson(value.items);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfChecklist = new EntityDeletionOrUpdateAdapter<Checklist>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notes` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Checklist value) {
        if (value.checklistId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.checklistId);
        }
      }
    };
    this.__updateAdapterOfChecklist = new EntityDeletionOrUpdateAdapter<Checklist>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT undoes this statement if it breaks a constraint. If no row has the id,
        // nothing is updated.
        return "UPDATE OR ABORT `notes` SET `id` = ?,`title` = ?,`createdDate` = ?,`modifiedDate` = ?,`items` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Checklist value) {
        if (value.checklistId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.checklistId);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        final Long _tmp;
        _tmp = Converters.dateToTimestamp(value.createdAt);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = Converters.dateToTimestamp(value.updatedAt);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = converters.gson.toJson(value.items);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // Parameter 6 is the WHERE key, so the row is found by the same id the note carries.
        if (value.checklistId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.checklistId);
        }
      }
    };
  }

  /**
   * Every note, computed again by NotesQueryCallable whenever the notes table changes.
   */
  public LiveData<List<Checklist>> loadAllNotes() {
    // This query object goes to NotesQueryCallable, which keeps it for every rerun and releases it
    // only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notes", 0);
    // false means the callable does not run inside a transaction. The LiveData reruns it when the
    // notes table is invalidated while it has active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false,
        (Callable<List<Checklist>>) new NotesQueryCallable(this, _statement));
  }
}
