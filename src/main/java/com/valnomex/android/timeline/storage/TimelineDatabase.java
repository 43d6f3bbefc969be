/*
 * Process-wide store for timeline items in SQLite, reached through getInstance. Every public
 * method is synchronized on the one instance and opens the helper's writable database, closing it
 * when done. Exceptions are printed and swallowed, so failures show up as empty results, 0 or a
 * rolled-back transaction. Each row carries a state: 1 for records saved as active, 0 for inactive
 * or purged ones, and 2 for archived tombstones. Every read that returns JSON skips state 2.
 */
package com.valnomex.android.timeline.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public class TimelineDatabase {
    private static final String logTag = TimelineDatabase.class.getSimpleName();
    
    private static TimelineDatabase instance;
    public synchronized static TimelineDatabase getInstance(Context context) {
        if (instance == null) {
            // The singleton outlives any caller, so it keeps the application context rather than
            // the activity or service passed in.
            context = context.getApplicationContext();
            instance = new TimelineDatabase(context);
        }
        return instance;
    }
    
    private DatabaseHelper helper;
    
    private TimelineDatabase(Context context) {
        helper = new DatabaseHelper(this, context);
    }
    
    /**
     * Returns the first column of each row in cursor order. If the query throws, it returns the
     * rows read so far, which may be none.
     */
    private Collection<String> queryStrings(String query, String[] params) {
        Collection<String> objects = new ArrayList<String>();
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery(query, params);
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                objects.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return objects;
    }
        
    /*
     * Besides entries whose start time lies in the range, this also returns
     * entries that are not time-queryable and entries without a start time.
     */
    public synchronized final Collection<String> queryJsonObjectsBetween(long startMillis, long endMillis) {

        // UNION drops ids that meet more than one condition, so each row appears once, and
        // queryStrings ignores the starttime column. SQLite sorts NULLs first in ascending order,
        // so untimed rows come before timed ones. Both bounds are inclusive: with 1000 and 2000,
        // rows at exactly 1000 and 2000 are returned.
        String query = ""
            + "SELECT jsonobject, starttime FROM timelineobject WHERE state != 2 AND eventid IN ("
            + "    SELECT eventid FROM timelineobject WHERE nontimequeryable = 1"
            + "    UNION "
            + "    SELECT eventid FROM timelineobject WHERE starttime IS NULL"
            + "    UNION "
            + "    SELECT eventid FROM timelineobject WHERE starttime >= ? AND starttime <= ? " 
            + ") "
            + "    ORDER BY starttime ASC";
        
        // rawQuery binds only strings, but starttime has INTEGER affinity, so SQLite compares
        // these values numerically.
        String[] params = new String[] { 
            Long.valueOf(startMillis).toString(),
            Long.valueOf(endMillis).toString()
        };
        
        return queryStrings(query, params);
    }
        
    public synchronized final Collection<String> searchJsonObjects(String queryText) {
        
        // queryText goes to MATCH unchanged, so any FTS3 query syntax in it applies. There is no
        // ORDER BY, so the result order is not defined.
        String query = ""
            + "SELECT jsonobject FROM timelineobject WHERE state != 2 AND eventid IN ("
            + "    SELECT eventid FROM textindex WHERE textcontent MATCH ?"
            + ")";
        
        return queryStrings(query, new String[] { queryText });
    }
        
    public synchronized final Collection<String> searchJsonObjectsBetween(String queryText, long startMillis, long endMillis) {
        
        // The text match and the time conditions are separate IN clauses, so only rows that match
        // the text and are non-time-queryable, have no start time or lie inside the range are
        // returned.
        String query = ""
            + "SELECT jsonobject FROM timelineobject WHERE state != 2 AND eventid IN ("
            + "        SELECT eventid FROM textindex WHERE textcontent MATCH ?"
            + "    ) AND eventid IN ("
            + "        SELECT eventid FROM timelineobject WHERE nontimequeryable = 1"
            + "        UNION "
            + "        SELECT eventid FROM timelineobject WHERE starttime IS NULL"
            + "        UNION "
            + "        SELECT eventid FROM timelineobject WHERE starttime >= ? AND starttime <= ?"
            + "    )";
        
        // The order must follow the placeholders: the MATCH text first, then start, then end.
        String[] params = new String[] {
            queryText,
            Long.valueOf(startMillis).toString(),
            Long.valueOf(endMillis).toString()
        };
        
        return queryStrings(query, params);
    }
    
    public synchronized final String getJsonObject(String eventId) {
        String query = "SELECT jsonobject FROM timelineobject WHERE eventid = ? AND state != 2";
        String[] params = new String[] { eventId };
        Collection<String> objs = this.queryStrings(query, params);
        
        // No row, or only an archived one, gives null; more than one row is logged and also gives
        // null.
        if (objs.size() == 0) return null;
        if (objs.size() != 1) {
            Log.e(logTag, "sqlite stored more than one row with the same primary key: " + eventId);
            return null;
        }
        return objs.iterator().next();
    }
    
    /**
     * A single record is always saved as active, which overwrites any stored state, including
     * archived.
     */
    public synchronized final void saveRecord(TimelineRecord e) {
        saveRecords(Collections.singleton(e), true);
    }
    
    /**
     * All records go in one transaction. An exception skips setTransactionSuccessful, so the whole
     * batch is rolled back.
     */
    public synchronized final void saveRecords(Collection<TimelineRecord> events, boolean active) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (TimelineRecord e : events) {
                
                int state = getEventState(db, e.eventId);
                // An inactive save writes only ids that are new (-1) or already inactive (0).
                // Active and archived rows are left alone, so a state-2 tombstone is not revived.
                // An active save always writes and sets state 1.
                if (!active && state != 0 && state != -1) continue;
                
                // delete the old text index entry if it exists
                db.delete("textindex", "eventid = ?", new String[] { e.eventId });
                {
                    ContentValues values = new ContentValues();
                    values.put("eventid", e.eventId);
                    values.put("starttime", e.startTime);
                    values.put("jsonobject", e.jsonObject);
                    values.put("state", active ? 1 : 0);
                    values.put("nontimequeryable", !e.nonTimeQueryable);
                    db.insertWithOnConflict("timelineobject", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                // Without text, the record gets no index entry and is never found by the search
                // methods.
                if (e.textContent != null) {
                    ContentValues values = new ContentValues();
                    values.put("eventid", e.eventId);
                    values.put("textcontent", e.textContent);
                    db.insert("textindex", null, values);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }
    
    /**
     * Returns the row's state, or -1 when no row exists. It uses the caller's db handle so it sees
     * writes made earlier in the same transaction.
     */
    private static int getEventState(SQLiteDatabase db, String eventId) { 
        Cursor c = db.rawQuery("SELECT state FROM timelineobject WHERE eventid = ?", new String[] { eventId });
        int state = -1;
        if (c.moveToFirst()) {
            state = c.getInt(0);
        }
        c.close();
        return state;
    }
    
    /**
     * The int state is written into the SQL text instead of bound. The HashSet drops duplicates
     * and gives no order, and errors give an empty or partial set.
     */
    private Collection<String> queryEventIdsByState(int state) {
        Collection<String> eventIds = new HashSet<String>();
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            String query = "SELECT eventid FROM timelineobject WHERE state = ?";
            query = query.replace("?", String.valueOf(state));
            Cursor cursor = db.rawQuery(query, null);
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                eventIds.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return eventIds;
    }
    
    public synchronized final Collection<String> getArchivedEventIds() {
        return queryEventIdsByState(2);
    }
    
    public synchronized final Collection<String> getActiveEventIds() {
        return queryEventIdsByState(1);
    }
    
    /**
     * Archived tombstones (2) are deleted and active rows (1) drop to inactive (0). Inactive and
     * unknown ids are untouched, and so is the text index.
     */
    public synchronized final void purgeEvents(Collection<String> eventIds) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (String eventId : eventIds) {
                int state = getEventState(db, eventId);
                if (state == 2) {
                    db.delete("timelineobject", "eventid = ?", new String[] { eventId });
                } else if (state == 1) {
                    ContentValues values = new ContentValues();
                    values.put("state", 0);
                    db.update("timelineobject", values, "eventid = ?", new String[] { eventId });
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }
    
    /**
     * Deleting, then inserting inside one transaction, leaves one row; if the insert fails, the
     * old value is rolled back.
     */
    public synchronized final void setVersion(long version) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("version", null, null);
            ContentValues values= new ContentValues();
            values.put("version", version);
            db.insert("version", null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) { 
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }
    
    /**
     * Reads only the first row, and an empty table or any error gives 0. SELECT * works because
     * the table has the single version column.
     */
    public synchronized final long getVersion() {
        SQLiteDatabase db = helper.getWritableDatabase();
        long version = 0;
        try {
            Cursor c = db.rawQuery("SELECT * FROM version", null);
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                version = c.getLong(0);
                break;
            }
            c.close();
        } catch (Exception e) { 
            e.printStackTrace();
        } finally {
            db.close();
        }
        return version;
    }
    
    /**
     * The text entry is removed either way. With preserveGlobalState, REPLACE swaps the row for a
     * tombstone holding only eventid and state 2, so jsonobject and starttime become NULL; ids
     * never stored get one too. Reads and inactive saves skip it until purgeEvents deletes it.
     * Otherwise the row is simply deleted.
     */
    public synchronized final void archiveEvents(Collection<String> eventIds, boolean preserveGlobalState) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try  {
            for (String eventId : eventIds) {
                db.delete("textindex", "eventid = ?", new String[] { eventId });
                if (preserveGlobalState) {
                    {
                        ContentValues values = new ContentValues();
                        values.put("eventid", eventId);
                        values.put("state", 2);
                        db.insertWithOnConflict("timelineobject", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                } else {
                    db.delete("timelineobject", "eventid = ?", new String[] { eventId });
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }
}
