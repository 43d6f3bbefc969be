/*
 * One send method per platform operation, returning the raw JSON reply; sendEvent treats null as
 * failure.
 */
package com.valnomex.android.timeline.sync;

interface Sender<T> {
	String send(T data);
}
