/*
 * Creates the SQLite schema for the timeline. It holds a version table, a user id table, and the
 * main object table keyed by event id with indexes on the columns the queries filter by. It also
 * holds an FTS3 full-text table for search.
 */
package com.valnomex.android.timeline.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DatabaseHelper extends SQLiteOpenHelper {
    final TimelineDatabase owner;
    
    DatabaseHelper(TimelineDatabase owner, Context context) {
        // Opens schema version 1 with the default cursor factory.
        super(context, "valnomex.db", null, 1);
        this.owner = owner;
    }

    @Override 
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE version (version INTEGER)");
        db.execSQL("CREATE TABLE userid (userid TEXT)");
        db.execSQL("CREATE TABLE timelineobject (eventid TEXT PRIMARY KEY, starttime INTEGER, jsonobject TEXT, state INTEGER, nontimequeryable BOOLEAN)");
        db.execSQL("CREATE INDEX timelineobjectstarttime ON timelineobject(starttime)");
        db.execSQL("CREATE INDEX timelineobjectstate ON timelineobject(state)");
        db.execSQL("CREATE INDEX timelineobjectnontimequeryable ON timelineobject(nontimequeryable)");
        // The porter tokenizer stems words, so a search for "meetings" also matches "meeting".
        db.execSQL("CREATE VIRTUAL TABLE textindex USING fts3(textcontent, eventid, tokenize=porter)");
    }
    
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising the version passed to super without changing this method makes opening any older
        // database throw.
        throw new AssertionError("There has only ever been one database version so upgrading from " + oldVersion + " to " + newVersion + " is impossible");
    }
}
