/*
 * A one-time scroll destination: findPosition returns a row or -1, and scrolled marks it used.
 */
package com.valnomex.android.timeline.ui;

abstract class ScrollTarget {

    boolean scrolled = false;

    public abstract int findPosition(TimelineAdapter adapter);

}
