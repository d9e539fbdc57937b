/*
 * Declares the Room database with a shared static instance field and abstract accessors for both
 * DAOs.
 */
package com.fendenia.checklist.baby.database;

import app.data.ItemDao;
import app.data.NoteDao;

import androidx.room.RoomDatabase;

public abstract class AppRoomDatabase extends RoomDatabase {

    public static AppRoomDatabase instance;

    public abstract ItemDao itemDao();
    public abstract NoteDao noteDao();
}
