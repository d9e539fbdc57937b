package app.data;

import app.model.Checklist;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDaoImpl extends NoteDao {
  // Items are kept as one JSON text column, written and read with this converter.
  public final GsonHolder converters = new GsonHolder();

  public final b.t.h __db;

  public final b.t.c_2<Checklist> __insertionAdapterOfChecklist;

  public final b.t.b_2<Checklist> __deletionAdapterOfChecklist;

  public final b.t.b_2<Checklist> __updateAdapterOfChecklist;

  public NoteDaoImpl(b.t.h __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklist = new b.t.c_2<Checklist>(__db) {
      @Override
      public String b() {
        // Insert or replace, so saving a note with an existing id replaces it.
        return "INSERT OR REPLACE INTO `notes` (`id`,`title`,`createdDate`,`modifiedDate`,`items`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void d(b.v.a.f.f_2 stmt, Checklist value) {
        if (value.checklistId == null) {
          stmt.b.bindNull(1);
        } else {
          stmt.b.bindString(1, value.checklistId);
        }
        if (value.title == null) {
          stmt.b.bindNull(2);
        } else {
          stmt.b.bindString(2, value.title);
        }
        final Long _tmp;
        // Dates are stored as long numbers; a null result is bound as null.
        _tmp = c.b.b.c.a_2.j(value.createdAt);
        if (_tmp == null) {
          stmt.b.bindNull(3);
        } else {
          stmt.b.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = c.b.b.c.a_2.j(value.updatedAt);
        if (_tmp_1 == null) {
          stmt.b.bindNull(4);
        } else {
          stmt.b.bindLong(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = converters.gson.g(value.items);
        if (_tmp_2 == null) {
          stmt.b.bindNull(5);
        } else {
          stmt.b.bindString(5, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfChecklist = new b.t.b_2<Checklist>(__db) {
      @Override
      public String b() {
        return "DELETE FROM `notes` WHERE `id` = ?";
      }

      @Override
      public void d(b.v.a.f.f_2 stmt, Checklist value) {
        if (value.checklistId == null) {
          stmt.b.bindNull(1);
        } else {
          stmt.b.bindString(1, value.checklistId);
        }
      }
    };
    this.__updateAdapterOfChecklist = new b.t.b_2<Checklist>(__db) {
      @Override
      public String b() {
        // The sixth placeholder is the old id for the WHERE clause; OR ABORT stops on a constraint
        // conflict.
        return "UPDATE OR ABORT `notes` SET `id` = ?,`title` = ?,`createdDate` = ?,`modifiedDate` = ?,`items` = ? WHERE `id` = ?";
      }

      @Override
      public void d(b.v.a.f.f_2 stmt, Checklist value) {
        if (value.checklistId == null) {
          stmt.b.bindNull(1);
        } else {
          stmt.b.bindString(1, value.checklistId);
        }
        if (value.title == null) {
          stmt.b.bindNull(2);
        } else {
          stmt.b.bindString(2, value.title);
        }
        final Long _tmp;
        _tmp = c.b.b.c.a_2.j(value.createdAt);
        if (_tmp == null) {
          stmt.b.bindNull(3);
        } else {
          stmt.b.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = c.b.b.c.a_2.j(value.updatedAt);
        if (_tmp_1 == null) {
          stmt.b.bindNull(4);
        } else {
          stmt.b.bindLong(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = converters.gson.g(value.items);
        if (_tmp_2 == null) {
          stmt.b.bindNull(5);
        } else {
          stmt.b.bindString(5, _tmp_2);
        }
        // The id is bound twice, so a note cannot change its id through this update.
        if (value.checklistId == null) {
          stmt.b.bindNull(6);
        } else {
          stmt.b.bindString(6, value.checklistId);
        }
      }
    };
  }
}
