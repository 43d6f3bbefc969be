package com.valnomex.android.timeline.sync;

/**
 * The result of all posts.
 */
public enum PostResult {

	/**
     * The post failed.
     */
    FAILED,

    /**
     * Post succeeded.
     */
    SUCCEEDED
}
