package com.fendenia.checklist.baby.database;

import app.data.ItemDao;
import app.data.NoteDao;

import b.t.h;

/**
 * Room database holding the items and notes tables. Its DAOs are created lazily by the generated
 * subclass.
 */
public abstract class AppRoomDatabase extends h {

    /**
     * Shared database instance; this class itself never assigns it.
     */
    public static AppRoomDatabase instance;

    public abstract ItemDao itemDao();
    public abstract NoteDao noteDao();
}
