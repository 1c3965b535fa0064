/*
 * Opens the database file ngay.db at version 1 through SQLiteAssetHelper, which provides a
 * prebuilt database from the app's assets the first time it is opened.
 */
package com.prisania.ghinhngy;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "ngay.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper() {
        super (null,DATABASE_NAME,null,DATABASE_VERSION);
    }

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
