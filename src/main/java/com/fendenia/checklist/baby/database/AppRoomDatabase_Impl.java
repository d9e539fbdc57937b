package com.fendenia.checklist.baby.database;

import android.content.Context;

import app.data.ItemDao;
import app.data.ItemDaoImpl;
import app.data.NoteDao;
import app.data.NoteDaoImpl;

import b.t.g;
import b.t.h;
import b.t.i;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class AppRoomDatabase_Impl extends AppRoomDatabase {
    public volatile ItemDao itemDao;
    public volatile NoteDao noteDao;

    @Override
    public b.v.a.c_2 f(b.t.a_2 configuration) {
        // Schema version 1. The SQL, the identity hash and the validation below must all change
        // together, or the open-time check reports a mismatch.
        i openHelper = new i(configuration, new i.a_2(1) {
            @Override
            public void a(b.v.a.b_2 db) {
                b.v.a.f.a_2 database = (b.v.a.f.a_2) db;
                database.b.execSQL("CREATE TABLE IF NOT EXISTS `items` (`id` TEXT NOT NULL, `checked` INTEGER NOT NULL, `category` TEXT, `title` TEXT, `type` TEXT, PRIMARY KEY(`id`))");
                database.b.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`id` TEXT NOT NULL, `title` TEXT, `createdDate` INTEGER, `modifiedDate` INTEGER, `items` TEXT, PRIMARY KEY(`id`))");
                database.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the schema identity hash, which is compared with the hash passed
                // to the helper when the database is opened.
                database.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3fc3395f203494a25670cc5fe8abc401')");
            }

            @Override
            public void b(b.v.a.b_2 db) {
                ((b.v.a.f.a_2) db).b.execSQL("DROP TABLE IF EXISTS `items`");
                ((b.v.a.f.a_2) db).b.execSQL("DROP TABLE IF EXISTS `notes`");
                // Destructive path: both tables are dropped before the callbacks are walked. The
                // loop only checks each callback for null and calls none of them.
                List<h.b_2> list = AppRoomDatabase_Impl.this.h_3;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        Objects.requireNonNull(AppRoomDatabase_Impl.this.h_3.get(i));
                    }
                }
            }

            @Override
            public void c(b.v.a.b_2 db) {
                List<h.b_2> list = AppRoomDatabase_Impl.this.h_3;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        Objects.requireNonNull(AppRoomDatabase_Impl.this.h_3.get(i));
                    }
                }
            }

            @Override
            public void d(b.v.a.b_2 db) {
                // The open database is stored before callbacks run, so they can already use the
                // instance.
                AppRoomDatabase_Impl.this.a = db;
                AppRoomDatabase_Impl.this.i(db);
                List<h.b_2> list = AppRoomDatabase_Impl.this.h_3;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        AppRoomDatabase_Impl.this.h_3.get(i).a(db);
                    }
                }
            }

            @Override
            public void e(b.v.a.b_2 db) {
            }

            @Override
            public void f(b.v.a.b_2 db) {
                // Runs before migration; this helper call works on the open database passed in.
                b.t.p.b_2.a(db);
            }

            @Override
            public i.b_2 g(b.v.a.b_2 db) {
                // Column arguments are name, type, not-null, primary-key position, default value
                // and created-from. For example, id is the first primary-key column and is not
                // null.
                HashMap itemColumns = new HashMap(5);
                itemColumns.put("id", new b.t.p.d_2.a_2("id", "TEXT", true, 1, null, 1));
                itemColumns.put("checked", new b.t.p.d_2.a_2("checked", "INTEGER", true, 0, null, 1));
                itemColumns.put("category", new b.t.p.d_2.a_2("category", "TEXT", false, 0, null, 1));
                itemColumns.put("title", new b.t.p.d_2.a_2("title", "TEXT", false, 0, null, 1));
                itemColumns.put("type", new b.t.p.d_2.a_2("type", "TEXT", false, 0, null, 1));
                b.t.p.d_2 expectedItems = new b.t.p.d_2("items", itemColumns, new HashSet(0), new HashSet(0));
                b.t.p.d_2 existingItems = b.t.p.d_2.a(db, "items");
                // A mismatch returns an invalid result that includes the expected and found
                // schemas, instead of opening with the wrong table.
                if (!expectedItems.equals(existingItems)) {
                    return new i.b_2(false, "items(com.fendenia.checklist.baby.models.Item).\n Expected:\n" + expectedItems + "\n Found:\n" + existingItems);
                }
                HashMap noteColumns = new HashMap(5);
                noteColumns.put("id", new b.t.p.d_2.a_2("id", "TEXT", true, 1, null, 1));
                noteColumns.put("title", new b.t.p.d_2.a_2("title", "TEXT", false, 0, null, 1));
                noteColumns.put("createdDate", new b.t.p.d_2.a_2("createdDate", "INTEGER", false, 0, null, 1));
                noteColumns.put("modifiedDate", new b.t.p.d_2.a_2("modifiedDate", "INTEGER", false, 0, null, 1));
                noteColumns.put("items", new b.t.p.d_2.a_2("items", "TEXT", false, 0, null, 1));
                b.t.p.d_2 expectedNotes = new b.t.p.d_2("notes", noteColumns, new HashSet(0), new HashSet(0));
                b.t.p.d_2 existingNotes = b.t.p.d_2.a(db, "notes");
                if (!expectedNotes.equals(existingNotes)) {
                    return new i.b_2(false, "notes(com.fendenia.checklist.baby.models.Note).\n Expected:\n" + expectedNotes + "\n Found:\n" + existingNotes);
                }
                return new i.b_2(true, null);
            }
        }, "3fc3395f203494a25670cc5fe8abc401", "b947409c4dbd155166589e9e08135f92");
        Context context = configuration.b;
        String str = configuration.c;
        // The configuration must carry a context; otherwise creation fails with
        // IllegalArgumentException.
        if (context != null) {
            b.v.a.f.d_2 factory = (b.v.a.f.d_2) configuration.a;
            return new b.v.a.f.c_2(context, str, openHelper);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public g e() {
        // The tracker watches both tables, so observers of either table are notified of changes.
        return new g(this, new HashMap(0), new HashMap(0), "items", "notes");
    }

    @Override
    public ItemDao itemDao() {
        ItemDao itemDao;
        // Double-checked locking: the volatile field allows a fast read without the lock, and the
        // second check under the lock ensures only one DAO is ever built.
        if (this.itemDao != null) {
            return this.itemDao;
        }
        synchronized (this) {
            if (this.itemDao == null) {
                this.itemDao = new ItemDaoImpl(this);
            }
            itemDao = this.itemDao;
        }
        return itemDao;
    }

    @Override
    public NoteDao noteDao() {
        NoteDao noteDao;
        if (this.noteDao != null) {
            return this.noteDao;
        }
        synchronized (this) {
            if (this.noteDao == null) {
                this.noteDao = new NoteDaoImpl(this);
            }
            noteDao = this.noteDao;
        }
        return noteDao;
    }
}
