/*
 * Passes objects between components by a short string key instead of copying them. put stores an
 * object under a fresh random UUID and returns a Parcelable Entry carrying only that key; get
 * looks the key up once and removes it. All access goes through one shared instance whose methods
 * are synchronized.
 */
package com.valnomex.android.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class JsonCache {

    private static final String TAG = JsonCache.class.getSimpleName();
    
    /**
     * Only the key is written to a Parcel; the object itself stays in the cache's map.
     */
    public static class Entry implements Parcelable {
        public static final Parcelable.Creator<Entry> CREATOR = new EntryCreator();
        String key;
        
        Entry(String key) {
            this.key = key;
        }
        
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
        }
    }

    private static JsonCache INSTANCE = new JsonCache();
    
    private Map<String, Object> cache;
    
    private JsonCache() {
        super();
        this.cache = new HashMap<String, Object>();
    }
   
    public static JsonCache getInstance() {
        return INSTANCE;
    }

    /**
     * Null objects are not stored and yield a null Entry, which get answers with null.
     */
    public synchronized <T> Entry put(T obj) {
        Entry entry = null;
        if (obj != null) {
            String key = UUID.randomUUID().toString();
            this.cache.put(key, obj);
            entry = new Entry(key);
        }
        return entry;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Entry entry, Class<T> clazz) {
        T result = null;
        if (entry != null) {
            Object obj = this.cache.get(entry.key);
            if (obj != null) {
                // each cached object can be fetched only once
                this.cache.remove(entry.key);
                // The entry is removed before the cast, so a wrong class throws ClassCastException
                // and the object is gone.
                result = clazz.cast(obj);
            }
            else {
                // A second get with the same Entry ends here and returns null.
                Log.e(JsonCache.TAG, "Cache miss");
            }
        }
        return result;
    }
    
}
