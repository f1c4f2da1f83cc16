/*
 * Search entries live in one table. getInstance must be called first, because it creates the
 * helper that every other method uses. queryData reads entries by substring, insertData appends
 * one, deleteData empties the table, and destoryDB closes the helper.
 */
package com.example.hp.cloudbying.utils.hostory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The search history, newest first, kept in a small SQLite database. */
public class RemmenberHoastory {
    private SQLiteOpenHelper helper;

    /** Opens the history database for this instance. */
    public RemmenberHoastory getInstance(Context context) {
        // Passing the application context keeps the helper from holding an activity. Each call
        // builds a new helper and replaces the last one.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "search_history.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // onCreate runs only when the database file is first made; the autoincrement id
                // gives the order behind newest first.
                db.execSQL("create table records(id integer primary key autoincrement, name varchar(200))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return this;
    }

    /** The entries that contain the text ("" gives all). */
    public List<String> queryData(String text) {
        List<String> list = new ArrayList<>();
        // The text goes in as a bound argument rather than being spliced into the SQL. Any % or _
        // in it still acts as a LIKE wildcard, so "a_c" also matches "abc".
        try (Cursor c = helper.getReadableDatabase().query("records", new String[]{"name"}, "name like ?",
                new String[]{"%" + text + "%"}, null, null, "id desc")) {
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
        }
        return list;
    }

    public void insertData(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // Duplicates are kept: inserting the same name twice gives two rows.
        helper.getWritableDatabase().insert("records", null, values);
    }

    public void deleteData() {
        helper.getWritableDatabase().delete("records", null, null);
    }

    public void destoryDB() {
        helper.close();
    }
}
