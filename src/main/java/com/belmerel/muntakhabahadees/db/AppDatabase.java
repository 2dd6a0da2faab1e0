/*
 * Keeps one Room database for the whole process, built lazily under a lock so concurrent first
 * calls share it.
 */
package com.belmerel.muntakhabahadees.db;

import android.content.Context;

import androidx.room.Room;

/** The app's one Room database, opened on first use. */
public final class AppDatabase {
    private static AppDatabase instance;
    private final BookmarkDatabase database;

    private AppDatabase(Context context) {
        // The application context is kept instead of the caller's, so an activity passed in is not
        // held by the singleton.
        database = Room.databaseBuilder(context.getApplicationContext(), BookmarkDatabase.class, "muntakhab_ahadees.db").build();
    }

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context);
        }
        return instance;
    }

    public BookmarkDatabase getDatabase() {
        return database;
    }
}
