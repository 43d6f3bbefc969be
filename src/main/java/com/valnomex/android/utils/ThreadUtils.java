/*
 * Checks whether the current thread is the Android main thread, and either throws or logs when a
 * caller is on the wrong one.
 */
package com.valnomex.android.utils;

import android.os.Looper;
import android.util.Log;

public class ThreadUtils {

	private static final String TAG = ThreadUtils.class.getSimpleName();
	
	private ThreadUtils() {

	}

	public static boolean isMainThread() {
		// A thread with no Looper gets null from myLooper, so it counts as not main.
		return Looper.myLooper() == Looper.getMainLooper();
	}

	public static void assertMainThread() {
		if (!ThreadUtils.isMainThread()) {
			throw new RuntimeException("This operation should be performed from the application's main thread.");
		}
	}

	public static void assertNotMainThread() {
		if (ThreadUtils.isMainThread()) {
			throw new RuntimeException("This operation should not be performed from the application's main thread.");
		}
	}

	public static void logIfNotMainThread() {
		if (!ThreadUtils.isMainThread()) {
			// The new Throwable only puts a stack trace in the log; nothing is thrown, so
			// execution continues.
			Log.e(TAG, "This operation should be performed from the application's main thread.", new Throwable());
		}
	}
}
