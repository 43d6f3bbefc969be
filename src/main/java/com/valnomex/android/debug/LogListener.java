/*
 * DebugRequestLog calls this on each registered listener after its entries are cleared.
 */
package com.valnomex.android.debug;

public interface LogListener {
    void onChanged();
}
