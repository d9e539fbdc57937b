/*
 * Implements the Room database holding the items and notes tables. createOpenHelper wraps a
 * version-1 delegate that creates, drops, opens and validates both tables, and hands it to the
 * configured SQLite helper factory. The invalidation tracker watches both tables, and
 * clearAllTables empties them off the main thread. Each DAO accessor creates its implementation
 * once, lazily, under a lock on this database.
 */
package com.fendenia.checklist.baby.database;

import android.content.Context;

import app.data.ItemDao;
import app.data.ItemDaoImpl;
import app.data.NoteDao;
import app.data.NoteDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class AppRoomDatabase_Impl extends AppRoomDatabase {
    /**
     * Volatile lets the unlocked null check in the DAO accessors see a DAO only after its
     * construction completes. Both are null until first use.
     */
    public volatile ItemDao itemDao;
    public volatile NoteDao noteDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version RoomOpenHelper compares with the stored database version
        // when deciding between create and migrate.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase database = db;
                // items keys on the text id and requires checked, while category, title and type
                // may be null. notes likewise keys on id and has nullable dates and an items text
                // column.
                database.execSQL("CREATE TABLE IF NOT EXISTS `items` (`id` TEXT NOT NULL, `checked` INTEGER NOT NULL, `category` TEXT, `title` TEXT, `type` TEXT, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`id` TEXT NOT NULL, `title` TEXT, `createdDate` INTEGER, `modifiedDate` INTEGER, `items` TEXT, PRIMARY KEY(`id`))");
                // This single row with id 42 stores an identity hash equal to the first hash
                // passed to RoomOpenHelper below, which is compared on open.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3fc3395f203494a25670cc5fe8abc401')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `items`");
                db.execSQL("DROP TABLE IF EXISTS `notes`");
                // Each registered callback is only checked for null here, so a null entry throws
                // NullPointerException and none of its methods run.
                List<RoomDatabase.Callback> list = AppRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        Objects.requireNonNull(AppRoomDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> list = AppRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        Objects.requireNonNull(AppRoomDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase and the invalidation tracker are set before the callbacks run, so each
                // callback's onOpen sees a ready database.
                AppRoomDatabase_Impl.this.mDatabase = db;
                AppRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = AppRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        AppRoomDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // FTS sync triggers are dropped before any migration, and onPostMigrate does
                // nothing afterwards.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column takes a name, type, not-null flag, primary key position, default value
                // and created-from flag, so id is the only key column, at position 1.
                HashMap itemColumns = new HashMap(5);
                itemColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                itemColumns.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
                itemColumns.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                itemColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                itemColumns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                // The foreign-key and index sets are empty, so a table read back with an extra
                // index or foreign key does not equal this one.
                TableInfo expectedItems = new TableInfo("items", itemColumns, new HashSet(0), new HashSet(0));
                TableInfo existingItems = TableInfo.read(db, "items");
                // A mismatch returns a failed result naming the entity and both layouts, and
                // RoomOpenHelper then refuses to open the database.
                if (!expectedItems.equals(existingItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "items(com.fendenia.checklist.baby.models.Item).\n Expected:\n" + expectedItems + "\n Found:\n" + existingItems);
                }
                HashMap noteColumns = new HashMap(5);
                noteColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                noteColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                noteColumns.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0, null, 1));
                noteColumns.put("modifiedDate", new TableInfo.Column("modifiedDate", "INTEGER", false, 0, null, 1));
                noteColumns.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, 1));
                TableInfo expectedNotes = new TableInfo("notes", noteColumns, new HashSet(0), new HashSet(0));
                TableInfo existingNotes = TableInfo.read(db, "notes");
                if (!expectedNotes.equals(existingNotes)) {
                    return new RoomOpenHelper.ValidationResult(false, "notes(com.fendenia.checklist.baby.models.Note).\n Expected:\n" + expectedNotes + "\n Found:\n" + existingNotes);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3fc3395f203494a25670cc5fe8abc401", "b947409c4dbd155166589e9e08135f92");
        Context context = configuration.context;
        String str = configuration.name;
        // A configuration without a context throws IllegalArgumentException instead of building
        // the helper.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                    .builder(context).name(str).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, so observers are notified by the plain table
        // names items and notes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "items", "notes");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread. Rows are deleted from both tables but the tables
        // remain.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `items`");
        db.execSQL("DELETE FROM `notes`");
    }

    @Override
    public ItemDao itemDao() {
        // The fast path returns the cached DAO without locking. The second null check inside the
        // lock keeps two racing threads from each creating an ItemDaoImpl.
        ItemDao itemDao;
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
        // Same double-checked pattern as itemDao, so NoteDaoImpl is created at most once.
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
