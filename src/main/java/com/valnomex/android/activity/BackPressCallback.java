package com.valnomex.android.activity;

/**
 * Returning true stops any further back handling.
 */
public interface BackPressCallback {
    /**
     * indicates whether handled or not
     * @return true if handled else false
     */
    boolean onBackPressed();
}
