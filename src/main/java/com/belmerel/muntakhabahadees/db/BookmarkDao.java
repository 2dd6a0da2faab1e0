/*
 * Room generates this DAO; insert writes one Bookmark row per call.
 */
package com.belmerel.muntakhabahadees.db;

import androidx.room.Dao;
import androidx.room.Insert;

import c8.Bookmark;

@Dao
public interface BookmarkDao {
    @Insert
    void insert(Bookmark bookmark);
}
