/*
 * Shared log of debug entries with change listeners. clearEntries empties the list first and then
 * calls onChanged on each registered listener, so an adapter that refreshes sees the empty log.
 */
package com.valnomex.android.debug;

import com.valnomex.android.utils.ThreadUtils;

import java.util.List;
import java.util.Set;

public final class DebugRequestLog {
    private static DebugRequestLog instance = null;
    private List<DebugEntry> entries;
    /**
     * Because this is a set, adding the same listener twice keeps one registration, and a single
     * removal drops it.
     */
    private Set<LogListener> listeners;

    /** Always throws: the dashboard is unavailable in release builds. */
    public static DebugRequestLog getInstance() {
        ThreadUtils.assertMainThread();
        throw new UnsupportedOperationException("Debug dashboard not supported on release builds");
    }

    public final DebugEntry getEntry(int index) {
        // An index outside 0 to getEntryCount()-1 throws from List.get.
        return this.entries.get(index);
    }

    public final int getEntryCount() {
        return this.entries.size();
    }

    public final void clearEntries() {
        this.entries.clear();
        for (LogListener listener : this.listeners) {
            listener.onChanged();
        }
    }

    public final void addListener(LogListener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(LogListener listener) {
        this.listeners.remove(listener);
    }
}
