package com.valnomex.android.search;

/**
 * Told when a {@link SearchTask} has finished.
 */
public interface ResultListener {
    /**
     * Called on the main thread; the found URL is not passed.
     */
    void onSearchFinished();
}
