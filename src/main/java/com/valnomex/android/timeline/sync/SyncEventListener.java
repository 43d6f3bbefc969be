/*
 * Declares no methods, so it serves only as a type marker.
 */
package com.valnomex.android.timeline.sync;

public interface SyncEventListener {


}
