/*
 * Opens the bundled ghazals database through SQLiteAssetHelper, which copies the asset into place
 * on first use, and lists every ghazal's _id, name and text, sorted by _id.
 */
package com.garvetra;

import android.content.Context;
import android.database.Cursor;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * The ghazals, read from the database bundled as assets/databases/ghazals.db.
 */
public class MyDatabase extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "ghazals.db";
    private static final int DATABASE_VERSION = 1;

    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The caller owns the returned Cursor and must close it when done.
     */
    public Cursor getGhazals() {
        return getReadableDatabase().query("ghazals", new String[] { "_id", "name", "text" }, null, null, null,
                null, "_id");
    }
}
