/*
 * Backs calendar-provider calls in tests with an in-memory SQLite database whose columns use the
 * Android CalendarContract column names. Each call takes its table name from the first path
 * segment of the URI. When a second segment is present, the call is narrowed to that row id.
 * onCreate must have run before any query, insert, update or delete.
 */
package com.valnomex.android.timeline.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The system calendar provider for tests: one in-memory table per path ("events",
 * "calendars", "attendees", "reminders", "extendedproperties"), an id after it selects a row.
 */
public class FakeCalendarProvider extends ContentProvider {
    /**
     * Created in onCreate, where SQLiteDatabase.create(null) gives a database held only in memory,
     * so each provider instance starts with empty tables.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, calendar_displayName TEXT, visible INTEGER, isPrimary INTEGER, sync_events INTEGER)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, organizer TEXT, title TEXT, eventLocation TEXT, description TEXT,"
                + " dtstart INTEGER, dtend INTEGER, eventTimezone TEXT, allDay INTEGER, rrule TEXT, accessLevel INTEGER)");
        db.execSQL("CREATE TABLE attendees (_id INTEGER PRIMARY KEY, event_id INTEGER, attendeeName TEXT, attendeeEmail TEXT, attendeeType INTEGER, attendeeStatus INTEGER)");
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id INTEGER, minutes INTEGER, method INTEGER)");
        db.execSQL("CREATE TABLE extendedproperties (_id INTEGER PRIMARY KEY, event_id INTEGER, name TEXT, value TEXT)");
        return true;
    }

    /**
     * For a path such as events/7 there are two segments, so the clause becomes "_id = 7" and the
     * caller's selection is dropped. For events alone the selection passes through unchanged, and
     * a null selection matches every row.
     */
    private static String where(Uri uri, String selection) {
        return uri.getPathSegments().size() > 1 ? "_id = " + ContentUris.parseId(uri) : selection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(uri.getPathSegments().get(0), projection, where(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and that
        // number is appended to the given URI as the new row's address.
        return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(0), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(uri.getPathSegments().get(0), values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(uri.getPathSegments().get(0), where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }
}
