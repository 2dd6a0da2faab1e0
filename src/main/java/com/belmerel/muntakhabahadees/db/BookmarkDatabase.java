/*
 * Room database over the Bookmark table; changing Bookmark's columns needs a higher version and a
 * migration.
 */
package com.belmerel.muntakhabahadees.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import c8.Bookmark;

@Database(entities = {Bookmark.class}, version = 1, exportSchema = false)
public abstract class BookmarkDatabase extends RoomDatabase {
    public abstract BookmarkDao bookmarkDao();
}
